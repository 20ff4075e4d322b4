package com.telvovia.stbemu.remote;

final class ServiceResultMapper implements f.c.e_2 {
    private static final ServiceResultMapper INSTANCE = new ServiceResultMapper();

    private ServiceResultMapper() {
    }

    public static f.c.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object input) {
        return ((ControlHandler) input).start();
    }
}
