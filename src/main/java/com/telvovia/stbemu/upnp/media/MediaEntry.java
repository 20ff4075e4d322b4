package com.telvovia.stbemu.upnp.media;

/** One entry of a browse result: a device, a folder or a file. */
public abstract class MediaEntry {
    public final String id;
    public final String path;
    public final String data;
    public final String title;

    MediaEntry(String id, String path, String data, String title) {
        this.id = id;
        this.path = path;
        this.data = data;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{id=" + id + ", path=" + path + ", data=" + data + ", title=" + title + "}";
    }
}
