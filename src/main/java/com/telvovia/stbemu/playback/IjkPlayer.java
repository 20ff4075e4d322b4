/*
 * Wraps an ijkplayer IjkMediaPlayer behind the BasePlayer contract, turning its callbacks into
 * numbered player states and media info updates. Each prepare() throws away the native player and
 * builds a new one through resetPlayer(), which reattaches the same listener adapters, so
 * callbacks from any native player land in this instance. A session runs prepare(), which sets the
 * data source, hands surface attachment to the main thread and calls prepareAsync; onPrepared then
 * starts playback and applies any start position. The wake lock is taken in prepare() and play()
 * and dropped by pause(), stop(), release(), onCompletion and resetPlayer().
 */
package com.telvovia.stbemu.playback;

import android.app.Activity;
import android.media.AudioManager;
import android.view.Surface;
import android.view.View;

import com.telvovia.stbemu.App;
import com.telvovia.stbemu.core.Bootstrap;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.util.logging.Logger;
import com.telvovia.stbemu.database.AppConfig;
import com.telvovia.stbemu.exceptions.PlaybackException;
import com.telvovia.stbemu.playback.AudioTrack;
import com.telvovia.stbemu.playback.BasePlayer;
import com.telvovia.stbemu.playback.MediaInfo;
import com.telvovia.stbemu.core.AppScheduler;
import com.vasilchmax.R;

import java.io.IOException;
import java.util.HashMap;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IjkPlayer extends BasePlayer {
    private static Logger log = Logger.getLogger(IjkPlayer.class);
    /**
     * Shared by all instances: one-item streams that each emit a placeholder track with id 0 and
     * name "unknown", returned by getSubtitleTracks and getAudioTracks.
     */
    private static rx.Observable<AudioTrack> subtitlePids = rx.Observable.just(new AudioTrack(
    0, "unknown", new String[]{"", ""}));
    private static rx.Observable<AudioTrack> audioPids = rx.Observable.just(new AudioTrack(
    0, "unknown", new String[]{"", ""}));
    private IjkMediaPlayer player = null;
    /**
     * The adapters are built once per instance during field initialization, which runs before the
     * constructor body, so resetPlayer() attaches these same objects to each new native player.
     */
    private IMediaPlayer.OnVideoSizeChangedListener videoSizeListener = VideoSizeAdapter.create(this);
    private IMediaPlayer.OnBufferingUpdateListener bufferingListener = BufferingAdapter.getInstance();
    private IMediaPlayer.OnInfoListener infoListener = InfoAdapter.create(this);
    private IMediaPlayer.OnErrorListener errorListener = ErrorAdapter.create(this);
    private IMediaPlayer.OnSeekCompleteListener seekCompleteListener = SeekCompleteAdapter.create(this);
    private IMediaPlayer.OnPreparedListener preparedListener = PreparedAdapter.create(this);
    private IMediaPlayer.OnCompletionListener completionListener = CompletionAdapter.create(this);

    /**
     * resetPlayer() always assigns a new native player, so player is non-null for every method
     * called after construction.
     */
    public IjkPlayer() {
        init();
        resetPlayer();
    }

    /**
     * Drops the wake lock and any existing native player, then builds and wires a new one; the
     * data source and surface must be supplied again afterwards, as prepare() does.
     */
    private void resetPlayer() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        AppConfig config = Bootstrap.getInstance().getSettings();

        if (player != null) {
            // The old player is detached from its surface, reset and released before the reference
            // is cleared, so the native instance is freed here rather than left behind.
            player.setSurface(null);
            player.reset();
            player.release();

            if (view != null) {
                view.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }

            player = null;
        }

        // The new player gets music-stream audio and all seven listener fields; the mediacodec
        // option below is set before prepare() supplies the data source.
        player = new IjkMediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnVideoSizeChangedListener(videoSizeListener);
        player.setOnBufferingUpdateListener(bufferingListener);
        player.setOnInfoListener(infoListener);
        player.setOnErrorListener(errorListener);
        player.setOnSeekCompleteListener(seekCompleteListener);
        player.setOnPreparedListener(preparedListener);
        player.setOnCompletionListener(completionListener);
        IjkMediaPlayer.native_setLogLevel(1);

        // The option is set only when App.CompatFlags reports Jelly Bean or later.
        if (App.CompatFlags.hasJellyBean) {
            // MediaCodec decoding, as chosen in the settings
            player.setOption(4, "mediacodec",
                    config.isHardwareDecodeEnabled() ? 1 : 0);
        }
    }

    /**
     * Only a change in width or height rewrites the media info and notifies, and the display size
     * is set equal to the decoded size. For example, 1920x1080 after 1280x720 notifies once; a
     * repeated 1920x1080 does nothing.
     */
    final void onVideoSizeChanged(IMediaPlayer mediaPlayer, int width, int height, int sarNum, int sarDen) {
        log.info("VideoSize: duration: " + mediaPlayer.getDuration() + ": " + width + ": " + height);
        MediaInfo mediaInfo = getMediaInfo();
        if (mediaInfo.videoWidth != width || mediaInfo.videoHeight != height) {
            mediaInfo.playerName = getPlayerName();
            mediaInfo.videoWidth = width;
            mediaInfo.videoHeight = height;
            mediaInfo.displayWidth = width;
            mediaInfo.displayHeight = height;
            notifyInfoChanged();
        }
    }

    static void onBufferingUpdate(IMediaPlayer mediaPlayer, int percent) {
    }

    /**
     * Maps an info code to a label for logging and returns true for every code. Only 100, 701 and
     * 802 change state, to 6, 11 and 4; an unlisted code is logged raw and keeps the label
     * "default".
     */
    final boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra){
        String infoName = "default";
        switch(what) {
            case 1:
                infoName = "MEDIA_INFO_UNKNOWN";
                break;
            case 3:
                infoName = "MEDIA_INFO_VIDEO_RENDERING_START:";
                break;
            case 100:
                infoName = "MEDIA_ERROR_SERVER_DIED";
                setState(6);
                break;
            case 701:
                infoName = "MEDIA_INFO_BUFFERING_START:";
                setState(11);
                break;
            case 702:
                infoName = "MEDIA_INFO_BUFFERING_END:";
                break;
            case 703:
                infoName = "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra;
                break;
            case 800:
                infoName = "MEDIA_INFO_BAD_INTERLEAVING:";
                break;
            case 801:
                infoName = "MEDIA_INFO_NOT_SEEKABLE:";
                break;
            case 802:
                infoName = "MEDIA_INFO_METADATA_UPDATE:";
                // Code 802 refreshes duration: the player's duration while playing, otherwise 0,
                // before moving to state 4.
                if (player.isPlaying()) {
                    this.duration = player.getDuration();
                } else {
                    this.duration = 0;
                }
                setState(4);
                break;
            case 901:
                infoName = "MEDIA_INFO_UNSUPPORTED_SUBTITLE";
                break;
            case 902:
                infoName = "MEDIA_INFO_SUBTITLE_TIMED_OUT";
                break;
            case 10001:
                infoName = "MEDIA_INFO_VIDEO_ROTATION_CHANGED";
                break;
            case 10002:
                infoName = "MEDIA_INFO_AUDIO_RENDERING_START";
                break;
            case 700:
                infoName = "MEDIA_INFO_VIDEO_TRACK_LAGGING:";
                break;
            default:
                log.info("IMediaPlayer event: " + what);
        }

        log.info("Got media info: " + infoName + ", extra: " + extra);
        return true;
    }

    /**
     * Codes 1, 100 and 200 are matched in the switch, and -1010, -1007, MEDIA_ERROR_IO and -110 in
     * the default branch; each sets a log name and a localized message from the activity's
     * resources, so getActivity() must return an activity for those codes. Any other code keeps
     * the "HZ what" name.
     */
    boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        String errorName = "HZ what " + what;
        String errorMessage = " unknown. Code " + what;
        switch(what) {
            case 1:
                errorName = "MEDIA_ERROR_UNKNOWN";
                errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            case 100:
                errorName = "MEDIA_ERROR_SERVER_DIED";
                errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            case 200:
                errorName = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            default:
                if (what == -1010) {
                    errorName = "MEDIA_ERROR_UNSUPPORTED";
                    errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                } else if (what == -1007) {
                    errorName = "MEDIA_ERROR_MALFORMED";
                    errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                } else if (what == IMediaPlayer.MEDIA_ERROR_IO) {
                    errorName = "MEDIA_ERROR_IO";
                    errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_IO);
                } else if (what == -110) {
                    errorName = "MEDIA_ERROR_TIMED_OUT";
                    errorMessage = this.getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                }
        }

        log.error("Video error: " + errorName + ", what = " +
                describeCode(mediaPlayer, Integer.valueOf(what)) + ", extra: " + extra);
        log.info("URL: '" + getUrl() + '\'');

        // An IllegalStateException from stop() is printed and does not skip the reset and state
        // change below.
        try {
            this.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // Resets the player that raised the error and moves to state 6; returning true reports the
        // error as handled in every case.
        mediaPlayer.reset();
        this.setState(6);
        return true;
    }

    void onSeekComplete(IMediaPlayer mediaPlayer) {
        log.info("Seek complete");
        this.setState(9);
    }

    /**
     * Starts playback only when a URL is set, but sets the state either way. A seek happens only
     * after start, and only for a non-null startPosition greater than 0.
     */
    void onPrepared(IMediaPlayer mediaPlayer) {
        log.info("MediaPlayer prepared...");
        if (!this.getUrl().isEmpty()) {
            this.player.start();
        }
        setState(8);

        // The seek is issued after setState(8), so its completion then moves the state to 9
        // through onSeekComplete; for example, startPosition 30000 seeks to 30000 ms. A null
        // config also skips the seek.
        if (config != null && config.startPosition != null && config.startPosition > 0) {
            long jumpToProgress = config.startPosition;
            this.seekInternal(jumpToProgress);
        }
    }

    /**
     * Resets the finished player, which clears its data source, drops the wake lock and moves to
     * state 1; playing again needs prepare() first.
     */
    void onCompletion(IMediaPlayer mediaPlayer) {
        log.info("Media complete");
        mediaPlayer.reset();
        if(this.wakeLock.isHeld())
            this.wakeLock.release();
        this.setState(1);
    }

    /**
     * Read from string resources; onVideoSizeChanged stamps this name into the media info.
     */
    public static String getPlayerName() {
        return DeviceUtils.getString(R.string.ijk_player_name);
    }

    @Override
    public void play() throws PlaybackException {
        // An empty URL throws before the native player is touched; an IllegalStateException from
        // start() is only logged, so the caller sees no error and, as start() threw first, no wake
        // lock is taken.
        if (this.getUrl().isEmpty()) {
            throw new PlaybackException();
        } else {
            try {
                this.player.start();
                // pause() drops the wake lock.
                if(!this.wakeLock.isHeld())
                    this.wakeLock.acquire();
            } catch(IllegalStateException e) {
                log.error(String.valueOf(e));
            }

        }
    }

    @Override
    public void prepare() throws PlaybackException {
        // Throws on an empty source URL. IO and state failures are printed, release the wake
        // lock and throw too.
        if (config.url.isEmpty()) {
            throw new PlaybackException();
        } else {
            log.info("start()");

            // A playing session is stopped first so its native state and wake lock are cleared
            // before the reset.
            if(this.isPlaying()) {
                stop();
            }

            try {
                log.info("Cleaning media player info...");
                // Each prepare builds a fresh native player, which drops any surface and listeners
                // held by the previous one, and the wake lock, so that is taken after it.
                resetPlayer();
                if(!this.wakeLock.isHeld())
                    this.wakeLock.acquire();

                // A file descriptor source is used when useFileDescriptor is set; otherwise
                // config.url is passed with an empty header map.
                if (useFileDescriptor) {
                    player.setDataSource(fileInput.getFD());
                } else {
                    final HashMap<String, String> map = new HashMap<>();
                    player.setDataSource(config.url, map);
                }

                log.info("Set URL to MP: " + config.url);
                // Surface attachment is handed to the main thread through SurfaceAttacher; state
                // 13 and the tracker start before the asynchronous prepare, whose outcome arrives
                // through onPrepared or onError.
                DeviceUtils.runOnMainThread(SurfaceAttacher.create(this));
                this.setState(13);
                tracker.start();
                this.player.prepareAsync();
            } catch (IllegalStateException | IOException e) {
                e.printStackTrace();
                if(this.wakeLock.isHeld())
                    this.wakeLock.release();
                throw new PlaybackException();
            }

        }
    }

    /**
     * Runs from SurfaceAttacher on the main thread and passes the holder's surface to setSurface.
     */
    final void attachSurface() {
        setSurface(surfaceHolder.getSurface(), getActivity());
    }

    /**
     * super.stop() runs first. Scheduled work is cancelled only when something is playing, and
     * both branches reset the player; any exception is printed, so the wake lock is still
     * released.
     */
    @Override
    public void stop() {
        super.stop();
        log.info("stop()");
        try {
            if (player.isPlaying()) {
                AppScheduler.cancelScheduled();
                player.stop();
                player.reset();
            } else {
                player.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    /**
     * State 4 is set only when the player was playing, but the wake lock is dropped either way, so
     * pausing an idle player still releases it.
     */
    @Override
    public void pause() {
        log.info("pause()");
        if(player.isPlaying()) {
            player.pause();
            this.setState(4);
        }

        if(this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }

    }

    /**
     * Narrows to int, so a position passes unchanged only up to Integer.MAX_VALUE ms, about 24.8
     * days; seekInternal, which onPrepared uses, narrows the same way.
     */
    @Override
    public void seekTo(long l) {
        player.seekTo((int) l);
    }

    @Override
    public long getDuration() {
        long dur = 0;
        try {
            // The result is the larger of the duration in ms and the meta duration in µs divided by
            // 1000. For example, 120000 and 120000000 give 120000. If the player is not ready, the
            // result is 0.
            long vlc_dur = player.getDuration();
            long ff_dur = player.getMediaInfo().mMeta.mDurationUS;
            dur = Math.max(vlc_dur, ff_dur / 1000);
        }
        catch (IllegalStateException e) {
            // No biggie, player is not yet ready
        }
        return dur;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public int getBufferPercent() {
        return 100;
    }

    /**
     * An invalid surface leaves the current one attached; a null surface throws inside the try and
     * is only printed.
     */
    @Override
    public void setSurface(Surface surface, Activity activity) {
        try {
            if (surface.isValid()) {
                player.setSurface(null);
                player.setSurface(surface);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Exceptions from the native player are printed, never thrown.
     */
    @Override
    public void clearDisplay() {
        try {
            player.setDisplay(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void detachView() {}

    /**
     * Frees the native player without stopping or resetting it first, then drops the wake lock.
     */
    @Override
    public void release() {
        log.info("release()");
        player.release();
        if(this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
    }

    @Override
    public void setSpeed(int speed) {
        log.debug("setSpeed(" + speed + ')');
    }

    @Override
    public int getSpeed() {
        log.debug("getSpeed(): 1");
        return 1;
    }

    @Override
    public int getVolume() {
        log.warn("IjkPlayer doesn't support volume control");
        return 0;
    }

    @Override
    public void setVolume(int volume) {
        log.warn("IjkPlayer doesn't support volume control");
    }

    @Override
    public void setAudioTrack(int track) {
        log.debug("setAudioTrack(" + track + ')');
    }

    @Override
    public void setSubtitleTrack(int track) {
        log.debug("setSpuTrack(" + track + ')');
    }

    /**
     * While playing, the full duration and the current position are reported as buffered duration
     * and position; when not playing, both report 0.
     */
    @Override
    public long getBufferedDuration() {
        if (player.isPlaying()) return player
                .getDuration();
        return 0L;
    }

    @Override
    public long getBufferedPosition() {
        if (player.isPlaying()) return player
                .getCurrentPosition();
        return 0L;
    }

    public void seekInternal(long position) {
        player.seekTo((int)position);
    }

    @Override
    public void setSubtitlesEncoding(String encoding) {
        log.debug("setSubtitlesEncoding(" + encoding + ')');
    }

    @Override
    public rx.Observable<AudioTrack> getAudioTracks() {
        log.debug("getAudioPIDs()");
        return audioPids;
    }

    /**
     * Each call builds a new placeholder equal in content to the one the static audio stream
     * emits; getCurrentSubtitleTrack does the same.
     */
    @Override
    public AudioTrack getCurrentAudioTrack() {
        log.debug("getAudioPID()");
        return new AudioTrack(0, "unknown", new String[]{"", ""});
    }

    @Override
    public rx.Observable<AudioTrack> getSubtitleTracks() {
        log.debug("getSubtitlePIDs()");
        return subtitlePids;
    }

    @Override
    public AudioTrack getCurrentSubtitleTrack() {
        log.debug("getSubtitlePID()");
        return new AudioTrack(0, "unknown", new String[]{"", ""});
    }

    @Override
    public boolean isLive() {
        return false;
    }

}
