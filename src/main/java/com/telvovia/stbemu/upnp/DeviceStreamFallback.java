package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Supplier;
import com.annimon.stream.Stream;

import org.fourthline.cling.model.meta.Device;

/**
 * Supplies an empty device stream when there is no UPnP service.
 */
final class DeviceStreamFallback implements Supplier {
    private static final DeviceStreamFallback INSTANCE = new DeviceStreamFallback();

    private DeviceStreamFallback() {
    }

    public static Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return Stream.of(new Device[0]);
    }
}
