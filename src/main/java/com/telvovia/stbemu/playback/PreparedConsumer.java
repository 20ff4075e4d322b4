package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.telvovia.stbemu.playback.Player;

/**
 * Passes the owning AutoPlayer and the received Player to AutoPlayer.onPrepared.
 */
final class PreparedConsumer implements b_2 {
    private final AutoPlayer owner;

    private PreparedConsumer(AutoPlayer owner) {
        this.owner = owner;
    }

    public static b_2 create(AutoPlayer owner) {
        return new PreparedConsumer(owner);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.onPrepared(owner, (Player) o);
    }
}
