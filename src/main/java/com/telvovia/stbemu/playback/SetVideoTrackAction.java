package com.telvovia.stbemu.playback;

/**
 * Carries the video track number to AutoPlayer.setPlayerVideoTrack().
 */
final class SetVideoTrackAction implements com.a.a.a.b_2 {
    private final int videoTrack;

    private SetVideoTrackAction(int videoTrack) {
        this.videoTrack = videoTrack;
    }

    public static com.a.a.a.b_2 create(int videoTrack) {
        return new SetVideoTrackAction(videoTrack);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerVideoTrack(videoTrack, (Player) o);
    }
}
