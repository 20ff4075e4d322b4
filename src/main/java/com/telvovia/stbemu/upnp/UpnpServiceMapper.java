package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;

/**
 * Stateless shared mapper from a UpnpServiceProvider to its UPnP service.
 */
final class UpnpServiceMapper implements c_2 {
    private static final UpnpServiceMapper INSTANCE = new UpnpServiceMapper();

    private UpnpServiceMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((UpnpServiceProvider) value).getService();
    }
}
