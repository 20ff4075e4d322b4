/*
 * A stateless singleton function that maps an optional Player to its duration as a boxed Long; a
 * non-Player argument throws ClassCastException at the cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getDuration() boxed as a Long.
 */
final class DurationQuery implements com.annimon.stream.function.Function {
    private static final DurationQuery INSTANCE = new DurationQuery();

    private DurationQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getDuration();
    }
}
