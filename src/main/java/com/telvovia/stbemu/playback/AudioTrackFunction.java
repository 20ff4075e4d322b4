package com.telvovia.stbemu.playback;

/**
 * Filter that passes the audio tracks (and drops anything else, such as null).
 */
final class AudioTrackFunction implements rx.functions.Func1 {
    private static final AudioTrackFunction INSTANCE = new AudioTrackFunction();

    private AudioTrackFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o instanceof AudioTrack;
    }
}
