/*
 * Tied to one AutoPlayer. The consumer casts each received object to SurfaceHolder and passes it
 * to that owner's removeSurfaceCallback(). Anything else throws ClassCastException.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Removes the owner's surface callback from the holder it receives.
 */
final class RemoveSurfaceCallbackAction implements com.annimon.stream.function.Consumer {
    private final AutoPlayer owner;

    private RemoveSurfaceCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new RemoveSurfaceCallbackAction(owner);
    }

    @Override
    public void accept(Object o) {
        owner.removeSurfaceCallback((SurfaceHolder) o);
    }
}
