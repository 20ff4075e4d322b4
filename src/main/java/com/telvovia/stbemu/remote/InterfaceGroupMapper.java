/*
 * Stateless singleton RxJava Func1 that maps each NetworkInterface to whatever
 * RemoteControlService.observeHandlers returns for it; any other input fails the cast.
 */
package com.telvovia.stbemu.remote;

import java.net.NetworkInterface;

final class InterfaceGroupMapper implements rx.functions.Func1 {
    private static final InterfaceGroupMapper INSTANCE = new InterfaceGroupMapper();

    private InterfaceGroupMapper() {
    }

    public static rx.functions.Func1 instance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object input) {
        return RemoteControlService.observeHandlers((NetworkInterface) input);
    }
}
