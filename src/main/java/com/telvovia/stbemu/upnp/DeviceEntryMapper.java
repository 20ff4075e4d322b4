package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;

import org.fourthline.cling.model.meta.Device;

/**
 * Maps a device to the bridge's DeviceEntry for the server list.
 */
final class DeviceEntryMapper implements c_2 {
    private final UpnpBridge bridge;

    private DeviceEntryMapper(UpnpBridge bridge) {
        this.bridge = bridge;
    }

    public static c_2 create(UpnpBridge bridge) {
        return new DeviceEntryMapper(bridge);
    }

    @Override
    public Object a(Object value) {
        return bridge.toDeviceEntry((Device) value);
    }
}
