package com.telvovia.stbemu.playback;

/**
 * Supplies a default audio track when there is no player.
 */
final class CurrentAudioTrackFallbackSupplier implements com.annimon.stream.function.Supplier {
    private static final CurrentAudioTrackFallbackSupplier INSTANCE = new CurrentAudioTrackFallbackSupplier();

    private CurrentAudioTrackFallbackSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new AudioTrack();
    }
}
