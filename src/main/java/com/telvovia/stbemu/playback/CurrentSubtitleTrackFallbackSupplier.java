/*
 * A stateless singleton supplier that returns a new SubtitleTrack from the no-argument constructor
 * on each get, so no caller shares or changes another caller's default track.
 */
package com.telvovia.stbemu.playback;

/**
 * Supplies a default subtitle track when there is no player.
 */
final class CurrentSubtitleTrackFallbackSupplier implements com.annimon.stream.function.Supplier {
    private static final CurrentSubtitleTrackFallbackSupplier INSTANCE = new CurrentSubtitleTrackFallbackSupplier();

    private CurrentSubtitleTrackFallbackSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new SubtitleTrack();
    }
}
