/*
 * Holds a subtitle track number fixed at creation. Each object it receives is cast to Player and
 * passed, with that number, to AutoPlayer.setPlayerSubtitleTrack().
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the subtitle track number to AutoPlayer.setPlayerSubtitleTrack().
 */
final class SetSubtitleTrackAction implements com.annimon.stream.function.Consumer {
    /**
     * Final, so repeated use applies the same track.
     */
    private final int subtitleTrack;

    private SetSubtitleTrackAction(int subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }

    public static com.annimon.stream.function.Consumer create(int subtitleTrack) {
        return new SetSubtitleTrackAction(subtitleTrack);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerSubtitleTrack(subtitleTrack, (Player) o);
    }
}
