// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.registry;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import org.fourthline.cling.model.meta.RemoteDevice;

/** The devices on the network; addDevice puts a stand-in media server there. */
public class Registry {
    private final Collection<RemoteDevice> devices = new CopyOnWriteArrayList<>();

    public void addDevice(RemoteDevice device) {
        devices.add(device);
    }

    public Collection<RemoteDevice> getRemoteDevices() {
        return devices;
    }
}
