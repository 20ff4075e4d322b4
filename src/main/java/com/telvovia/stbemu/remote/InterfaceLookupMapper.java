/*
 * Stateless singleton RxJava Func1 that passes each NetworkInterface to
 * RemoteControlService.isEthernetOrWifi and returns that result unchanged; any other input fails
 * the cast.
 */
package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InterfaceLookupMapper implements rx.functions.Func1 {
    private static final InterfaceLookupMapper INSTANCE = new InterfaceLookupMapper();

    private InterfaceLookupMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return RemoteControlService.isEthernetOrWifi((NetworkInterface) input);
    }
}
