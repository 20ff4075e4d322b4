/*
 * Holds a video track number chosen at creation. Each Player it receives is passed, together with
 * that number, to the static AutoPlayer.setPlayerVideoTrack().
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the video track number to AutoPlayer.setPlayerVideoTrack().
 */
final class SetVideoTrackAction implements com.annimon.stream.function.Consumer {
    /**
     * Immutable; one instance selects the same track on each player.
     */
    private final int videoTrack;

    private SetVideoTrackAction(int videoTrack) {
        this.videoTrack = videoTrack;
    }

    public static com.annimon.stream.function.Consumer create(int videoTrack) {
        return new SetVideoTrackAction(videoTrack);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerVideoTrack(videoTrack, (Player) o);
    }
}
