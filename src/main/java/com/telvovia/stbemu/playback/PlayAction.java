package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Stateless, so one shared instance serves every call. It calls Player.play().
 */
final class PlayAction implements com.a.a.a.b_2 {
    private static final PlayAction INSTANCE = new PlayAction();

    private PlayAction() {}

     public static com.a.a.a.b_2 getInstance() {
         return INSTANCE;
     }

     @Override
    public void a(Object player) {
        ((Player) player).play();
    }
}
