/*
 * Shared stateless consumer that calls resume() on the Player it receives, despite its name.
 * AutoPlayer.resume applies it to the current player if present.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class PauseAction implements com.annimon.stream.function.Consumer {
    private static final PauseAction INSTANCE = new PauseAction();

    private PauseAction() {}

     public static com.annimon.stream.function.Consumer getInstance() {
         return INSTANCE;
     }

     @Override
    public void accept(Object player) {
        ((Player) player).resume();
    }
}
