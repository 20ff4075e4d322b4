/*
 * A stateless singleton function that maps an optional Player to its buffered position as a boxed
 * Long; a non-Player argument throws ClassCastException at the cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getBufferedPosition() boxed as a Long.
 */
final class BufferedPositionQuery implements com.annimon.stream.function.Function {
    private static final BufferedPositionQuery INSTANCE = new BufferedPositionQuery();

    private BufferedPositionQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getBufferedPosition();
    }
}
