package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class LockReleaser implements f.c.a_2 {
    private final RemoteControlListener controller;
    private final WifiManager.MulticastLock multicastLock;

    private LockReleaser(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        this.controller = controller;
        this.multicastLock = multicastLock;
    }

    public static f.c.a_2 create(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        return new LockReleaser(controller, multicastLock);
    }

    @Override
    public void a() {
        controller.releaseLock(multicastLock);
    }
}
