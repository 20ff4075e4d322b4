// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.model.action;

public class ActionInvocation {
}
