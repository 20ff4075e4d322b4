/*
 * Maps a UpnpServiceProvider to its current AndroidUpnpService, which is null until the provider's
 * connection is made and again after a disconnect; one stateless instance is shared.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;

/**
 * Stateless shared mapper from a UpnpServiceProvider to its UPnP service.
 */
final class UpnpServiceMapper implements Function {
    private static final UpnpServiceMapper INSTANCE = new UpnpServiceMapper();

    private UpnpServiceMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((UpnpServiceProvider) value).getService();
    }
}
