package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import com.annimon.stream.Stream;

import java.util.Collection;

/**
 * Stateless shared mapper from a collection of devices to a stream over them.
 */
final class DeviceStreamMapper implements Function {
    private static final DeviceStreamMapper INSTANCE = new DeviceStreamMapper();

    private DeviceStreamMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return Stream.of((Collection) value);
    }
}
