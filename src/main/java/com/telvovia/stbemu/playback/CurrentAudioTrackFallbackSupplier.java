package com.telvovia.stbemu.playback;

/**
 * Supplies a default audio track when there is no player.
 */
final class CurrentAudioTrackFallbackSupplier implements com.a.a.a.f_2 {
    private static final CurrentAudioTrackFallbackSupplier INSTANCE = new CurrentAudioTrackFallbackSupplier();

    private CurrentAudioTrackFallbackSupplier() {
    }

    public static com.a.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new AudioTrack();
    }
}
