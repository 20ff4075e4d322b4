package com.telvovia.stbemu.playback;

/**
 * Returns Player.getUrl().
 */
final class UrlQuery implements com.a.a.a.c_2 {
    private static final UrlQuery INSTANCE = new UrlQuery();

    private UrlQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getUrl();
    }
}
