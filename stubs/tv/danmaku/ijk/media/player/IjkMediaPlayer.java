// Stand-in for ijkplayer's native IjkMediaPlayer (tv.danmaku.ijk.media.player), which can't be had
// here. It decodes nothing: prepareAsync() opens the source off the main thread (a local file or
// file descriptor, or an http(s) URL that answers below 400) and then reports prepared, or error
// MEDIA_ERROR_IO (-1004), on the main thread. Only the members the app's IjkPlayer calls.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileDescriptor;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * prepareAsync() copies the source and the reset count before checking the source on a daemon
 * thread, and the posted result is dropped if reset() or release() ran in the meantime. start()
 * plays only once prepared, while position and duration are plain fields rather than figures from
 * decoding.
 */
public class IjkMediaPlayer implements IMediaPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final MediaInfo mediaInfo = new MediaInfo();
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnSeekCompleteListener onSeekComplete;
    private String url;
    private FileDescriptor fd;
    private boolean prepared;
    private boolean playing;
    private long position;
    /** Counts resets, so a callback of an open that a reset superseded is dropped. */
    private int generation;

    public static void native_setLogLevel(int level) {
    }

    public void setOption(int category, String name, long value) {
    }

    public void setAudioStreamType(int streamType) {
    }

    public void setSurface(Surface surface) {
    }

    public void setDisplay(SurfaceHolder holder) {
    }

    public void setOnPreparedListener(OnPreparedListener l) {
        onPrepared = l;
    }

    public void setOnErrorListener(OnErrorListener l) {
        onError = l;
    }

    public void setOnSeekCompleteListener(OnSeekCompleteListener l) {
        onSeekComplete = l;
    }

    /**
     * Completion, info, buffering and video-size listeners are discarded here, so unlike
     * ijkplayer's they never fire.
     */
    public void setOnCompletionListener(OnCompletionListener l) {
    }

    public void setOnInfoListener(OnInfoListener l) {
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener l) {
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) {
    }

    public void setDataSource(String path, Map<String, String> headers) {
        url = path;
    }

    public void setDataSource(FileDescriptor descriptor) {
        fd = descriptor;
    }

    public void prepareAsync() {
        int opened = generation;
        String path = url;
        FileDescriptor descriptor = fd;
        Thread open = new Thread(() -> {
            boolean ok = canOpen(path, descriptor);
            handler.post(() -> {
                if (opened != generation) return;
                if (ok) {
                    prepared = true;
                    if (onPrepared != null) onPrepared.onPrepared(this);
                } else if (onError != null) {
                    onError.onError(this, MEDIA_ERROR_IO, 0);
                }
            });
        });
        open.setDaemon(true);
        open.start();
    }

    private static boolean canOpen(String url, FileDescriptor fd) {
        if (fd != null) return fd.valid();
        if (url == null) return false;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return new File(url.startsWith("file://") ? url.substring(7) : url).canRead();
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            int code = c.getResponseCode();
            c.disconnect();
            return code < 400;
        } catch (Exception e) {
            return false;
        }
    }

    public void start() {
        playing = prepared;
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    @Override
    public void reset() {
        prepared = playing = false;
        generation++;
        url = null;
        fd = null;
        position = 0;
    }

    public void release() {
        reset();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekTo(long msec) {
        position = msec;
        handler.post(() -> {
            if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
        });
    }

    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        // This is 0 unless a caller sets getMediaInfo().mMeta.mDurationUS, for example 5000000 µs
        // gives 5000 ms, unlike ijkplayer, which reports the opened stream's length.
        return mediaInfo.mMeta.mDurationUS / 1000;
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }
}
