// Stand-in for ijkplayer's IMediaPlayer (tv.danmaku.ijk.media.player): the listener interfaces and
// the members that the app's IjkPlayer calls. See IjkMediaPlayer.
package tv.danmaku.ijk.media.player;

/**
 * Unlike ijkplayer's full interface, this declares only getDuration, reset, one error code and the
 * listener types.
 */
public interface IMediaPlayer {
    int MEDIA_ERROR_IO = -1004;

    long getDuration();

    void reset();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }

    interface OnVideoSizeChangedListener {
        void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
