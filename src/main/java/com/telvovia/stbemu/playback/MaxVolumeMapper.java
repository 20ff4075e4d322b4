package com.telvovia.stbemu.playback;

import com.a.a.a.c_2;
import com.telvovia.stbemu.playback.Player;

/**
 * Stateless singleton mapping a Player to its getMaxVolume() result.
 */
final class MaxVolumeMapper implements c_2 {
    private static final MaxVolumeMapper INSTANCE = new MaxVolumeMapper();

    private MaxVolumeMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getMaxVolume();
    }
}
