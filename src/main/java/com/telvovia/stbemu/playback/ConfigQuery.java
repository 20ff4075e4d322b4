package com.telvovia.stbemu.playback;

/**
 * Returns Player.getConfig().
 */
final class ConfigQuery implements com.a.a.a.c_2 {
    private static final ConfigQuery INSTANCE = new ConfigQuery();

    private ConfigQuery() {
    }

    public static com.a.a.a.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return ((Player) o).getConfig();
    }
}
