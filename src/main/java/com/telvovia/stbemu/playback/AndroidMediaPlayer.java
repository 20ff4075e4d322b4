/*
 * Wraps the platform MediaPlayer behind the BasePlayer interface, turning native callbacks into
 * state changes and media info. Small adapter classes receive each MediaPlayer callback and
 * forward it to the matching handle method here. resetPlayer builds a fresh native player and
 * attaches those adapters. A typical run is prepare, which sets the data source and starts
 * asynchronous preparation, then handlePrepared, which starts playback and applies any start
 * position; errors, completion and stop reset the native player. Many methods share the
 * mediaPlayer field and the inherited wake lock, which is acquired by prepare and play and
 * released by pause, stop, completion, resetPlayer and release.
 */
package com.telvovia.stbemu.playback;

import android.annotation.TargetApi;
import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.view.Surface;

import com.annimon.stream.Optional;
import com.telvovia.stbemu.core.AppScheduler;
import com.telvovia.stbemu.exceptions.PlaybackException;
import com.telvovia.stbemu.playback.AudioTrack;
import com.telvovia.stbemu.playback.BasePlayer;
import com.telvovia.stbemu.playback.MediaInfo;
import com.telvovia.stbemu.playback.SubtitleTrack;
import com.telvovia.stbemu.core.DeviceUtils;
import com.telvovia.stbemu.util.logging.Logger;
import com.vasilchmax.R;

import rx.Observable;
import rx.Subscriber;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class AndroidMediaPlayer extends BasePlayer {
    private static final Logger LOG = Logger.getLogger(AndroidMediaPlayer.class);

    /**
     * Native player in use. It is null before the constructor's resetPlayer runs and after
     * release, and every method that reads this field checks it for null first.
     */
    private MediaPlayer mediaPlayer = null;

    /**
     * Each of these listeners forwards to the matching handle method of this instance. They are
     * built once and reattached to every new native player by resetPlayer.
     */
    private MediaPlayer.OnErrorListener errorListener = OnErrorAdapter.create(this);

    private MediaPlayer.OnSeekCompleteListener seekCompleteListener = OnSeekCompleteAdapter.create(this);

    private MediaPlayer.OnInfoListener infoListener = OnInfoAdapter.create(this);

    private MediaPlayer.OnVideoSizeChangedListener videoSizeListener = OnVideoSizeAdapter.create(this);

    /**
     * One shared instance for all players; the percentages it receives go to a static method that
     * ignores them.
     */
    private MediaPlayer.OnBufferingUpdateListener bufferingListener = OnBufferingAdapter.getInstance();

    private MediaPlayer.OnPreparedListener preparedListener = OnPreparedAdapter.create(this);

    private MediaPlayer.OnCompletionListener completionListener = OnCompletionAdapter.create(this);

    /**
     * resetPlayer, run after init, creates the first native player, so mediaPlayer is non-null
     * once construction ends.
     */
    public AndroidMediaPlayer() {
        super();

        init();
        resetPlayer();
    }

    public static String getPlayerName() {
        return DeviceUtils.getString(R.string.internal_player_name);
    }

    /**
     * Maps the native error code to a label and a localized description for logging, sets state 6,
     * then stops and resets the player. Returning true tells MediaPlayer the error is handled, so
     * it does not go on to call the completion listener. A code outside the listed constants gets
     * a generic label containing the raw number.
     */
    final boolean handleError(MediaPlayer mediaPlayer, int what, int extra) {
        String errorWhat;
        String errorDescription;

        switch (what) {
            case MediaPlayer.MEDIA_ERROR_IO: {
                errorWhat = "MEDIA_ERROR_IO";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_IO);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_MALFORMED: {
                errorWhat = "MEDIA_ERROR_MALFORMED";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_MALFORMED);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
                errorWhat = "MEDIA_ERROR_SERVER_DIED";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_SERVER_DIED);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_TIMED_OUT: {
                errorWhat = "MEDIA_ERROR_TIMED_OUT";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_TIMED_OUT);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_UNKNOWN: {
                errorWhat = "MEDIA_ERROR_UNKNOWN";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_UNKNOWN);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_UNSUPPORTED: {
                errorWhat = "MEDIA_ERROR_UNSUPPORTED";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_UNSUPPORTED);
                break;
            }
            case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK: {
                errorWhat = "MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK";
                errorDescription = getActivity().getString(R.string.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK);
                break;
            }
            default: {
                errorWhat = "HZ what " + what;
                errorDescription = " unknown. Code " + what;
                break;
            }
        }

        setState(6);

        LOG.error("Video error: " + errorWhat + ", what = " + describeCode(mediaPlayer, what) + ", extra: " + extra);
        LOG.debug("URL: '" + getUrl() + "': " + errorDescription);

        // stop() resets the player held in the field, and mp.reset() then resets the player that
        // raised the error; an IllegalStateException from these calls is printed, not rethrown.
        try {
            this.stop();

            mediaPlayer.reset();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }

        return true;
    }

    /**
     * Sets state 9 when a seek finishes, whether it came from seekTo or from the start position
     * applied in handlePrepared.
     */
    void handleSeekComplete(MediaPlayer mediaPlayer) {
        LOG.debug("Seek complete");

        setState(9);
    }

    /**
     * Logs each info code by name and changes state for three of them: buffering start sets 11,
     * metadata update sets 2, and the server-died code sets 6 as handleError does. Buffering end
     * and the other codes leave the state unchanged, and the method always returns true.
     */
    boolean handleInfo(MediaPlayer mp, int what, int extra) {
        String info;
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING: {
                info = "MEDIA_INFO_BAD_INTERLEAVING";
                break;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_END: {
                info = "MEDIA_INFO_BUFFERING_END";
                break;
            }
            case MediaPlayer.MEDIA_INFO_BUFFERING_START: {
                info = "MEDIA_INFO_BUFFERING_START";

                setState(11);
                break;
            }
            case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING: {
                info = "MEDIA_INFO_VIDEO_TRACK_LAGGING";
                break;
            }
            case MediaPlayer.MEDIA_INFO_METADATA_UPDATE: {
                info = "MEDIA_INFO_METADATA_UPDATE";

                setState(2);
                break;
            }
            case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE: {
                info = "MEDIA_INFO_NOT_SEEKABLE";
                break;
            }
            case MediaPlayer.MEDIA_INFO_UNKNOWN: {
                info = "MEDIA_INFO_UNKNOWN";
                break;
            }
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED: {
                info = "MEDIA_ERROR_SERVER_DIED";

                setState(6);
                break;
            }
            default: {
                info = "default: " + what;
            }
        }

        LOG.debug("Got media info: " + info + ", extra: " + extra);

        return true;
    }

    /**
     * Copies the native player's current duration into the inherited duration field. It records
     * the width and height as both video and display size in the shared MediaInfo, then calls
     * notifyInfoChanged. For a 1920x1080 stream, both width fields become 1920 and both height
     * fields 1080.
     */
    void handleVideoSizeChanged(MediaPlayer mp, int width, int height) {
        LOG.debug("VideoSize: " + "duration: " + mp.getDuration() + ": " + width + ": " + height);

        this.duration = mp.getDuration();

        MediaInfo mediaInfo = getMediaInfo();
        mediaInfo.playerName = getPlayerName();
        mediaInfo.videoWidth = width;
        mediaInfo.videoHeight = height;
        mediaInfo.displayWidth = width;
        mediaInfo.displayHeight = height;

        notifyInfoChanged();
    }

    static void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffering progress is not tracked.
    }

    /**
     * Runs once asynchronous preparation finishes. It checks the field rather than mp, so it does
     * nothing further if release ran in between. Playback starts only when a URL is set, right
     * after playbackGate.open(). State 8 is set either way, and a positive configured start
     * position then triggers a seek; for example, startPosition 30000 seeks to 30000 ms.
     */
    void handlePrepared(MediaPlayer mp) {
        LOG.debug("MediaPlayer prepared...");

        if (mediaPlayer != null) {
            if (!getUrl().isEmpty()) {
                playbackGate.open();

                this.mediaPlayer.start();
            }

            setState(8);

            if (config != null && config.startPosition != null && config.startPosition > 0) {
                seekInternal(config.startPosition);
            }
        }
    }

    /**
     * At the end of the media the player is reset, so it must be prepared again before the next
     * play. The wake lock is dropped and state 1 is set.
     */
    void handleCompletion(MediaPlayer mp) {
        LOG.debug("Media complete");

        mp.reset();

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        setState(1);
    }

    /**
     * Releases the wake lock and any existing native player, then builds a new MediaPlayer on the
     * music audio stream with all listeners attached. The new player is idle and needs a data
     * source and preparation before it can play. prepare calls this first, so each preparation
     * starts from a fresh player.
     */
    public void resetPlayer() {
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
        }

        mediaPlayer = null;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
        mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
        mediaPlayer.setOnInfoListener(infoListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnSeekCompleteListener(seekCompleteListener);
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
    }

    /**
     * Reports false regardless of the stream; seekTo still forwards to the native player.
     */
    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public void play() throws PlaybackException {
        if (!getUrl().isEmpty()) {
            if (mediaPlayer != null) {
                try {
                    mediaPlayer.start();

                    // pause() drops the wake lock.
                    if (!wakeLock.isHeld()) {
                        wakeLock.acquire();
                    }
                } catch (IllegalStateException ex) {
                    LOG.error(String.valueOf(ex));
                }
            }
        } else {
            throw new PlaybackException();
        }
    }

    @Override
    public void prepare() throws PlaybackException {
        if (!config.url.isEmpty()) {
            LOG.debug("start()");

            try {
                LOG.debug("Cleaning media player info...");

                resetPlayer();

                // After resetPlayer(), which drops the wake lock.
                if (!wakeLock.isHeld()) {
                    wakeLock.acquire();
                }

                if (mediaPlayer != null) {
                    if (this.useFileDescriptor) {
                        mediaPlayer.setDataSource(fileInput.getFD());
                    } else {
                        mediaPlayer.setDataSource(config.url);
                    }

                    LOG.debug("Set URL to MP: " + config.url);

                    DeviceUtils.runOnMainThread(SurfaceRunnable.create(this));

                    setState(13);

                    mediaPlayer.prepareAsync();
                }
            } catch (IllegalStateException | IOException ex) {
                ex.printStackTrace();

                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }

                throw new PlaybackException();
            }
        } else {
            throw new PlaybackException();
        }
    }

    /**
     * Runs on the main thread from SurfaceRunnable and hands the surface of the inherited
     * surfaceHolder to setSurface.
     */
    final void applySurface() {
        setSurface(surfaceHolder.getSurface(), getActivity());
    }

    @Override
    public void pause() {
        setState(4);

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();

            setState(4);
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * MediaPlayer.seekTo takes milliseconds as an int; a long above Integer.MAX_VALUE keeps only
     * its low 32 bits after the cast.
     */
    static void seekPlayer(long time, MediaPlayer mp) {
        mp.seekTo((int) time);
    }

    @Override
    public void seekTo(long time) {
        Optional.ofNullable(mediaPlayer).ifPresent(SeekConsumer.create(time));
    }

    @Override
    public long getDuration() {
        long duration = 0;

        LOG.debug("getDuration()");

        if (mediaPlayer != null) {
            try {
                duration = mediaPlayer.getDuration();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        LOG.debug("    -> " + duration);

        return duration;
    }

    @Override
    public long getCurrentPosition() {
        long position = 0;

        LOG.debug("getCurrentPosition()");

        if (mediaPlayer != null) {
            try {
                long nativePosition = mediaPlayer.getCurrentPosition();
                long duration = mediaPlayer.getDuration();

                if (duration > 0 && nativePosition > duration) {
                    LOG.warn("Got incorrect position: " + nativePosition + ", should be less than " + duration);
                    LOG.warn("    -> fixed to " + position);
                } else {
                    position = nativePosition;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        LOG.debug("    -> " + position);

        return position;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public int getMaxVolume() {
        // Fixed at 100. getVolume always answers 0 and setVolume only logs.
        return 100;
    }

    @Override
    public void setSurface(Surface surface, Activity activity) {
        try {
            if (surface.isValid()) {
                if (mediaPlayer != null) {
                    mediaPlayer.setSurface(surface);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void clearBuffers() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();

            mediaPlayer = null;
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void setSpeed(int speed) {
        LOG.info("setSpeed(" + speed + ")");
    }

    @Override
    public int getSpeed() {
        LOG.info("getSpeed(): 1");

        return 1;
    }

    @Override
    public int getVolume() {
        LOG.info("getVolume()");

        return 0;
    }

    @Override
    public void setVolume(int volume) {
        LOG.info("setVolume(" + volume + ")");
    }

    @Override
    public void stop() {
        super.stop();

        if (mediaPlayer != null) {
            try {
                if (mediaPlayer.isPlaying()) {
                    AppScheduler.cancelScheduled();

                    mediaPlayer.stop();
                    mediaPlayer.reset();
                } else {
                    mediaPlayer.reset();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public void setAudioTrack(int id) {
        LOG.info("setAudioTrack(" + id + ")");
    }

    @Override
    public void setSubtitleTrack(int id) {
        LOG.info("setSpuTrack(" + id + ")");
    }

    @Override
    public long getBufferedDuration() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getDuration() : 0;
    }

    @Override
    public long getBufferedPosition() {
        return mediaPlayer != null && mediaPlayer.isPlaying() ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Same int-narrowing seek as seekTo, but called directly; handlePrepared uses it for the
     * configured start position.
     */
    public void seekInternal(long pos) {
        if (mediaPlayer != null) {
            mediaPlayer.seekTo((int) pos);
        }
    }

    @Override
    public void setSubtitlesEncoding(String detectCharset) {
        LOG.info("setSubtitlesEncoding(" + detectCharset + ")");
    }

    @Override
    public Observable<AudioTrack> getAudioTracks() {
        LOG.debug("getAudioPIDs()");

        Observable<AudioTrack> result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = this.queryAudioTracks();
        } else {
            result = Observable.empty();

            LOG.warn("Method getAudioPIDs() is only available since Android 16 and upper");
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private Observable<AudioTrack> queryAudioTracks() {
        return (Observable) playerHolder().map(TrackListMapper.getInstance()).orElse(Observable.empty());
    }

    static Observable getTrackObservable(MediaPlayer player) {
        return Observable.create(TrackSinkAdapter.create(player));
    }

    /**
     * Emits one AudioTrack for each audio entry in the track info, then completes. Any exception,
     * for example from getTrackInfo in the wrong player state, goes to onError instead. The
     * counter starts at 0 for each subscription.
     */
    static void subscribeTracks(MediaPlayer player, Subscriber subscriber) {
        try {
            AtomicInteger counter = new AtomicInteger(0);

            Observable.from(player.getTrackInfo())
                    .forEach(TrackInfoConsumer.create(subscriber, counter));

            subscriber.onCompleted();
        } catch (Exception ex) {
            subscriber.onError(ex);
        }
    }

    /**
     * The counter rises for every track, not only audio ones, so ids are indexes into the full
     * track list; for tracks video, audio, audio the ids are 1 and 2. Nothing is emitted once the
     * subscriber has unsubscribed, but the counter still advances.
     */
    static void emitTrack(Subscriber subscriber, AtomicInteger counter, MediaPlayer.TrackInfo trackInfo) {
        if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(new AudioTrack(
                        counter.get(),
                        trackInfo.toString(),
                        new String[]{trackInfo.getLanguage()}
                ));
            }
        }

        counter.getAndIncrement();
    }

    private Optional<MediaPlayer> playerHolder() {
        return Optional.ofNullable(mediaPlayer);
    }

    @Override
    public AudioTrack getCurrentAudioTrack() {
        LOG.debug("getAudioPID()");

        AudioTrack result;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            result = this.findAudioTrack();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            result = this.findAudioTrackLegacy();
        } else {
            result = new AudioTrack();
            LOG.warn("Method getAudioPID() is only available since Android 16 and upper");
        }

        return result;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private AudioTrack findAudioTrackLegacy() {
        AudioTrack audioTrack = new AudioTrack();

        if (mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();

                int audioTrackIndex = 0;

                for (MediaPlayer.TrackInfo trackInfo : trackInfos) {
                    if (trackInfo.getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO) {

                        audioTrack = new AudioTrack(
                                audioTrackIndex,
                                trackInfo.toString(),
                                new String[]{trackInfo.getLanguage()}
                        );

                        break;
                    }

                    audioTrackIndex++;
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return audioTrack;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private AudioTrack findAudioTrack() {
        AudioTrack audioTrack = new AudioTrack();

        if (mediaPlayer != null) {
            try {
                MediaPlayer.TrackInfo[] trackInfos = mediaPlayer.getTrackInfo();

                int selectedTrackIndex = mediaPlayer.getSelectedTrack(MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_AUDIO);

                if (selectedTrackIndex >= 0 && selectedTrackIndex < trackInfos.length) {
                    MediaPlayer.TrackInfo trackInfo = trackInfos[selectedTrackIndex];

                    audioTrack = new AudioTrack(
                            selectedTrackIndex,
                            trackInfo.toString(),
                            new String[]{trackInfo.getLanguage()}
                    );
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return audioTrack;
    }

    @Override
    public Observable<AudioTrack> getSubtitleTracks() {
        LOG.info("getSubtitlePIDs()");

        return Observable.empty();
    }

    @Override
    public AudioTrack getCurrentSubtitleTrack() {
        LOG.info("getSubtitlePID()");

        return new SubtitleTrack();
    }
}
