// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.model.meta;

import java.io.File;

import org.fourthline.cling.model.types.UDN;

/** A stand-in media server: one ContentDirectory serving the tree under a local folder. */
public class RemoteDevice extends Device {
    private final RemoteService[] services;

    public RemoteDevice(String udn, String friendlyName, File root) {
        super(new DeviceIdentity(new UDN(udn)), new DeviceDetails(friendlyName));
        services = new RemoteService[]{new RemoteService(root)};
    }

    public RemoteService[] getServices() {
        return services;
    }
}
