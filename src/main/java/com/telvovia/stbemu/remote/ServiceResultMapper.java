package com.telvovia.stbemu.remote;

import java.lang.invoke.LambdaForm$Hidden;

final class ServiceResultMapper implements f.c.e_2 {
    private static final ServiceResultMapper INSTANCE = new ServiceResultMapper();

    private ServiceResultMapper() {
    }

    public static f.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    @LambdaForm$Hidden
    public Object a(Object input) {
        return ((ControlHandler) input).start();
    }
}
