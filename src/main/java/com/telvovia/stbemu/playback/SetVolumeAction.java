package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Carries the volume unchanged; any range rules are left to the player.
 */
final class SetVolumeAction implements com.a.a.a.b_2 {
    private final int volume;

    private SetVolumeAction(int volume) {
        this.volume = volume;
    }

    public static com.a.a.a.b_2 create(int volume) {
        return new SetVolumeAction(volume);
    }

    @Override
    public void a(Object player) {
        AutoPlayer.setPlayerVolume(volume, (Player) player);
    }
}
