/*
 * Consumer that hands each device passing through a stream to UpnpBridge.logDevice; it keeps no
 * state, so the single shared instance is reused.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;
import org.fourthline.cling.model.meta.Device;

/**
 * Stateless shared consumer that logs each device passing by.
 */
final class DeviceLogger implements Consumer {
    private static final DeviceLogger INSTANCE = new DeviceLogger();

    private DeviceLogger() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object value) {
        // Elements must be Device objects, or the cast throws ClassCastException.
        UpnpBridge.logDevice((Device) value);
    }
}
