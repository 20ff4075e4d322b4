// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.support.contentdirectory.callback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.fourthline.cling.controlpoint.ActionCallback;
import org.fourthline.cling.model.action.ActionInvocation;
import org.fourthline.cling.model.meta.RemoteService;
import org.fourthline.cling.model.meta.Service;
import org.fourthline.cling.support.model.BrowseFlag;
import org.fourthline.cling.support.model.DIDLContent;
import org.fourthline.cling.support.model.Res;
import org.fourthline.cling.support.model.container.Container;
import org.fourthline.cling.support.model.item.Item;

/**
 * Browses the direct children of one object of the stand-in server's folder tree: "0" is the root
 * folder, any other id is a path below it. Folders become containers, files items with one Res
 * (the file's URI and size; its duration is the file's text when the file holds at most 32 bytes).
 */
public abstract class Browse extends ActionCallback {
    public enum Status { OK }

    private final RemoteService service;
    private final String objectId;

    public Browse(Service service, String objectID, BrowseFlag flag) {
        this.service = (RemoteService) service;
        this.objectId = objectID;
    }

    public abstract void received(ActionInvocation actionInvocation, DIDLContent didl);

    public abstract void updateStatus(Status status);

    @Override
    public void run() {
        ActionInvocation invocation = new ActionInvocation();
        boolean root = objectId.equals("0");
        File[] files = (root ? service.root : new File(service.root, objectId)).listFiles();
        if (files == null) {
            failure(invocation, null, "No such container: " + objectId);
            return;
        }
        Arrays.sort(files);
        DIDLContent didl = new DIDLContent();
        for (File f : files) {
            String id = root ? f.getName() : objectId + "/" + f.getName();
            if (f.isDirectory()) {
                didl.getContainers().add(new Container(id, objectId, f.getName()));
            } else {
                didl.getItems().add(new Item(id, objectId, f.getName(),
                        new Res(f.length(), duration(f), f.toURI().toString())));
            }
        }
        received(invocation, didl);
        updateStatus(Status.OK);
    }

    private static String duration(File f) {
        try {
            String text = f.length() <= 32 ? new String(Files.readAllBytes(f.toPath())).trim() : "";
            return text.isEmpty() ? null : text;
        } catch (IOException e) {
            return null;
        }
    }
}
