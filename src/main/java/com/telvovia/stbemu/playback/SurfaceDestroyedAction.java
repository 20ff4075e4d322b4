/*
 * A single shared, stateless consumer. It casts each received object to Player and calls its
 * clearDisplay() method. Passing anything other than a Player throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

/**
 * Calls Player.clearDisplay() when the video surface goes away.
 */
final class SurfaceDestroyedAction implements com.annimon.stream.function.Consumer {
    private static final SurfaceDestroyedAction INSTANCE = new SurfaceDestroyedAction();

    private SurfaceDestroyedAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Player) o).clearDisplay();
    }
}
