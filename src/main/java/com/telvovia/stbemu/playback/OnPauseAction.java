/*
 * A single shared, stateless consumer. It casts whatever object it receives to Player and calls
 * that player's onPause(). A non-Player argument throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

/**
 * Calls Player.onPause().
 */
final class OnPauseAction implements com.annimon.stream.function.Consumer {
    private static final OnPauseAction INSTANCE = new OnPauseAction();

    private OnPauseAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Player) o).onPause();
    }
}
