/*
 * Stateless singleton Function that maps a NetworkInterface to the raw Enumeration of its
 * addresses, which EnumerationToListFunction can then turn into a list.
 */
package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InetAddressesExtractor implements com.annimon.stream.function.Function {
    private static final InetAddressesExtractor INSTANCE = new InetAddressesExtractor();

    private InetAddressesExtractor() {
    }

    public static com.annimon.stream.function.Function instance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object instance) {
        return ((NetworkInterface) instance).getInetAddresses();
    }
}
