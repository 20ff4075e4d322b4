/*
 * Gives each backend one skeleton of state and default behaviour. Events leave through one
 * PublishSubject: setState records the state number and then emits it as a PlayerEvent, while
 * sendEvent emits without recording. The constructor creates the SurfaceView and forwards its
 * three holder callbacks to hooks a backend can override. load sets the config and then calls
 * prepare; start and resume both call play. reset and destroy both stop and then release, and
 * destroy then calls onSurfaceTeardown.
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.content.Context;
import android.os.ConditionVariable;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.events.PlayerEvent;

import java.io.FileInputStream;

/**
 * What the backends share: the status subject (setState, sendEvent), the wake lock that init()
 * makes, the config, the media info, a surface view whose holder callbacks reach the
 * onSurface... hooks, and a default for each call a backend does not take itself.
 */
public abstract class BasePlayer implements Player {
    /**
     * A PublishSubject delivers only the events emitted after a subscriber joins, so a listener
     * that subscribes late misses the earlier states.
     */
    protected final rx.subjects.PublishSubject<PlayerEvent> statusSubject = rx.subjects.PublishSubject.create();
    /**
     * Stays null until init runs; init creates the lock but never acquires it.
     */
    protected PowerManager.WakeLock wakeLock;
    /**
     * Null until load, setConfig or setDataSource sets it; getUrl and setDataSource deal with the
     * null case themselves.
     */
    protected PlayerConfig config;
    /** Last duration the backend read (ms). */
    protected long duration;
    protected final SurfaceView view;
    protected final SurfaceHolder surfaceHolder;
    /** When set, a backend plays fileInput's descriptor instead of the URL. */
    protected boolean useFileDescriptor;
    protected FileInputStream fileInput;
    /** Open once the backend is prepared, closed when it stops. */
    protected final ConditionVariable playbackGate = new ConditionVariable();
    protected final Tracker tracker = new Tracker();
    /**
     * Final and created once, so every getMediaInfo call returns the same object.
     */
    private final MediaInfo mediaInfo = new MediaInfo();
    /**
     * The state number last set, 0 at construction and after stop. isActive and isPrepared read
     * it: 0, 1 and 6 count as inactive, and 13 counts as active but not prepared.
     */
    private int state;
    private boolean fullScreen;

    /**
     * The anonymous callback calls the hooks through virtual dispatch, so a backend's overrides
     * receive the surface events without registering a callback of their own.
     */
    protected BasePlayer() {
        view = new SurfaceView(DeviceUtils.getContext());
        surfaceHolder = view.getHolder();
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                onSurfaceCreated(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Format and size are dropped here, so a hook that needs the new size must read it
                // from the holder.
                onSurfaceChanged(holder);
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                onSurfaceDestroyed(holder);
            }
        });
    }

    /** Marks when preparing started. */
    static final class Tracker {
        /**
         * Zero until start is first called.
         */
        long startedAt;

        void start() {
            // elapsedRealtime is a monotonic clock counted from boot, so the stamp does not move
            // when the wall clock is changed.
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    /**
     * A partial wake lock keeps the CPU running while the screen may turn off. Its tag is the
     * runtime subclass's simple name, so the locks of different backends can be told apart.
     */
    protected void init() {
        PowerManager pm = (PowerManager) DeviceUtils.getContext().getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, getClass().getSimpleName());
    }

    @Override
    public rx.subjects.PublishSubject<PlayerEvent> getStatusSubject() {
        return statusSubject;
    }

    /**
     * Emits without changing the stored state; PublishSubject calls its subscribers on the
     * caller's thread during onNext.
     */
    protected void sendEvent(int type) {
        statusSubject.onNext(new PlayerEvent(type));
    }

    /**
     * Stores the state before emitting it, so a subscriber that calls isActive from its handler
     * already sees the new state.
     */
    protected void setState(int state) {
        this.state = state;
        sendEvent(state);
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    /** Event 7: the media info (video size) changed. */
    protected void notifyInfoChanged() {
        sendEvent(7);
    }

    /**
     * For example, what = 260 gives "260 (0x104) from " followed by the simple class name of the
     * given player.
     */
    protected String describeCode(Object player, int what) {
        return what + " (0x" + Integer.toHexString(what) + ") from " + player.getClass().getSimpleName();
    }

    /**
     * setConfig runs first so that prepare sees the new URL; a backend that overrides setConfig is
     * called here too.
     */
    @Override
    public void load(PlayerConfig config) {
        setConfig(config);
        prepare();
    }

    /**
     * Prepares again with the config already held, which may still be null if none was ever set.
     */
    @Override
    public void reload() {
        prepare();
    }

    @Override
    public void start() {
        play();
    }

    @Override
    public void resume() {
        play();
    }

    /**
     * Sets the field directly, so no event goes out for state 0, and afterwards isActive and
     * isPrepared both return false. Closing the gate makes any thread that blocks on it wait until
     * it is opened again.
     */
    @Override
    public void stop() {
        state = 0;
        playbackGate.close();
    }

    public void release() {
    }

    @Override
    public void reset() {
        stop();
        release();
    }

    /**
     * Differs from reset only in the teardown hook that follows release.
     */
    @Override
    public void destroy() {
        stop();
        release();
        onSurfaceTeardown(surfaceHolder);
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    /**
     * Reports full buffering for backends that track none.
     */
    @Override
    public int getBufferPercent() {
        return 100;
    }

    /** Past preparing, and not stopped, failed or completed. */
    @Override
    public boolean isPrepared() {
        // For example, state 13 gives isActive true but isPrepared false, and state 0 makes both
        // false.
        return isActive() && state != 13;
    }

    @Override
    public boolean isActive() {
        // Any state other than 0, 1 and 6 counts as active, including numbers that no backend has
        // set.
        return state != 0 && state != 1 && state != 6;
    }

    @Override
    public long getTimeShift() {
        return 0;
    }

    @Override
    public void onSurfaceReady() {
    }

    @Override
    public void clearDisplay() {
    }

    public void detachView() {
    }

    @Override
    public SurfaceView getSurfaceView() {
        return view;
    }

    /** The screen the app shows now. */
    @Override
    public Activity getActivity() {
        // Not tied to this player: it returns whatever activity the app reports as current at call
        // time.
        return App.getApp().getCurrentActivity();
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    /**
     * Creates an empty config on demand, so a URL can be set before any load; the other fields
     * keep PlayerConfig's defaults.
     */
    @Override
    public void setDataSource(String url) {
        if (config == null) {
            config = new PlayerConfig();
        }
        config.url = url;
    }

    @Override
    public String getUrl() {
        // Gives an empty string instead of null when there is no config, but a config whose url is
        // null still yields null.
        return config == null ? "" : config.url;
    }

    /** No backend here takes options. */
    @Override
    public boolean setOption(String name, boolean isNum, String val) {
        return false;
    }

    @Override
    public void setLongOption(String key, long value) {
    }

    @Override
    public void setBufferSize(int bufferSize) {
    }

    @Override
    public void clearBuffers() {
    }

    @Override
    public boolean isFullScreen() {
        return fullScreen;
    }

    @Override
    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @Override
    public void setViewport(int x, int y, int width, int height) {
    }

    @Override
    public void setCrop(int x, int y, int width, int height) {
    }

    @Override
    public void setAspectRatio(int aspectRatio) {
    }

    @Override
    public void setMuted(boolean mute) {
    }

    /**
     * The default maximum is 100 while getVolume reports 0, so a backend with volume control
     * overrides both.
     */
    @Override
    public int getMaxVolume() {
        return 100;
    }

    public int getVolume() {
        return 0;
    }

    /**
     * Reports 1 as normal speed for backends without speed control.
     */
    public int getSpeed() {
        return 1;
    }

    @Override
    public void setVideoTrack(int videoTrack) {
    }

    @Override
    public int getAudioTrack() {
        // Takes the id from getCurrentAudioTrack, so a backend only needs to override that method.
        return getCurrentAudioTrack().id;
    }

    @Override
    public int getSubtitleTrack() {
        // Takes the id from getCurrentSubtitleTrack, so a backend only needs to override that
        // method.
        return getCurrentSubtitleTrack().id;
    }

    /**
     * The defaults assume seekable content that is not live; a live backend overrides both.
     */
    public boolean canSeek() {
        return true;
    }

    public boolean isLive() {
        return false;
    }

    public void setSubtitlesEncoding(String encoding) {
    }

    /**
     * Empty hooks, so a backend overrides only the surface events it needs.
     */
    protected void onSurfaceCreated(SurfaceHolder holder) {
    }

    protected void onSurfaceChanged(SurfaceHolder holder) {
    }

    protected void onSurfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * No holder callback calls this; only destroy does, after release.
     */
    protected void onSurfaceTeardown(SurfaceHolder holder) {
    }
}
