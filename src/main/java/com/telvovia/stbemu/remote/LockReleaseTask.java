package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

final class LockReleaseTask implements f.c.a_2 {
    private final WifiManager.MulticastLock multicastLock;

    private LockReleaseTask(WifiManager.MulticastLock multicastLock) {
        this.multicastLock = multicastLock;
    }

    public static f.c.a_2 create(WifiManager.MulticastLock multicastLock) {
        return new LockReleaseTask(multicastLock);
    }

    @Override
    public void a() {
        RemoteControlService.doReleaseLock(multicastLock);
    }
}
