package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InterfaceGroupMapper implements f.c.e_2 {
    private static final InterfaceGroupMapper INSTANCE = new InterfaceGroupMapper();

    private InterfaceGroupMapper() {
    }

    public static f.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return RemoteControlService.observeHandlers((NetworkInterface) input);
    }
}
