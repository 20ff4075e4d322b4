package com.telvovia.stbemu.playback;

import com.telvovia.stbemu.App;

/**
 * Supplies the screen the app shows now when there is no player.
 */
final class ActivityFallbackSupplier implements com.annimon.stream.function.Supplier {
    private static final ActivityFallbackSupplier INSTANCE = new ActivityFallbackSupplier();

    private ActivityFallbackSupplier() {
    }

    public static com.annimon.stream.function.Supplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object get() {
        return App.getApp().getCurrentActivity();
    }
}
