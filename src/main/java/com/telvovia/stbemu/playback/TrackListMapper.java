/*
 * Stateless singleton function that turns a MediaPlayer into an Observable of its audio tracks via
 * AndroidMediaPlayer.getTrackObservable. Nothing is read from the player until subscription.
 */
package com.telvovia.stbemu.playback;

import android.media.MediaPlayer;

import com.annimon.stream.function.Function;

final class TrackListMapper implements Function {
    private static final TrackListMapper INSTANCE = new TrackListMapper();

    private TrackListMapper() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object o) {
        return AndroidMediaPlayer.getTrackObservable((MediaPlayer) o);
    }
}
