/*
 * Consumer that asks the bridge to browse the root of each service a stream yields, using one UPnP
 * service and one list for every call. Each instance is bound to its bridge, service and list,
 * unlike the stateless shared helpers.
 */
package com.telvovia.stbemu.upnp;

import com.annimon.stream.function.Consumer;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

/**
 * Browses the root of each service it receives into the caller's list, the same instance.
 */
final class ServiceBrowser implements Consumer {
    private final UpnpBridge bridge;
    private final AndroidUpnpService upnpService;
    /**
     * The caller's own list is stored by reference, so every browseRoot call receives this same
     * object.
     */
    private final ArrayList list;

    private ServiceBrowser(UpnpBridge bridge, AndroidUpnpService upnpService, ArrayList list) {
        this.bridge = bridge;
        this.upnpService = upnpService;
        this.list = list;
    }

    public static Consumer create(UpnpBridge bridge, AndroidUpnpService upnpService, ArrayList list) {
        return new ServiceBrowser(bridge, upnpService, list);
    }

    @Override
    public void accept(Object service) {
        // Stream elements must be Service objects for this cast to succeed.
        bridge.browseRoot(upnpService, list, (Service) service);
    }
}
