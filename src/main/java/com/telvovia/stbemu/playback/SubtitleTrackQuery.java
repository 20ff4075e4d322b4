/*
 * A shared function that maps a Player to its current subtitle track number. The int from
 * getSubtitleTrack() is autoboxed to Integer because apply returns Object.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getSubtitleTrack() boxed as an Integer.
 */
final class SubtitleTrackQuery implements com.annimon.stream.function.Function {
    private static final SubtitleTrackQuery INSTANCE = new SubtitleTrackQuery();

    private SubtitleTrackQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getSubtitleTrack();
    }
}
