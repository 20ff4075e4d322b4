package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.a.a.a.b_2;

/**
 * Seeks any MediaPlayer it receives to a fixed time, narrowed to int milliseconds.
 */
final class SeekConsumer implements b_2 {
    private final long seekTime;

    private SeekConsumer(long seekTime) {
        this.seekTime = seekTime;
    }

    public static b_2 create(long seekTime) {
        return new SeekConsumer(seekTime);
    }

    @Override
    public void a(Object o) {
        AndroidMediaPlayer.seekPlayer(seekTime, (MediaPlayer) o);
    }
}
