package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Stateless shared mapper from a device to its services.
 */
final class DeviceServicesMapper implements c_2 {
    private static final DeviceServicesMapper INSTANCE = new DeviceServicesMapper();

    private DeviceServicesMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((RemoteDevice) value).getServices();
    }
}
