package com.telvovia.stbemu.playback;

/**
 * Returns Player.getBufferedDuration() boxed as a Long.
 */
final class BufferedDurationQuery implements com.a.a.a.c_2 {
    private static final BufferedDurationQuery INSTANCE = new BufferedDurationQuery();

    private BufferedDurationQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getBufferedDuration();
    }
}
