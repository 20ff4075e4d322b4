/*
 * A stateless singleton supplier that builds a fresh PlayerConfig on each get, so a caller that
 * changes its result never affects another caller's.
 */
package com.telvovia.stbemu.playback;

/**
 * Supplies an empty configuration when there is no player.
 */
final class ConfigFallbackSupplier implements com.annimon.stream.function.Supplier {
    private static final ConfigFallbackSupplier INSTANCE = new ConfigFallbackSupplier();

    private ConfigFallbackSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return new PlayerConfig();
    }
}
