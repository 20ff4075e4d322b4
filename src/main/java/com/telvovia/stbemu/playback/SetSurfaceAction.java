/*
 * Captures a Surface and an Activity when created. For each object it receives, cast to Player, it
 * calls the static AutoPlayer.setPlayerSurface() with both captured values and the player. One
 * instance therefore hands the identical surface and activity pair to every player passed in.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.view.Surface;

import com.annimon.stream.function.Consumer;
import com.telvovia.stbemu.playback.Player;

/**
 * Captures a surface and activity, then applies them to whichever Player it receives through
 * AutoPlayer.setPlayerSurface.
 */
final class SetSurfaceAction implements Consumer {
    private final Surface surface;
    private final Activity activity;

    private SetSurfaceAction(Surface surface, Activity activity) {
        this.surface = surface;
        this.activity = activity;
    }

    public static Consumer create(Surface surface, Activity activity) {
        return new SetSurfaceAction(surface, activity);
    }

    @Override
    public void accept(Object o) {
        AutoPlayer.setPlayerSurface(surface, activity, (Player) o);
    }
}
