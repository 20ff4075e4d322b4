/*
 * A shared function that maps a Player to the SurfaceView from its getSurfaceView(). A null from
 * the player is returned as is.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getSurfaceView().
 */
final class SurfaceViewQuery implements com.annimon.stream.function.Function {
    private static final SurfaceViewQuery INSTANCE = new SurfaceViewQuery();

    private SurfaceViewQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getSurfaceView();
    }
}
