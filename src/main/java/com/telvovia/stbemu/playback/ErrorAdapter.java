/*
 * Forwards native error callbacks, with their what and extra codes, to the owning IjkPlayer and
 * returns its answer unchanged, so the owner decides whether the error counts as handled.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class ErrorAdapter implements IMediaPlayer.OnErrorListener {
    private final IjkPlayer owner;

    private ErrorAdapter(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnErrorListener create(IjkPlayer owner) {
        return new ErrorAdapter(owner);
    }

    @Override
    public boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        return this.owner.onError(mediaPlayer, what, extra);
    }
}
