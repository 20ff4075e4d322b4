/*
 * A shared function that casts its argument to a String player name and passes it to
 * AutoPlayer.logSelection(). Whatever that method returns becomes the result.
 */
package com.telvovia.stbemu.playback;

/**
 * Logs the selected player name and returns it unchanged.
 */
final class SelectionLogger implements com.annimon.stream.function.Function {
    private static final SelectionLogger INSTANCE = new SelectionLogger();

    private SelectionLogger() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return AutoPlayer.logSelection((String) o);
    }
}
