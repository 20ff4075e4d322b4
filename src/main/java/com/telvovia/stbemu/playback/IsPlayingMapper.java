/*
 * Stateless singleton function that maps a Player to its isPlaying result, boxed as a Boolean; a
 * non-Player argument throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Function;
import com.telvovia.stbemu.playback.Player;

final class IsPlayingMapper implements Function {
    private static final IsPlayingMapper INSTANCE = new IsPlayingMapper();

    private IsPlayingMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).isPlaying();
    }
}
