/*
 * A shared function that casts its argument to Player and returns that player's getUrl() result
 * unchanged.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getUrl().
 */
final class UrlQuery implements com.annimon.stream.function.Function {
    private static final UrlQuery INSTANCE = new UrlQuery();

    private UrlQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getUrl();
    }
}
