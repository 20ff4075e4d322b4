// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.support.model;

/** What containers and items share: id, the parent's id and the title. */
public abstract class DIDLObject {
    private final String id;
    private final String parentID;
    private final String title;

    protected DIDLObject(String id, String parentID, String title) {
        this.id = id;
        this.parentID = parentID;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getParentID() {
        return parentID;
    }

    public String getTitle() {
        return title;
    }
}
