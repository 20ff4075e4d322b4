/*
 * OnSubscribe source bound to one MediaPlayer. Every subscription calls subscribeTracks afresh, so
 * each subscriber reads the player's current track list and gets its own counter.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import rx.Observable;
import rx.Subscriber;

final class TrackSinkAdapter implements Observable.OnSubscribe {
    private final MediaPlayer player;

    private TrackSinkAdapter(MediaPlayer player) {
        this.player = player;
    }

    public static Observable.OnSubscribe create(MediaPlayer player) {
        return new TrackSinkAdapter(player);
    }

    @Override
    public void call(Object o) {
        AndroidMediaPlayer.subscribeTracks(player, (Subscriber) o);
    }
}
