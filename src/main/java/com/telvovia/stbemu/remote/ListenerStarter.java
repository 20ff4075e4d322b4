package com.telvovia.stbemu.remote;

import android.net.wifi.WifiManager;

import f.j_2;

final class ListenerStarter implements f.e_2.a_2 {
    private final RemoteControlListener controller;
    private final WifiManager.MulticastLock multicastLock;

    private ListenerStarter(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        this.controller = controller;
        this.multicastLock = multicastLock;
    }

    public static f.e_2.a_2 create(RemoteControlListener controller, WifiManager.MulticastLock multicastLock) {
        return new ListenerStarter(controller, multicastLock);
    }

    @Override
    public void a(Object subscriber) {
        controller.startListening(multicastLock, (j_2) subscriber);
    }
}
