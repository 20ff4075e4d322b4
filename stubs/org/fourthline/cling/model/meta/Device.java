// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.model.meta;

public abstract class Device {
    private final DeviceIdentity identity;
    private final DeviceDetails details;

    Device(DeviceIdentity identity, DeviceDetails details) {
        this.identity = identity;
        this.details = details;
    }

    public DeviceIdentity getIdentity() {
        return identity;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
