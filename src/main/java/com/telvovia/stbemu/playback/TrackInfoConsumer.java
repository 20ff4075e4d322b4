/*
 * Per-subscription action that hands each TrackInfo, together with the subscriber and the shared
 * counter, to AndroidMediaPlayer.emitTrack. The same counter object is reused for every element,
 * so each call sees the index left by the previous track.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import rx.functions.Action1;
import rx.Subscriber;

import java.util.concurrent.atomic.AtomicInteger;

final class TrackInfoConsumer implements Action1 {
    private final Subscriber subscriber;

    private final AtomicInteger counter;

    private TrackInfoConsumer(Subscriber subscriber, AtomicInteger counter) {
        this.subscriber = subscriber;
        this.counter = counter;
    }

    public static Action1 create(Subscriber subscriber, AtomicInteger counter) {
        return new TrackInfoConsumer(subscriber, counter);
    }

    @Override
    public void call(Object o) {
        AndroidMediaPlayer.emitTrack(subscriber, counter, (MediaPlayer.TrackInfo) o);
    }
}
