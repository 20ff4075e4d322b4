/*
 * RxJava OnSubscribe that forwards each new subscriber, together with the multicast lock captured
 * at creation, to RemoteControlService.doAcquireLockAndListen; every subscription to the same
 * Observable shares that one lock.
 */
package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import rx.Subscriber;

final class LockedListenerTask implements rx.Observable.OnSubscribe {
    private final WifiManager.MulticastLock multicastLock;

    private LockedListenerTask(WifiManager.MulticastLock multicastLock) {
        this.multicastLock = multicastLock;
    }

    public static rx.Observable.OnSubscribe create(WifiManager.MulticastLock multicastLock) {
        return new LockedListenerTask(multicastLock);
    }

    @Override
    public void call(Object subscriber) {
        RemoteControlService.doAcquireLockAndListen(multicastLock, (Subscriber) subscriber);
    }
}
