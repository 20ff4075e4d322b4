/*
 * A shared function that casts its argument to Player and returns whatever the static
 * AutoPlayer.playerSubtitleTracks() gives for it. That method, not this class, decides the tracks.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns the player's subtitle tracks through AutoPlayer.playerSubtitleTracks().
 */
final class SubtitleTracksQuery implements com.annimon.stream.function.Function {
    private static final SubtitleTracksQuery INSTANCE = new SubtitleTracksQuery();

    private SubtitleTracksQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return AutoPlayer.playerSubtitleTracks((Player) o);
    }
}
