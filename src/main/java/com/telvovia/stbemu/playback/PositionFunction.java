/*
 * A shared stateless function that casts its argument to Player and returns its current position;
 * an argument that is not a Player fails with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.playback.Player;

final class PositionFunction implements Function {
    private static final PositionFunction INSTANCE = new PositionFunction();

    private PositionFunction() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object value) {
        return ((Player) value).getCurrentPosition();
    }
}
