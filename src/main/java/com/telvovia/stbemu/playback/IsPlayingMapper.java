package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.telvovia.stbemu.playback.Player;

/**
 * Stateless singleton mapping a Player to its isPlaying() result.
 */
final class IsPlayingMapper implements c_2 {
    private static final IsPlayingMapper INSTANCE = new IsPlayingMapper();

    private IsPlayingMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).isPlaying();
    }
}
