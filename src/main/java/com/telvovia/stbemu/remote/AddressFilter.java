package com.telvovia.stbemu.remote;

import java.net.InetAddress;

final class AddressFilter implements com.a.a.a.e_2 {
    private static final AddressFilter INSTANCE = new AddressFilter();

    private AddressFilter() {
    }

    public static com.a.a.a.e_2 instance() {
        return INSTANCE;
    }

    @Override
    public boolean a(Object input) {
        return RemoteControlService.checkUsableAddress((InetAddress) input);
    }
}
