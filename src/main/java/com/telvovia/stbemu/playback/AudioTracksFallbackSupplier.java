package com.telvovia.stbemu.playback;

/**
 * Supplies no audio tracks when there is no player.
 */
final class AudioTracksFallbackSupplier implements com.a.a.a.f_2 {
    private static final AudioTracksFallbackSupplier INSTANCE = new AudioTracksFallbackSupplier();

    private AudioTracksFallbackSupplier() {
    }

    public static com.a.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return rx.Observable.empty();
    }
}
