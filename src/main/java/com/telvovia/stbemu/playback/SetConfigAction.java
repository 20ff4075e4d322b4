package com.telvovia.stbemu.playback;

/**
 * Carries the configuration to AutoPlayer.setPlayerConfig().
 */
final class SetConfigAction implements com.a.a.a.b_2 {
    private final PlayerConfig config;

    private SetConfigAction(PlayerConfig config) {
        this.config = config;
    }

    public static com.a.a.a.b_2 create(PlayerConfig config) {
        return new SetConfigAction(config);
    }

    @Override
    public void a(Object o) {
        AutoPlayer.setPlayerConfig(config, (Player) o);
    }
}
