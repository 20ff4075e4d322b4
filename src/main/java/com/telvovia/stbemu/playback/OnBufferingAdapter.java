/*
 * Single shared buffering listener that passes each percentage to
 * AndroidMediaPlayer.onBufferingUpdate. It holds no state, so one instance can be attached to
 * every native player.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnBufferingAdapter implements MediaPlayer.OnBufferingUpdateListener {
    private static final OnBufferingAdapter INSTANCE = new OnBufferingAdapter();

    private OnBufferingAdapter() {
    }

    public static MediaPlayer.OnBufferingUpdateListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        AndroidMediaPlayer.onBufferingUpdate(mp, percent);
    }
}
