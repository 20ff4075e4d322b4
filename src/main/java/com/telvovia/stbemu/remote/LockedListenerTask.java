package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import f.j_2;

final class LockedListenerTask implements f.e_2.a_2 {
    private final WifiManager.MulticastLock multicastLock;

    private LockedListenerTask(WifiManager.MulticastLock multicastLock) {
        this.multicastLock = multicastLock;
    }

    public static f.e_2.a_2 create(WifiManager.MulticastLock multicastLock) {
        return new LockedListenerTask(multicastLock);
    }

    @Override
    public void a(Object subscriber) {
        RemoteControlService.doAcquireLockAndListen(multicastLock, (j_2) subscriber);
    }
}
