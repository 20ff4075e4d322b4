// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.model.types;

public class ServiceType {
    private final String type;

    public ServiceType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
