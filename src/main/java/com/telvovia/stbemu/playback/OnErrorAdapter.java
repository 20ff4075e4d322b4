/*
 * Error listener bound to one AndroidMediaPlayer. It returns the result of handleError, which is
 * true, so MediaPlayer treats the error as handled.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnErrorAdapter implements MediaPlayer.OnErrorListener {
    private final AndroidMediaPlayer owner;

    private OnErrorAdapter(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnErrorListener create(AndroidMediaPlayer owner) {
        return new OnErrorAdapter(owner);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return owner.handleError(mp, what, extra);
    }
}
