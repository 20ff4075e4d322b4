// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.controlpoint;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Runs each action at once on the calling thread; the returned future is already done. */
public class ControlPoint {
    public Future<?> execute(ActionCallback callback) {
        FutureTask<Object> task = new FutureTask<>(callback, null);
        task.run();
        return task;
    }
}
