/*
 * RxJava OnSubscribe that ties one RemoteControlListener to one multicast lock. Each time an
 * Observable built from it is subscribed, the subscriber goes to startListening, which takes the
 * lock and schedules the receive loop.
 */
package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import rx.Subscriber;

final class ListenerStarter implements rx.Observable.OnSubscribe {
    private final RemoteControlListener controller;
    private final WifiManager.MulticastLock multicastLock;

    private ListenerStarter(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        this.controller = controller;
        this.multicastLock = multicastLock;
    }

    public static rx.Observable.OnSubscribe create(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        return new ListenerStarter(controller, multicastLock);
    }

    @Override
    public void call(Object subscriber) {
        controller.startListening(multicastLock, (Subscriber) subscriber);
    }
}
