package com.telvovia.stbemu.playback;

/**
 * Logs the selected player name and returns it unchanged.
 */
final class SelectionLogger implements com.a.a.a.c_2 {
    private static final SelectionLogger INSTANCE = new SelectionLogger();

    private SelectionLogger() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return AutoPlayer.logSelection((String) o);
    }
}
