/*
 * Shared stateless consumer that calls play() on the Player it receives. AutoPlayer.play applies
 * it only when a current player exists.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class PlayAction implements com.annimon.stream.function.Consumer {
    private static final PlayAction INSTANCE = new PlayAction();

    private PlayAction() {}

     public static com.annimon.stream.function.Consumer getInstance() {
         return INSTANCE;
     }

     @Override
    public void accept(Object player) {
        ((Player) player).play();
    }
}
