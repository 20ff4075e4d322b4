package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Stateless, so one shared instance serves every call. It calls Player.resume(), not a pause
 * method.
 */
final class PauseAction implements com.a.a.a.b_2 {
    private static final PauseAction INSTANCE = new PauseAction();

    private PauseAction() {}

     public static com.a.a.a.b_2 getInstance() {
         return INSTANCE;
     }

     @Override
    public void a(Object player) {
        ((Player) player).resume();
    }
}
