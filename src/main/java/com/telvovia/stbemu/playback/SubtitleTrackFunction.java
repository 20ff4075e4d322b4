package com.telvovia.stbemu.playback;

/**
 * Filter that passes the subtitle tracks, which are AudioTrack objects (and drops anything else).
 */
final class SubtitleTrackFunction implements f.c.e_2 {
    private static final SubtitleTrackFunction INSTANCE = new SubtitleTrackFunction();

    private SubtitleTrackFunction() {
    }

    public static f.c.e_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return o instanceof AudioTrack;
    }
}
