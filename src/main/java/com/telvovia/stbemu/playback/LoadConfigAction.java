/*
 * Consumer that stores one PlayerConfig and hands it, with each player it receives, to
 * AutoPlayer.loadPlayer. AutoPlayer.load applies it right after rebuilding its player from entry
 * 0.
 */
package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;
import com.telvovia.stbemu.playback.PlayerConfig;

final class LoadConfigAction implements com.annimon.stream.function.Consumer {
    private final PlayerConfig config;

    private LoadConfigAction(PlayerConfig config){
        this.config = config;
    }

    public static com.annimon.stream.function.Consumer create(PlayerConfig config) {
        return new LoadConfigAction(config);
    }

    @Override
    public void accept(Object player) {
        AutoPlayer.loadPlayer(config, (Player) player);
    }
}
