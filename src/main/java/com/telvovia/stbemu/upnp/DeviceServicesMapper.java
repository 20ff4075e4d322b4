/*
 * Function that turns each remote device in a stream into the services it reports, ready for a
 * flat-map over services; one stateless instance is shared by all callers.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import org.fourthline.cling.model.meta.RemoteDevice;

/**
 * Stateless shared mapper from a device to its services.
 */
final class DeviceServicesMapper implements Function {
    private static final DeviceServicesMapper INSTANCE = new DeviceServicesMapper();

    private DeviceServicesMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // Only RemoteDevice elements are accepted; any other element type fails the cast.
        return ((RemoteDevice) value).getServices();
    }
}
