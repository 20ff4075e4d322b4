package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.telvovia.stbemu.playback.Player;

/**
 * Stateless singleton calling clearBuffers() on the Player; AndroidMediaPlayer's version does
 * nothing.
 */
final class ClearBuffersConsumer implements b_2 {
    private static final ClearBuffersConsumer INSTANCE = new ClearBuffersConsumer();

    private ClearBuffersConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Player) o).clearBuffers();
    }
}
