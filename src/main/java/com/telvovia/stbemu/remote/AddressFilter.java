/*
 * Stateless singleton predicate that casts each stream element to an InetAddress and leaves the
 * keep-or-drop decision to RemoteControlService.checkUsableAddress.
 */
package com.telvovia.stbemu.remote;

import java.net.InetAddress;

final class AddressFilter implements com.annimon.stream.function.Predicate {
    private static final AddressFilter INSTANCE = new AddressFilter();

    private AddressFilter() {
    }

    public static com.annimon.stream.function.Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {
        return RemoteControlService.checkUsableAddress((InetAddress) input);
    }
}
