/*
 * A stateless singleton consumer that passes an optional Player to the static
 * AutoPlayer.deinitPlayer; a non-Player argument throws ClassCastException at the cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Deinitialises the player through AutoPlayer.deinitPlayer().
 */
final class DeinitAction implements com.annimon.stream.function.Consumer {
    private static final DeinitAction INSTANCE = new DeinitAction();

    private DeinitAction() {
    }

    public static com.annimon.stream.function.Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.deinitPlayer((Player) o);
    }
}
