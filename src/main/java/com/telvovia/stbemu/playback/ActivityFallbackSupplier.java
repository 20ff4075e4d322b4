package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.App;

/**
 * Supplies the screen the app shows now when there is no player.
 */
final class ActivityFallbackSupplier implements com.a.a.a.f_2 {
    private static final ActivityFallbackSupplier INSTANCE = new ActivityFallbackSupplier();

    private ActivityFallbackSupplier() {
    }

    public static com.a.a.a.f_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object b() {
        return App.getApp().getCurrentActivity();
    }
}
