package com.telvovia.stbemu.playback;

/**
 * Calls Player.pause().
 */
final class PausePlaybackAction implements com.a.a.a.b_2 {
    private static final PausePlaybackAction INSTANCE = new PausePlaybackAction();

    private PausePlaybackAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Player) o).pause();
    }
}
