/*
 * Declares the contract each playback backend implements: loading a PlayerConfig or URL, the
 * prepare/play/pause/stop/destroy lifecycle, position and buffer queries, the display surface and
 * its geometry, volume, speed and track selection. State changes are not returned from these calls
 * but published as PlayerEvent values on the subject from getStatusSubject(), so callers observe
 * that subject to learn what happened after a command.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.view.Surface;
import android.view.SurfaceView;

import com.telvovia.stbemu.events.PlayerEvent;

/**
 * What every player offers; AutoPlayer forwards each call to its current backend. Events (the
 * state numbers) come through getStatusSubject().
 */
public interface Player {
    /**
     * A PublishSubject is hot: a subscriber sees only the events emitted after it subscribes, so
     * subscribe before calling load or play to catch their events.
     */
    rx.subjects.PublishSubject<PlayerEvent> getStatusSubject();

    void load(PlayerConfig config);

    void prepare();

    void reload();

    void play();

    void start();

    void resume();

    void pause();

    void stop();

    void reset();

    void destroy();

    void onResume();

    void onPause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    long getBufferedPosition();

    long getBufferedDuration();

    int getBufferPercent();

    boolean isPlaying();

    boolean isPrepared();

    boolean isActive();

    long getTimeShift();

    void setSurface(Surface surface, Activity host);

    void onSurfaceReady();

    void clearDisplay();

    SurfaceView getSurfaceView();

    Activity getActivity();

    PlayerConfig getConfig();

    void setConfig(PlayerConfig config);

    void setDataSource(String url);

    String getUrl();

    boolean setOption(String name, boolean isNum, String val);

    void setLongOption(String key, long value);

    void setBufferSize(int bufferSize);

    void clearBuffers();

    boolean isFullScreen();

    void setFullScreen(boolean fullScreen);

    void setViewport(int x, int y, int width, int height);

    void setCrop(int x, int y, int width, int height);

    void setAspectRatio(int aspectRatio);

    void setMuted(boolean mute);

    void setVolume(int volume);

    int getMaxVolume();

    void setSpeed(int speed);

    void setVideoTrack(int videoTrack);

    void setAudioTrack(int audioTrack);

    int getAudioTrack();

    rx.Observable<AudioTrack> getAudioTracks();

    AudioTrack getCurrentAudioTrack();

    void setSubtitleTrack(int subtitleTrack);

    int getSubtitleTrack();

    /**
     * Typed as AudioTrack because SubtitleTrack extends AudioTrack, so subtitle tracks travel on
     * the same element type as audio tracks.
     */
    rx.Observable<AudioTrack> getSubtitleTracks();

    AudioTrack getCurrentSubtitleTrack();
}
