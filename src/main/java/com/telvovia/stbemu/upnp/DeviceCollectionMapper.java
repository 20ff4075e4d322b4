package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import org.fourthline.cling.registry.Registry;

/**
 * Stateless shared mapper from a Registry to the devices it knows.
 */
final class DeviceCollectionMapper implements Function {
    private static final DeviceCollectionMapper INSTANCE = new DeviceCollectionMapper();

    private DeviceCollectionMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Registry) value).getRemoteDevices();
    }
}
