package com.telvovia.stbemu.playback;

/**
 * Calls Player.start().
 */
final class StartAction implements com.a.a.a.b_2 {
    private static final StartAction INSTANCE = new StartAction();

    private StartAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Player) o).start();
    }
}
