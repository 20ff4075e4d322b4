/*
 * Consumer holding one mute flag and passing it, with the received player, to
 * AutoPlayer.setPlayerMuted. Each AutoPlayer.setMuted call builds a new instance.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class SetMutedAction implements com.annimon.stream.function.Consumer {

    private final boolean muted;

    private SetMutedAction(boolean muted) {
        this.muted = muted;
    }

    public static com.annimon.stream.function.Consumer create(boolean muted) {
        return new SetMutedAction(muted);
    }

    @Override
    public void accept(Object player) {
        AutoPlayer.setPlayerMuted(muted, (Player) player);
    }
}
