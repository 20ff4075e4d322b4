package com.telvovia.stbemu.upnp;

import com.a.a.a.f_2;
import com.a.a.i;

import org.fourthline.cling.model.meta.Device;

/**
 * Supplies an empty device stream when there is no UPnP service.
 */
final class DeviceStreamFallback implements f_2 {
    private static final DeviceStreamFallback INSTANCE = new DeviceStreamFallback();

    private DeviceStreamFallback() {
    }

    public static f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return i.a(new Device[0]);
    }
}
