package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Carries the requested mute state to whichever player it is applied to.
 */
final class SetMutedAction implements com.a.a.a.b_2 {

    private final boolean muted;

    private SetMutedAction(boolean muted) {
        this.muted = muted;
    }

    public static com.a.a.a.b_2 create(boolean muted) {
        return new SetMutedAction(muted);
    }

    @Override
    public void a(Object player) {
        AutoPlayer.setPlayerMuted(muted, (Player) player);
    }
}
