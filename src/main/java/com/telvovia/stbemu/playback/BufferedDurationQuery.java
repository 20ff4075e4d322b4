/*
 * A stateless singleton function that maps an optional Player to its buffered duration as a boxed
 * Long; a non-Player argument throws ClassCastException at the cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getBufferedDuration() boxed as a Long.
 */
final class BufferedDurationQuery implements com.annimon.stream.function.Function {
    private static final BufferedDurationQuery INSTANCE = new BufferedDurationQuery();

    private BufferedDurationQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getBufferedDuration();
    }
}
