package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InterfaceLookupMapper implements f.c.e_2 {
    private static final InterfaceLookupMapper INSTANCE = new InterfaceLookupMapper();

    private InterfaceLookupMapper() {
    }

    public static f.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return RemoteControlService.isEthernetOrWifi((NetworkInterface) input);
    }
}
