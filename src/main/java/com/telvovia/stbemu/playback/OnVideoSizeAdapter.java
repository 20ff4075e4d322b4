/*
 * Video-size listener bound to one AndroidMediaPlayer. It forwards the native player with its new
 * width and height to handleVideoSizeChanged, which updates the shared media info.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnVideoSizeAdapter implements MediaPlayer.OnVideoSizeChangedListener {
    private final AndroidMediaPlayer owner;

    private OnVideoSizeAdapter(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnVideoSizeChangedListener create(AndroidMediaPlayer owner) {
        return new OnVideoSizeAdapter(owner);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        owner.handleVideoSizeChanged(mp, width, height);
    }
}
