package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Stateless, so one shared instance serves every call. Returns Player.isFullScreen() boxed as a
 * Boolean.
 */
final class FullScreenQuery implements com.a.a.a.c_2 {
    private static final FullScreenQuery INSTANCE = new FullScreenQuery();

    private FullScreenQuery() {}

     public static com.a.a.a.c_2 getInstance() {
         return INSTANCE;
     }

     @Override
    public Object a(Object player) {
        return ((Player) player).isFullScreen();
    }
}
