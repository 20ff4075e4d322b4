package com.telvovia.stbemu.playback;

/** What a player knows about the stream it shows. */
public class MediaInfo {
    public String playerName;
    public int videoWidth;
    public int videoHeight;
    public int displayWidth;
    public int displayHeight;
}
