package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Adds the owner's subtitles callback to the holder it receives.
 */
final class AddSubtitlesCallbackAction implements com.a.a.a.b_2 {
    private final AutoPlayer owner;

    private AddSubtitlesCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.a.a.a.b_2 create(AutoPlayer owner) {
        return new AddSubtitlesCallbackAction(owner);
    }

    @Override
    public void a(Object o) {
        owner.addSubtitlesCallback((SurfaceHolder) o);
    }
}
