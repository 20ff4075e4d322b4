package com.telvovia.stbemu.playback;

/**
 * Returns Player.getBufferedPosition() boxed as a Long.
 */
final class BufferedPositionQuery implements com.a.a.a.c_2 {
    private static final BufferedPositionQuery INSTANCE = new BufferedPositionQuery();

    private BufferedPositionQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getBufferedPosition();
    }
}
