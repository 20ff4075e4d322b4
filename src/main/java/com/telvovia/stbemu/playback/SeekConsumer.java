/*
 * Consumer holding one seek time. Given a MediaPlayer, it seeks it through
 * AndroidMediaPlayer.seekPlayer, which narrows the time to an int.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.annimon.stream.function.Consumer;

final class SeekConsumer implements Consumer {
    private final long seekTime;

    private SeekConsumer(long seekTime) {
        this.seekTime = seekTime;
    }

    public static Consumer create(long seekTime) {
        return new SeekConsumer(seekTime);
    }

    @Override
    public void accept(Object o) {
        AndroidMediaPlayer.seekPlayer(seekTime, (MediaPlayer) o);
    }
}
