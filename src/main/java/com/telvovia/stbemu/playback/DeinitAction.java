package com.telvovia.stbemu.playback;

/**
 * Deinitialises the player through AutoPlayer.deinitPlayer().
 */
final class DeinitAction implements com.a.a.a.b_2 {
    private static final DeinitAction INSTANCE = new DeinitAction();

    private DeinitAction() {
    }

    public static com.a.a.a.b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        AutoPlayer.deinitPlayer((Player) o);
    }
}
