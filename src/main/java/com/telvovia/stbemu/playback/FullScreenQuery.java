/*
 * Shared stateless function that returns the boxed isFullScreen() of the Player it receives.
 * AutoPlayer falls back to false when there is no player.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class FullScreenQuery implements com.annimon.stream.function.Function {
    private static final FullScreenQuery INSTANCE = new FullScreenQuery();

    private FullScreenQuery() {}

     public static com.annimon.stream.function.Function getInstance() {
         return INSTANCE;
     }

     @Override
    public Object apply(Object player) {
        return ((Player) player).isFullScreen();
    }
}
