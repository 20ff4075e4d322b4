package com.telvovia.stbemu.upnp.media;

import java.util.ArrayList;
import java.util.List;

/** A file with the resources it can be played from. */
public class FileInfo extends MediaEntry {
    private final List<ResourceInfo> resources = new ArrayList<>();

    public FileInfo(String id, String path, String data, String title) {
        super(id, path, data, title);
    }

    public List<ResourceInfo> getResources() {
        return resources;
    }
}
