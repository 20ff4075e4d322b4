/*
 * Stateless singleton consumer that casts its argument to Player and calls onResume on it; any
 * other type fails with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.playback.Player;

final class ResumeConsumer implements Consumer {
    private static final ResumeConsumer INSTANCE = new ResumeConsumer();

    private ResumeConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Player) o).onResume();
    }
}
