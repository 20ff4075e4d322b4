/*
 * A consumer that fixes a callback and a holder when it is created; given a Player, it asks the
 * callback to attach that holder's surface to it. A non-Player value fails at the cast.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Attaches the holder's surface to the player it receives.
 */
final class AttachSurfaceAction implements com.annimon.stream.function.Consumer {
    private final SurfaceCallback callback;
    private final SurfaceHolder holder;

    private AttachSurfaceAction(SurfaceCallback callback, SurfaceHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    /**
     * Returns a new instance on each call, because the callback and holder differ from one use to
     * the next.
     */
    public static com.annimon.stream.function.Consumer create(SurfaceCallback callback, SurfaceHolder holder) {
        return new AttachSurfaceAction(callback, holder);
    }

    @Override
    public void accept(Object o) {
        callback.attachSurface(holder, (Player) o);
    }
}
