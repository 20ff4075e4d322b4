// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.message.UpnpResponse;

/** An action sent to a service; run() does the round trip. */
public abstract class ActionCallback implements Runnable {
    public abstract void failure(ActionInvocation invocation, UpnpResponse operation, String defaultMsg);
}
