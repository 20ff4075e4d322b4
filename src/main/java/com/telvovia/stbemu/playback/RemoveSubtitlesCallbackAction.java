package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Removes the owner's subtitles callback from the holder it receives.
 */
final class RemoveSubtitlesCallbackAction implements com.a.a.a.b_2 {
    private final AutoPlayer owner;

    private RemoveSubtitlesCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.a.a.a.b_2 create(AutoPlayer owner) {
        return new RemoveSubtitlesCallbackAction(owner);
    }

    @Override
    public void a(Object o) {
        owner.removeSubtitlesCallback((SurfaceHolder) o);
    }
}
