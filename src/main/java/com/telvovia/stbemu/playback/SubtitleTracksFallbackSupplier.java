/*
 * A shared supplier that returns rx.Observable.empty(). A subscriber gets onCompleted at once and
 * no tracks, so callers subscribe the same way whether tracks exist or not.
 */
package com.telvovia.stbemu.playback;

/**
 * Supplies no subtitle tracks when there is no player.
 */
final class SubtitleTracksFallbackSupplier implements com.annimon.stream.function.Supplier {
    private static final SubtitleTracksFallbackSupplier INSTANCE = new SubtitleTracksFallbackSupplier();

    private SubtitleTracksFallbackSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return rx.Observable.empty();
    }
}
