package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.playback.Player;
import com.telvovia.stbemu.playback.PlayerConfig;

/**
 * Carries one configuration to whichever player it is applied to, through AutoPlayer.loadPlayer().
 */
final class LoadConfigAction implements com.a.a.a.b_2 {
    private final PlayerConfig config;

    private LoadConfigAction(PlayerConfig config){
        this.config = config;
    }

    public static com.a.a.a.b_2 create(PlayerConfig config) {
        return new LoadConfigAction(config);
    }

    @Override
    public void a(Object player) {
        AutoPlayer.loadPlayer(config, (Player) player);
    }
}
