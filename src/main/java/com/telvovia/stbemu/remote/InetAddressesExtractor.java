package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InetAddressesExtractor implements com.a.a.a.c_2 {
    private static final InetAddressesExtractor INSTANCE = new InetAddressesExtractor();

    private InetAddressesExtractor() {
    }

    public static com.a.a.a.c_2 instance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object instance) {
        return ((NetworkInterface) instance).getInetAddresses();
    }
}
