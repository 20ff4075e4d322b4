package com.telvovia.stbemu.upnp.media;

/** A folder, or a device (no id; data holds its UDN). */
public class FolderInfo extends MediaEntry {
    public FolderInfo(String id, String path, String data, String title) {
        super(id, path, data, title);
    }

    public FolderInfo(String id, String data, String title) {
        super(id, null, data, title);
    }
}
