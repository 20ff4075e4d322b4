/*
 * Completion listener bound to one AndroidMediaPlayer. It forwards the finished native player to
 * handleCompletion, which resets it and drops the wake lock.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnCompletionAdapter implements MediaPlayer.OnCompletionListener {
    private final AndroidMediaPlayer owner;

    private OnCompletionAdapter(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnCompletionListener create(AndroidMediaPlayer owner) {
        return new OnCompletionAdapter(owner);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        owner.handleCompletion(mp);
    }
}
