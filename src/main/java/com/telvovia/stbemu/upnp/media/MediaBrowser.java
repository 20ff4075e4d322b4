package com.telvovia.stbemu.upnp.media;

/**
 * Lists media by path: an empty path gives the devices, a path of device name and folder titles
 * gives that folder's folders and files.
 */
public interface MediaBrowser {
    rx.Observable<? extends MediaEntry> browse(String[] path);

    /** A file seen by an earlier browse, by its path; null when not known. */
    FileInfo getFile(String url);
}
