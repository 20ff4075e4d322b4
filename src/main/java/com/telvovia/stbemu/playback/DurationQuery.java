package com.telvovia.stbemu.playback;

/**
 * Returns Player.getDuration() boxed as a Long.
 */
final class DurationQuery implements com.a.a.a.c_2 {
    private static final DurationQuery INSTANCE = new DurationQuery();

    private DurationQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getDuration();
    }
}
