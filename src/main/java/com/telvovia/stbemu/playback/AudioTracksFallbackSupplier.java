/*
 * A stateless singleton supplier; the empty rx Observable it returns completes without emitting,
 * so a subscriber sees no tracks rather than a null or an error.
 */
package com.telvovia.stbemu.playback;

/**
 * Supplies no audio tracks when there is no player.
 */
final class AudioTracksFallbackSupplier implements com.annimon.stream.function.Supplier {
    private static final AudioTracksFallbackSupplier INSTANCE = new AudioTracksFallbackSupplier();

    private AudioTracksFallbackSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return rx.Observable.empty();
    }
}
