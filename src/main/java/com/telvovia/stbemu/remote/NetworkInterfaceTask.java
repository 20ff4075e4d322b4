/*
 * RxJava OnSubscribe bound to one NetworkInterface; each subscription passes that interface and
 * the new subscriber to RemoteControlService.doOpenSocket, so socket work happens at subscribe
 * time, not at creation.
 */
package com.telvovia.stbemu.remote;

import rx.Subscriber;

import java.net.NetworkInterface;

final class NetworkInterfaceTask implements rx.Observable.OnSubscribe {
    private final NetworkInterface networkInterface;

    private NetworkInterfaceTask(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public static rx.Observable.OnSubscribe create(NetworkInterface networkInterface) {
        return new NetworkInterfaceTask(networkInterface);
    }

    @Override
    public void call(Object subscriber) {
        RemoteControlService.doOpenSocket(networkInterface, (Subscriber) subscriber);
    }
}
