/*
 * A stateless singleton function that maps an optional Player to its current audio track id. The
 * int result is autoboxed, and a non-Player argument fails at the cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getAudioTrack() boxed as an Integer.
 */
final class AudioTrackQuery implements com.annimon.stream.function.Function {
    private static final AudioTrackQuery INSTANCE = new AudioTrackQuery();

    private AudioTrackQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getAudioTrack();
    }
}
