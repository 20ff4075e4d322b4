package com.telvovia.stbemu.upnp;

import com.a.a.a.b_2;
import org.fourthline.cling.model.meta.Device;

/**
 * Stateless shared consumer that logs each device passing by.
 */
final class DeviceLogger implements b_2 {
    private static final DeviceLogger INSTANCE = new DeviceLogger();

    private DeviceLogger() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object value) {
        UpnpBridge.logDevice((Device) value);
    }
}
