/*
 * Consumer holding one volume value and passing it, with the received player, to
 * AutoPlayer.setPlayerVolume. Each AutoPlayer.setVolume call builds a new instance.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class SetVolumeAction implements com.annimon.stream.function.Consumer {
    private final int volume;

    private SetVolumeAction(int volume) {
        this.volume = volume;
    }

    public static com.annimon.stream.function.Consumer create(int volume) {
        return new SetVolumeAction(volume);
    }

    @Override
    public void accept(Object player) {
        AutoPlayer.setPlayerVolume(volume, (Player) player);
    }
}
