/*
 * Consumer for openServer's Optional that captures the bridge, the target UDN and the shared
 * result list. On accept, it casts the value to AndroidUpnpService and delegates to
 * bridge.collectDevices, which appends browse rows to that list.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;

final class UpnpServiceConsumer implements Consumer {
    private final UpnpBridge bridge;
    private final String udn;
    private final ArrayList list;

    private UpnpServiceConsumer(UpnpBridge bridge, String udn, ArrayList list) {
        this.bridge = bridge;
        this.udn = udn;
        this.list = list;
    }

    public static Consumer create(UpnpBridge bridge, String udn, ArrayList list) {
        return new UpnpServiceConsumer(bridge, udn, list);
    }

    @Override
    public void accept(Object service) {
        bridge.collectDevices(udn, list, (AndroidUpnpService) service);
    }
}
