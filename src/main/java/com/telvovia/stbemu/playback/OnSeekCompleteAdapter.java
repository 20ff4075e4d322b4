/*
 * Seek-complete listener bound to one AndroidMediaPlayer. Each finished seek on the native player
 * reaches handleSeekComplete, which updates the player state.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

final class OnSeekCompleteAdapter implements MediaPlayer.OnSeekCompleteListener {
    private final AndroidMediaPlayer owner;

    private OnSeekCompleteAdapter(AndroidMediaPlayer owner) {
        this.owner = owner;
    }

    public static MediaPlayer.OnSeekCompleteListener create(AndroidMediaPlayer owner) {
        return new OnSeekCompleteAdapter(owner);
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        owner.handleSeekComplete(mp);
    }
}
