/*
 * Stateless singleton function that maps a Player to its getMaxVolume value, boxed as an Integer;
 * a non-Player argument throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.playback.Player;

final class MaxVolumeMapper implements Function {
    private static final MaxVolumeMapper INSTANCE = new MaxVolumeMapper();

    private MaxVolumeMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getMaxVolume();
    }
}
