package com.telvovia.stbemu.playback;

/**
 * Returns Player.getSubtitleTrack() boxed as an Integer.
 */
final class SubtitleTrackQuery implements com.a.a.a.c_2 {
    private static final SubtitleTrackQuery INSTANCE = new SubtitleTrackQuery();

    private SubtitleTrackQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getSubtitleTrack();
    }
}
