package com.telvovia.stbemu.remote;

import java.lang.invoke.LambdaForm$Hidden;
import java.net.NetworkInterface;

final class InterfaceGroupMapper implements f.c.e_2 {
    private static final InterfaceGroupMapper INSTANCE = new InterfaceGroupMapper();

    private InterfaceGroupMapper() {
    }

    public static f.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object input) {
        return RemoteControlService.observeHandlers((NetworkInterface) input);
    }
}
