/*
 * Forwards the native prepared callback to the owning IjkPlayer, where playback start and any
 * start-position seek are handled; one instance is built per IjkPlayer and reused for each native
 * player.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class PreparedAdapter implements IMediaPlayer.OnPreparedListener {
    private final IjkPlayer owner;

    private PreparedAdapter(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnPreparedListener create(IjkPlayer owner) {
        return new PreparedAdapter(owner);
    }

    @Override
    public void onPrepared(IMediaPlayer mediaPlayer) {
        this.owner.onPrepared(mediaPlayer);
    }
}
