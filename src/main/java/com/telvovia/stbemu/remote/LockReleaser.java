package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

/**
 * RxJava Action0 that calls releaseLock on a RemoteControlListener with the lock it was built
 * with. observeCommands attaches it through doOnUnsubscribe, so the lock is let go when the
 * command stream is unsubscribed.
 */
final class LockReleaser implements rx.functions.Action0 {
    private final RemoteControlListener controller;
    private final WifiManager.MulticastLock multicastLock;

    private LockReleaser(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        this.controller = controller;
        this.multicastLock = multicastLock;
    }

    public static rx.functions.Action0 create(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        return new LockReleaser(controller, multicastLock);
    }

    @Override
    public void call() {
        controller.releaseLock(multicastLock);
    }
}
