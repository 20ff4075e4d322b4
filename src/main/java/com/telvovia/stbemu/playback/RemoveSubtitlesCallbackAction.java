/*
 * A consumer tied to a single AutoPlayer. Each SurfaceHolder passed to it is given to the owner's
 * removeSubtitlesCallback(). An argument that is not a SurfaceHolder throws ClassCastException
 * before the owner is reached.
 */
package com.telvovia.stbemu.playback;

import android.view.SurfaceHolder;

/**
 * Removes the owner's subtitles callback from the holder it receives.
 */
final class RemoveSubtitlesCallbackAction implements com.annimon.stream.function.Consumer {
    private final AutoPlayer owner;

    private RemoveSubtitlesCallbackAction(AutoPlayer owner) {
        this.owner = owner;
    }

    public static com.annimon.stream.function.Consumer create(AutoPlayer owner) {
        return new RemoveSubtitlesCallbackAction(owner);
    }

    @Override
    public void accept(Object o) {
        owner.removeSubtitlesCallback((SurfaceHolder) o);
    }
}
