/*
 * Consumer holding one full-screen flag and passing it, with the received player, to
 * AutoPlayer.setPlayerFullScreen. Each AutoPlayer.setFullScreen call builds a new instance.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class SetFullScreenAction implements com.annimon.stream.function.Consumer {
    private final boolean enabled;

    private SetFullScreenAction(boolean enabled) {
        this.enabled = enabled;
    }

    public static com.annimon.stream.function.Consumer create(boolean enabled) {
        return new SetFullScreenAction(enabled);
    }

    @Override
    public void accept(Object player) {
        AutoPlayer.setPlayerFullScreen(enabled, (Player) player);
    }
}
