package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.telvovia.stbemu.playback.Player;

/**
 * Stateless singleton. The argument must be a Player, or the cast throws ClassCastException.
 */
final class PositionFunction implements c_2 {
    private static final PositionFunction INSTANCE = new PositionFunction();

    private PositionFunction() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object value) {
        return ((Player) value).getCurrentPosition();
    }
}
