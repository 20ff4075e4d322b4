/*
 * Consumer holding one speed value and passing it, with the received player, to
 * AutoPlayer.setPlayerSpeed. Each AutoPlayer.setSpeed call builds a new instance.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

final class SetSpeedAction implements com.annimon.stream.function.Consumer {
    private final int speed;

    private SetSpeedAction(int speed) {
        this.speed = speed;
    }

    public static com.annimon.stream.function.Consumer create(int speed) {
        return new SetSpeedAction(speed);
    }

    @Override
    public void accept(Object player) {
        AutoPlayer.setPlayerSpeed(speed, (Player) player);
    }
}
