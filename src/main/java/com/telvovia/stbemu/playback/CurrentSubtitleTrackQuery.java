/*
 * A stateless singleton function that maps an optional Player to its current SubtitleTrack;
 * BasePlayer.getSubtitleTrack takes its id from this same method.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getCurrentSubtitleTrack().
 */
final class CurrentSubtitleTrackQuery implements com.annimon.stream.function.Function {
    private static final CurrentSubtitleTrackQuery INSTANCE = new CurrentSubtitleTrackQuery();

    private CurrentSubtitleTrackQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getCurrentSubtitleTrack();
    }
}
