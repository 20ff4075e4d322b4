/*
 * Shared stateless function returning the received Player's isPrepared() result, boxed.
 * AutoPlayer.isPrepared maps its Optional player through it and falls back to false.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class PreparedQuery implements com.annimon.stream.function.Function {
    private static final PreparedQuery INSTANCE = new PreparedQuery();

    private PreparedQuery() {}

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object player) {
        return ((Player) player).isPrepared();
    }
}
