/*
 * A single shared consumer holding no state. It casts each received object to Player and calls
 * pause() on it. Passing anything other than a Player throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

/**
 * Calls Player.pause().
 */
final class PausePlaybackAction implements com.annimon.stream.function.Consumer {
    private static final PausePlaybackAction INSTANCE = new PausePlaybackAction();

    private PausePlaybackAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Player) o).pause();
    }
}
