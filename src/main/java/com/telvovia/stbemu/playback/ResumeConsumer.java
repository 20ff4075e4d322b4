package com.telvovia.stbemu.playback;

import com.a.a.a.b_2;
import com.telvovia.stbemu.playback.Player;

/**
 * Stateless singleton calling onResume() on the Player it receives.
 */
final class ResumeConsumer implements b_2 {
    private static final ResumeConsumer INSTANCE = new ResumeConsumer();

    private ResumeConsumer() {
    }

    public static b_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void a(Object o) {
        ((Player) o).onResume();
    }
}
