package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

/**
 * RxJava Action0 that holds one multicast lock and passes it to RemoteControlService.doReleaseLock
 * when run, in the no-argument form Rx callbacks expect.
 */
final class LockReleaseTask implements rx.functions.Action0 {
    private final WifiManager.MulticastLock multicastLock;

    private LockReleaseTask(WifiManager.MulticastLock multicastLock) {
        this.multicastLock = multicastLock;
    }

    public static rx.functions.Action0 create(WifiManager.MulticastLock multicastLock) {
        return new LockReleaseTask(multicastLock);
    }

    @Override
    public void call() {
        RemoteControlService.doReleaseLock(multicastLock);
    }
}
