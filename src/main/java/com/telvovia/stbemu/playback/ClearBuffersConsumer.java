/*
 * Stateless singleton consumer that casts its argument to Player and calls clearBuffers on it; any
 * other type fails with ClassCastException.
 */
package com.telvovia.stbemu.playback;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.playback.Player;

final class ClearBuffersConsumer implements Consumer {
    private static final ClearBuffersConsumer INSTANCE = new ClearBuffersConsumer();

    private ClearBuffersConsumer() {
    }

    public static Consumer getInstance() {
        return INSTANCE;
    }

    @Override
    public void accept(Object o) {
        ((Player) o).clearBuffers();
    }
}
