package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import org.fourthline.cling.registry.Registry;

/**
 * Stateless shared mapper from a Registry to the devices it knows.
 */
final class RegistryDevicesMapper implements c_2 {
    private static final RegistryDevicesMapper INSTANCE = new RegistryDevicesMapper();

    private RegistryDevicesMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((Registry) value).getRemoteDevices();
    }
}
