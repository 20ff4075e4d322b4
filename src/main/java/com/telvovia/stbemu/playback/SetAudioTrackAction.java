/*
 * Captures an audio track number at creation. For each received object, cast to Player, it calls
 * AutoPlayer.setPlayerAudioTrack() with that number and the player.
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the audio track number to AutoPlayer.setPlayerAudioTrack().
 */
final class SetAudioTrackAction implements com.annimon.stream.function.Consumer {
    /**
     * Fixed once built; reusing the action repeats the same selection.
     */
    private final int audioTrack;

    private SetAudioTrackAction(int audioTrack) {
        this.audioTrack = audioTrack;
    }

    public static com.annimon.stream.function.Consumer create(int audioTrack) {
        return new SetAudioTrackAction(audioTrack);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerAudioTrack(audioTrack, (Player) o);
    }
}
