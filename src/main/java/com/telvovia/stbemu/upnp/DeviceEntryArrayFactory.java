package com.telvovia.stbemu.upnp;

import com.a.a.a.d_2;

/**
 * Stateless shared generator of the DeviceEntry array the server list is collected into.
 */
final class DeviceEntryArrayFactory implements d_2 {
    private static final DeviceEntryArrayFactory INSTANCE = new DeviceEntryArrayFactory();

    private DeviceEntryArrayFactory() {
    }

    public static d_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(int size) {
        return UpnpBridge.newEntryArray(size);
    }
}
