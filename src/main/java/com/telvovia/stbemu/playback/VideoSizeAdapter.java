/*
 * Forwards native video size changes, including the sample aspect ratio numerator and denominator,
 * to the owning IjkPlayer, which updates its media info only when width or height differ from the
 * stored values.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class VideoSizeAdapter implements IMediaPlayer.OnVideoSizeChangedListener {
    private final IjkPlayer owner;

    private VideoSizeAdapter(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnVideoSizeChangedListener create(IjkPlayer owner) {
        return new VideoSizeAdapter(owner);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {
        this.owner.onVideoSizeChanged(mediaPlayer, width, height, sarNum, sarDen);
    }
}
