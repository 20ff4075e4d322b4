/*
 * Supplies one shared, stateless buffering listener that forwards each percent update to
 * IjkPlayer's static onBufferingUpdate; every IjkPlayer attaches this same instance to each native
 * player it builds.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class BufferingAdapter implements IMediaPlayer.OnBufferingUpdateListener {
    private static final BufferingAdapter INSTANCE = new BufferingAdapter();

    private BufferingAdapter() {
    }

    public static IMediaPlayer.OnBufferingUpdateListener getInstance() {
        return INSTANCE;
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
        IjkPlayer.onBufferingUpdate(mediaPlayer, percent);
    }
}
