package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Adds the owner's surface callback to the holder it receives.
 */
final class AddSurfaceCallbackAction implements com.a.a.a.b_2 {
    private final AutoPlayer owner;

    private AddSurfaceCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.a.a.a.b_2 create(AutoPlayer owner) {
        return new AddSurfaceCallbackAction(owner);
    }

    @Override
    public void a(Object o) {
        owner.addSurfaceCallback((SurfaceHolder) o);
    }
}
