package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Carries the requested full-screen state to whichever player it is applied to.
 */
final class SetFullScreenAction implements com.a.a.a.b_2 {
    private final boolean enabled;

    private SetFullScreenAction(boolean enabled) {
        this.enabled = enabled;
    }

    public static com.a.a.a.b_2 create(boolean enabled) {
        return new SetFullScreenAction(enabled);
    }

    @Override
    public void a(Object player) {
        AutoPlayer.setPlayerFullScreen(enabled, (Player) player);
    }
}
