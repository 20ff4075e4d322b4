package com.telvovia.stbemu.playback;

/**
 * Carries the audio track number to AutoPlayer.setPlayerAudioTrack().
 */
final class SetAudioTrackAction implements com.a.a.a.b_2 {
    private final int audioTrack;

    private SetAudioTrackAction(int audioTrack) {
        this.audioTrack = audioTrack;
    }

    public static com.a.a.a.b_2 create(int audioTrack) {
        return new SetAudioTrackAction(audioTrack);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerAudioTrack(audioTrack, (Player) o);
    }
}
