// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.support.model;

public enum BrowseFlag {
    DIRECT_CHILDREN
}
