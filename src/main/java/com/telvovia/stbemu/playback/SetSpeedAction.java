package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;

/**
 * Carries the speed value unchanged to the player it is applied to.
 */
final class SetSpeedAction implements com.a.a.a.b_2 {
    private final int speed;

    private SetSpeedAction(int speed) {
        this.speed = speed;
    }

    public static com.a.a.a.b_2 create(int speed) {
        return new SetSpeedAction(speed);
    }

    @Override
    public void a(Object player) {
        AutoPlayer.setPlayerSpeed(speed, (Player) player);
    }
}
