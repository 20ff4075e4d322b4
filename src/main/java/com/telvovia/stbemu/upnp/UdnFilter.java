package com.telvovia.stbemu.upnp;

import com.a.a.a.e_2;

import org.fourthline.cling.model.meta.Device;

/**
 * Passes the devices whose UDN is udn.
 */
final class UdnFilter implements e_2 {
    private final String udn;

    private UdnFilter(String udn) {
        this.udn = udn;
    }

    public static e_2 create(String udn) {
        return new UdnFilter(udn);
    }

    @Override
    public boolean a(Object value) {
        return UpnpBridge.matchesUdn(udn, (Device) value);
    }
}
