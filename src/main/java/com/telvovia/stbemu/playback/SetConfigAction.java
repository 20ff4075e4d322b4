/*
 * Holds a PlayerConfig reference given at creation. For each Player it receives, it calls
 * AutoPlayer.setPlayerConfig() with that reference.
 */
package com.telvovia.stbemu.playback;

/**
 * Carries the configuration to AutoPlayer.setPlayerConfig().
 */
final class SetConfigAction implements com.annimon.stream.function.Consumer {
    /**
     * The reference as passed in; edits made to that object before accept runs are what gets
     * handed on.
     */
    private final PlayerConfig config;

    private SetConfigAction(PlayerConfig config) {
        this.config = config;
    }

    public static com.annimon.stream.function.Consumer create(PlayerConfig config) {
        return new SetConfigAction(config);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerConfig(config, (Player) o);
    }
}
