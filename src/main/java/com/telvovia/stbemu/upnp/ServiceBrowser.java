package com.telvovia.stbemu.upnp;

import com.a.a.a.b_2;

import java.util.ArrayList;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Service;

/**
 * Browses the root of each service it receives into the caller's list, the same instance.
 */
final class ServiceBrowser implements b_2 {
    private final UpnpBridge bridge;
    private final AndroidUpnpService upnpService;
    private final ArrayList list;

    private ServiceBrowser(UpnpBridge bridge, AndroidUpnpService upnpService, ArrayList list) {
        this.bridge = bridge;
        this.upnpService = upnpService;
        this.list = list;
    }

    public static b_2 create(UpnpBridge bridge, AndroidUpnpService upnpService, ArrayList list) {
        return new ServiceBrowser(bridge, upnpService, list);
    }

    @Override
    public void a(Object service) {
        bridge.browseRoot(upnpService, list, (Service) service);
    }
}
