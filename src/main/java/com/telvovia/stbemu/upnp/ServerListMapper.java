/*
 * Stateless singleton function for annimon-stream pipelines. It casts its input to
 * UpnpServiceProvider and returns that provider's service, which is the first map step of the
 * server-list lookup.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.upnp.browser.service.UpnpServiceProvider;

final class ServerListMapper implements Function {
    private static final ServerListMapper INSTANCE = new ServerListMapper();

    private ServerListMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        UpnpServiceProvider provider = (UpnpServiceProvider) value;
        return provider.getService();
    }
}
