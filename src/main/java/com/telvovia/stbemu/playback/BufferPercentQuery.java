/*
 * A stateless singleton function over an optional Player. The int percent is autoboxed, and a
 * BasePlayer backend that does not override it returns 100.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getBufferPercent() boxed as an Integer.
 */
final class BufferPercentQuery implements com.annimon.stream.function.Function {
    private static final BufferPercentQuery INSTANCE = new BufferPercentQuery();

    private BufferPercentQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getBufferPercent();
    }
}
