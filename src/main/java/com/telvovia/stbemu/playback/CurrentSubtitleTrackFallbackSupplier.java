package com.telvovia.stbemu.playback;

/**
 * Supplies a default subtitle track when there is no player.
 */
final class CurrentSubtitleTrackFallbackSupplier implements com.a.a.a.f_2 {
    private static final CurrentSubtitleTrackFallbackSupplier INSTANCE = new CurrentSubtitleTrackFallbackSupplier();

    private CurrentSubtitleTrackFallbackSupplier() {
    }

    public static com.a.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new SubtitleTrack();
    }
}
