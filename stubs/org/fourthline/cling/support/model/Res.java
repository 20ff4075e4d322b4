// Stands in for the cling UPnP library (org.fourthline.cling): an in-memory network, only what the app calls.
package org.fourthline.cling.support.model;

import java.net.URI;

/** A resource of an item: a stand-in server gives its size, duration and URI, nothing else. */
public class Res {
    private final Long size;
    private final String duration;
    private final String value;

    public Res(Long size, String duration, String value) {
        this.size = size;
        this.duration = duration;
        this.value = value;
    }

    public Long getBitrate() {
        return null;
    }

    public Long getBitsPerSample() {
        return null;
    }

    public Long getColorDepth() {
        return null;
    }

    public String getDuration() {
        return duration;
    }

    public URI getImportUri() {
        return null;
    }

    public Long getNrAudioChannels() {
        return null;
    }

    public String getProtection() {
        return null;
    }

    public String getResolution() {
        return null;
    }

    public Long getSampleFrequency() {
        return null;
    }

    public Long getSize() {
        return size;
    }

    public String getValue() {
        return value;
    }
}
