package com.telvovia.stbemu.playback;

/**
 * Returns the player's subtitle tracks through AutoPlayer.playerSubtitleTracks().
 */
final class SubtitleTracksQuery implements com.a.a.a.c_2 {
    private static final SubtitleTracksQuery INSTANCE = new SubtitleTracksQuery();

    private SubtitleTracksQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return AutoPlayer.playerSubtitleTracks((Player) o);
    }
}
