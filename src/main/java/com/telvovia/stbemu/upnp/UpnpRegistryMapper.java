/*
 * Maps an AndroidUpnpService to its Cling registry, so a stream holding the service can go on to
 * the registry's devices; one stateless instance is shared.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import org.fourthline.cling.android.AndroidUpnpService;

/**
 * Stateless shared mapper from an AndroidUpnpService to its registry.
 */
final class UpnpRegistryMapper implements Function {
    private static final UpnpRegistryMapper INSTANCE = new UpnpRegistryMapper();

    private UpnpRegistryMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        // A null input throws NullPointerException here.
        return ((AndroidUpnpService) value).getRegistry();
    }
}
