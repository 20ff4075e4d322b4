package com.telvovia.stbemu.playback;

/** What a player loads: the URL and where to start in it (ms; null or not above 0 starts at the beginning). */
public class PlayerConfig {
    public String url = "";
    public Long startPosition;
}
