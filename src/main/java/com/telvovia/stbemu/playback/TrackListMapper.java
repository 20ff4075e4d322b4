package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.a.a.a.c_2;

/**
 * Stateless singleton that turns a MediaPlayer into AndroidMediaPlayer.getTrackObservable's
 * result.
 */
final class TrackListMapper implements c_2 {
    private static final TrackListMapper INSTANCE = new TrackListMapper();

    private TrackListMapper() {
    }

    public static c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object a(Object o) {
        return AndroidMediaPlayer.getTrackObservable((MediaPlayer) o);
    }
}
