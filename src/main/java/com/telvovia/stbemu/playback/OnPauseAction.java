package com.telvovia.stbemu.playback;

/**
 * Calls Player.onPause().
 */
final class OnPauseAction implements com.a.a.a.b_2 {
    private static final OnPauseAction INSTANCE = new OnPauseAction();

    private OnPauseAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Player) o).onPause();
    }
}
