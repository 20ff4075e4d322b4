/*
 * A stateless singleton function that maps an optional Player to its current AudioTrack object;
 * BasePlayer.getAudioTrack takes its id from this same method.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getCurrentAudioTrack().
 */
final class CurrentAudioTrackQuery implements com.annimon.stream.function.Function {
    private static final CurrentAudioTrackQuery INSTANCE = new CurrentAudioTrackQuery();

    private CurrentAudioTrackQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getCurrentAudioTrack();
    }
}
