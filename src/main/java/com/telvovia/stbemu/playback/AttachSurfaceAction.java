package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Attaches the holder's surface to the player it receives.
 */
final class AttachSurfaceAction implements com.a.a.a.b_2 {
    private final SurfaceCallback callback;
    private final SurfaceHolder holder;

    private AttachSurfaceAction(SurfaceCallback callback, SurfaceHolder holder) {
        this.callback = callback;
        this.holder = holder;
    }

    public static com.a.a.a.b_2 create(SurfaceCallback callback, SurfaceHolder holder) {
        return new AttachSurfaceAction(callback, holder);
    }

    @Override
    public void a(Object o) {
        callback.attachSurface(holder, (Player) o);
    }
}
