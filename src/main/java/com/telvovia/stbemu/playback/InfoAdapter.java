/*
 * Forwards native info callbacks with their what and extra codes to the owning IjkPlayer, one
 * adapter per player, and passes back the owner's boolean result.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class InfoAdapter implements IMediaPlayer.OnInfoListener {
    private final IjkPlayer owner;

    private InfoAdapter(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnInfoListener create(IjkPlayer owner) {
        return new InfoAdapter(owner);
    }

    @Override
    public boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        return this.owner.onInfo(mediaPlayer, what, extra);
    }
}
