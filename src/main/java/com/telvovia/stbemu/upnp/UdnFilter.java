/*
 * Predicate made per lookup around one UDN string; each device test goes to UpnpBridge.matchesUdn
 * with that string first and the device second.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Predicate;

import org.fourthline.cling.model.meta.Device;

/**
 * Passes the devices whose UDN is udn.
 */
final class UdnFilter implements Predicate {
    private final String udn;

    private UdnFilter(String udn) {
        this.udn = udn;
    }

    public static Predicate create(String udn) {
        return new UdnFilter(udn);
    }

    @Override
    public boolean test(Object value) {
        return UpnpBridge.matchesUdn(udn, (Device) value);
    }
}
