/*
 * A consumer bound to one AutoPlayer, for use over an optional SurfaceHolder: each accept casts
 * the value and registers the owner's surface callback on it.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Adds the owner's surface callback to the holder it receives.
 */
final class AddSurfaceCallbackAction implements com.annimon.stream.function.Consumer {
    private final AutoPlayer owner;

    private AddSurfaceCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    /**
     * Returns a new instance on each call, since each keeps its own owner.
     */
    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new AddSurfaceCallbackAction(owner);
    }

    @Override
    public void accept(Object o) {
        owner.addSurfaceCallback((SurfaceHolder) o);
    }
}
