// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.support.model.item;

import java.util.Collections;
import java.util.List;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

/** A media item with one resource. */
public class Item extends DIDLObject {
    private final List<Res> resources;

    public Item(String id, String parentID, String title, Res res) {
        super(id, parentID, title);
        resources = Collections.singletonList(res);
    }

    public List<Res> getResources() {
        return resources;
    }

    public Res getFirstResource() {
        return resources.get(0);
    }
}
