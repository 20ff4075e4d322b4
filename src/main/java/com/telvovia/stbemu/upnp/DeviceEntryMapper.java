package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;

import org.fourthline.cling.model.meta.Device;

/**
 * Maps a device to the bridge's DeviceEntry for the server list.
 */
final class DeviceEntryMapper implements Function {
    private final UpnpBridge bridge;

    private DeviceEntryMapper(UpnpBridge bridge) {
        this.bridge = bridge;
    }

    public static Function create(UpnpBridge bridge) {
        return new DeviceEntryMapper(bridge);
    }

    @Override
    public Object apply(Object value) {
        return bridge.toDeviceEntry((Device) value);
    }
}
