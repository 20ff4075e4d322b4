package com.telvovia.stbemu.playback;

/**
 * Calls Player.clearDisplay() when the video surface goes away.
 */
final class SurfaceDestroyedAction implements com.a.a.a.b_2 {
    private static final SurfaceDestroyedAction INSTANCE = new SurfaceDestroyedAction();

    private SurfaceDestroyedAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Player) o).clearDisplay();
    }
}
