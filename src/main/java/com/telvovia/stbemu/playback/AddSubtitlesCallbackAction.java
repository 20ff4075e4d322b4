/*
 * A consumer bound to one AutoPlayer, for use over an optional SurfaceHolder: each accept casts
 * the value and registers the owner's subtitles callback on it.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Adds the owner's subtitles callback to the holder it receives.
 */
final class AddSubtitlesCallbackAction implements com.annimon.stream.function.Consumer {
    private final AutoPlayer owner;

    private AddSubtitlesCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    /**
     * Returns a new instance on each call, since each keeps its own owner.
     */
    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new AddSubtitlesCallbackAction(owner);
    }

    @Override
    public void accept(Object o) {
        owner.addSubtitlesCallback((SurfaceHolder) o);
    }
}
