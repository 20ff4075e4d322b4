package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.IntFunction;

/**
 * Stateless shared generator of the DeviceEntry array the server list is collected into.
 */
final class DeviceEntryArrayFactory implements IntFunction {
    private static final DeviceEntryArrayFactory INSTANCE = new DeviceEntryArrayFactory();

    private DeviceEntryArrayFactory() {
    }

    public static IntFunction getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(int size) {
        return UpnpBridge.newEntryArray(size);
    }
}
