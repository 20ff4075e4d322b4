package com.telvovia.stbemu.upnp;

import com.a.a.a.c_2;
import com.a.a.i;

import java.util.Collection;

/**
 * Stateless shared mapper from a collection of devices to a stream over them, for flat-mapping.
 */
final class DeviceStreamFlattener implements c_2 {
    private static final DeviceStreamFlattener INSTANCE = new DeviceStreamFlattener();

    private DeviceStreamFlattener() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return i.a((Collection) value);
    }
}
