package com.telvovia.stbemu.playback;

/**
 * Supplies an empty configuration when there is no player.
 */
final class ConfigFallbackSupplier implements com.a.a.a.f_2 {
    private static final ConfigFallbackSupplier INSTANCE = new ConfigFallbackSupplier();

    private ConfigFallbackSupplier() {
    }

    public static com.a.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return new PlayerConfig();
    }
}
