/*
 * Forwards each completed seek from the native player to the owning IjkPlayer, which records it as
 * a state change; one instance per IjkPlayer, reused across native players.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class SeekCompleteAdapter implements IMediaPlayer.OnSeekCompleteListener {
    private final IjkPlayer owner;

    private SeekCompleteAdapter(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnSeekCompleteListener create(IjkPlayer owner) {
        return new SeekCompleteAdapter(owner);
    }

    @Override
    public void onSeekComplete(IMediaPlayer mediaPlayer) {
        this.owner.onSeekComplete(mediaPlayer);
    }
}
