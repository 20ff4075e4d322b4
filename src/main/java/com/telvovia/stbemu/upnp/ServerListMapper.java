package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;

/**
 * Stateless shared mapper from a UpnpServiceProvider to its UPnP service. Any other input type
 * throws ClassCastException.
 */
final class ServerListMapper implements c_2 {
    private static final ServerListMapper INSTANCE = new ServerListMapper();

    private ServerListMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        UpnpServiceProvider provider = (UpnpServiceProvider) value;
        return provider.getService();
    }
}
