package com.telvovia.stbemu.playback;

/** A track of the stream: its number, name and languages. */
public class AudioTrack {
    public final int id;
    public final String name;
    public final String[] languages;

    public AudioTrack() {
        this(0, "", new String[0]);
    }

    public AudioTrack(int id, String name, String[] languages) {
        this.id = id;
        this.name = name;
        this.languages = languages;
    }
}
