package com.telvovia.stbemu.upnp.media;

import java.net.URI;

/** One resource of a file, as the server describes it; duration in milliseconds. */
public class ResourceInfo {
    public Long bitrate;
    public Long bitsPerSample;
    public Long colorDepth;
    public long duration;
    public URI importUri;
    public Long nrAudioChannels;
    public String protection;
    public String resolution;
    public Long sampleFrequency;
    public Long size;
    public String value;
    public String title;
}
