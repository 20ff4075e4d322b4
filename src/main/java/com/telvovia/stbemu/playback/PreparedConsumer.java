/*
 * Consumer bound to one AutoPlayer. It casts each received Object to Player and passes it,
 * together with that owner, to the static AutoPlayer.onPrepared.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.playback.Player;

final class PreparedConsumer implements Consumer {
    private final AutoPlayer owner;

    private PreparedConsumer(AutoPlayer owner) {
        this.owner = owner;
    }

    public static Consumer create(AutoPlayer owner) {
        return new PreparedConsumer(owner);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.onPrepared(owner, (Player) o);
    }
}
