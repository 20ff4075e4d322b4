package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Stateless shared mapper from an AndroidUpnpService to its registry.
 */
final class UpnpRegistryMapper implements c_2 {
    private static final UpnpRegistryMapper INSTANCE = new UpnpRegistryMapper();

    private UpnpRegistryMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((AndroidUpnpService) value).getRegistry();
    }
}
