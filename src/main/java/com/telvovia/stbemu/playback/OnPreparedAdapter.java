/*
 * Prepared listener bound to one AndroidMediaPlayer. It calls handlePrepared when the asynchronous
 * preparation started by prepare finishes.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnPreparedAdapter implements MediaPlayer.OnPreparedListener {
    private final AndroidMediaPlayer owner;

    private OnPreparedAdapter(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnPreparedListener create(AndroidMediaPlayer owner) {
        return new OnPreparedAdapter(owner);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        owner.handlePrepared(mp);
    }
}
