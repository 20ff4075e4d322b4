/*
 * Forwards the native player's completion callback to the IjkPlayer it was created for; each
 * IjkPlayer builds one in a field initializer and attaches it to every native player it makes.
 */
package com.telvovia.stbemu.playback;

import tv.danmaku.ijk.media.player.IMediaPlayer;

final class CompletionAdapter implements IMediaPlayer.OnCompletionListener {
    private final IjkPlayer owner;

    private CompletionAdapter(IjkPlayer owner) {
        this.owner = owner;
    }

    public static IMediaPlayer.OnCompletionListener create(IjkPlayer owner) {
        return new CompletionAdapter(owner);
    }

    @Override
    public void onCompletion(IMediaPlayer mediaPlayer) {
        this.owner.onCompletion(mediaPlayer);
    }
}
