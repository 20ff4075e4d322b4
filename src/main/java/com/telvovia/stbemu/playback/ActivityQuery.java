/*
 * A stateless singleton function that maps an optional Player to its activity; a non-Player
 * argument throws ClassCastException at the cast.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getActivity().
 */
final class ActivityQuery implements com.annimon.stream.function.Function {
    private static final ActivityQuery INSTANCE = new ActivityQuery();

    private ActivityQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getActivity();
    }
}
