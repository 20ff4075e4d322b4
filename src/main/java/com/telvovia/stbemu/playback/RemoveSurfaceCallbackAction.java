package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Removes the owner's surface callback from the holder it receives.
 */
final class RemoveSurfaceCallbackAction implements com.a.a.a.b_2 {
    private final AutoPlayer owner;

    private RemoveSurfaceCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.a.a.a.b_2 create(AutoPlayer owner) {
        return new RemoveSurfaceCallbackAction(owner);
    }

    @Override
    public void a(Object o) {
        owner.removeSurfaceCallback((SurfaceHolder) o);
    }
}
