package com.telvovia.stbemu.playback;

/**
 * Returns Player.getActivity().
 */
final class ActivityQuery implements com.a.a.a.c_2 {
    private static final ActivityQuery INSTANCE = new ActivityQuery();

    private ActivityQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getActivity();
    }
}
