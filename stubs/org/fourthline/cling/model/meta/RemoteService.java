// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.model.meta;

import java.io.File;

import org.fourthline.cling.model.types.ServiceType;

/** A ContentDirectory whose content is the tree under root (object "0"). */
public class RemoteService extends Service {
    public final File root;

    RemoteService(File root) {
        super(new ServiceType("ContentDirectory"));
        this.root = root;
    }
}
