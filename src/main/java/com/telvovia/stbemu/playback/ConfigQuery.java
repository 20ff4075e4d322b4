/*
 * A stateless singleton function that maps an optional Player to its config; on a BasePlayer that
 * config may be null before any load or setDataSource.
 */
package com.telvovia.stbemu.playback;

/**
 * Returns Player.getConfig().
 */
final class ConfigQuery implements com.annimon.stream.function.Function {
    private static final ConfigQuery INSTANCE = new ConfigQuery();

    private ConfigQuery() {
    }

    public static com.annimon.stream.function.Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return ((Player) o).getConfig();
    }
}
