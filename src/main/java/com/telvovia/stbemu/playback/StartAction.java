/*
 * A single shared consumer without state. It casts its argument to Player and calls start() on it.
 * Non-Player input throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

/**
 * Calls Player.start().
 */
final class StartAction implements com.annimon.stream.function.Consumer {
    private static final StartAction INSTANCE = new StartAction();

    private StartAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Player) o).start();
    }
}
