package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import f.e_2;
import f.j_2;

/**
 * Hands each subscriber to AndroidMediaPlayer.subscribeTracks, which reads getTrackInfo from the
 * held player at that moment.
 */
final class TrackSinkAdapter implements e_2.a_2 {
    private final MediaPlayer player;

    private TrackSinkAdapter(MediaPlayer player) {
        this.player = player;
    }

    public static e_2.a_2 create(MediaPlayer player) {
        return new TrackSinkAdapter(player);
    }

    @Override
    public void a(Object o) {
        AndroidMediaPlayer.subscribeTracks(player, (j_2) o);
    }
}
