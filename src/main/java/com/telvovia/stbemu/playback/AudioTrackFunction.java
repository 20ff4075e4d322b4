package com.telvovia.stbemu.playback;

/**
 * Filter that passes the audio tracks (and drops anything else, such as null).
 */
final class AudioTrackFunction implements f.c.e_2 {
    private static final AudioTrackFunction INSTANCE = new AudioTrackFunction();

    private AudioTrackFunction() {
    }

    public static f.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return o instanceof AudioTrack;
    }
}
