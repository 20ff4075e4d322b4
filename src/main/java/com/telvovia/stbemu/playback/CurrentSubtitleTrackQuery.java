package com.telvovia.stbemu.playback;

/**
 * Returns Player.getCurrentSubtitleTrack().
 */
final class CurrentSubtitleTrackQuery implements com.a.a.a.c_2 {
    private static final CurrentSubtitleTrackQuery INSTANCE = new CurrentSubtitleTrackQuery();

    private CurrentSubtitleTrackQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getCurrentSubtitleTrack();
    }
}
