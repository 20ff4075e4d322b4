// Stand-in for ijkplayer's IjkMediaMeta (tv.danmaku.ijk.media.player): only the duration IjkPlayer reads.
package tv.danmaku.ijk.media.player;

public class IjkMediaMeta {
    /** Duration in microseconds; 0 when unknown. */
    public long mDurationUS;
}
