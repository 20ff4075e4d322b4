package com.telvovia.stbemu.playback;

/**
 * Filter that passes the subtitle tracks, which are AudioTrack objects (and drops anything else).
 */
final class SubtitleTrackFunction implements rx.functions.Func1 {
    private static final SubtitleTrackFunction INSTANCE = new SubtitleTrackFunction();

    private SubtitleTrackFunction() {
    }

    public static rx.functions.Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object o) {
        return o instanceof AudioTrack;
    }
}
