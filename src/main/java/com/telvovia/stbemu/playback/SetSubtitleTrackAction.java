package com.telvovia.stbemu.playback;

/**
 * Carries the subtitle track number to AutoPlayer.setPlayerSubtitleTrack().
 */
final class SetSubtitleTrackAction implements com.a.a.a.b_2 {
    private final int subtitleTrack;

    private SetSubtitleTrackAction(int subtitleTrack) {
        this.subtitleTrack = subtitleTrack;
    }

    public static com.a.a.a.b_2 create(int subtitleTrack) {
        return new SetSubtitleTrackAction(subtitleTrack);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerSubtitleTrack(subtitleTrack, (Player) o);
    }
}
