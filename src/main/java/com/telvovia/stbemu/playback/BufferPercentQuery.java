package com.telvovia.stbemu.playback;

/**
 * Returns Player.getBufferPercent() boxed as an Integer.
 */
final class BufferPercentQuery implements com.a.a.a.c_2 {
    private static final BufferPercentQuery INSTANCE = new BufferPercentQuery();

    private BufferPercentQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getBufferPercent();
    }
}
