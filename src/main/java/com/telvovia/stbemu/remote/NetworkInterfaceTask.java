package com.telvovia.stbemu.remote;

import f.j_2;

import java.net.NetworkInterface;

final class NetworkInterfaceTask implements f.e_2.a_2 {
    private final NetworkInterface networkInterface;

    private NetworkInterfaceTask(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    public static f.e_2.a_2 create(NetworkInterface networkInterface) {
        return new NetworkInterfaceTask(networkInterface);
    }

    @Override
    public void a(Object subscriber) {
        RemoteControlService.doOpenSocket(networkInterface, (j_2) subscriber);
    }
}
