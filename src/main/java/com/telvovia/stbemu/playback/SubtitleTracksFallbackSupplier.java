package com.telvovia.stbemu.playback;

/**
 * Supplies no subtitle tracks when there is no player.
 */
final class SubtitleTracksFallbackSupplier implements com.a.a.a.f_2 {
    private static final SubtitleTracksFallbackSupplier INSTANCE = new SubtitleTracksFallbackSupplier();

    private SubtitleTracksFallbackSupplier() {
    }

    public static com.a.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return rx.Observable.empty();
    }
}
