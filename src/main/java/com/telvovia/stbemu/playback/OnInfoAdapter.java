/*
 * Info listener bound to one AndroidMediaPlayer. It passes each info code and extra value to
 * handleInfo and returns its result, which is true.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnInfoAdapter implements MediaPlayer.OnInfoListener {
    private final AndroidMediaPlayer owner;

    private OnInfoAdapter(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnInfoListener create(AndroidMediaPlayer owner) {
        return new OnInfoAdapter(owner);
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return owner.handleInfo(mp, what, extra);
    }
}
