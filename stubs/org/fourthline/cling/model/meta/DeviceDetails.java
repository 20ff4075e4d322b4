// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.model.meta;

public class DeviceDetails {
    private final String friendlyName;

    DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
