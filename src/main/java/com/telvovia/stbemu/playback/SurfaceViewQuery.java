package com.telvovia.stbemu.playback;

/**
 * Returns Player.getSurfaceView().
 */
final class SurfaceViewQuery implements com.a.a.a.c_2 {
    private static final SurfaceViewQuery INSTANCE = new SurfaceViewQuery();

    private SurfaceViewQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getSurfaceView();
    }
}
