package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import f.c.b_2;
import f.j_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Built once per subscription. The shared counter gives each TrackInfo its position in
 * getTrackInfo(), so an instance must not be reused.
 */
final class TrackInfoConsumer implements b_2 {
    private final j_2 subscriber;

    private final AtomicInteger counter;

    private TrackInfoConsumer(j_2 subscriber, AtomicInteger counter) {
        this.subscriber = subscriber;
        this.counter = counter;
    }

    public static b_2 create(j_2 subscriber, AtomicInteger counter) {
        return new TrackInfoConsumer(subscriber, counter);
    }

    @Override
    public void a(Object o) {
        AndroidMediaPlayer.emitTrack(subscriber, counter, (MediaPlayer.TrackInfo) o);
    }
}
