// Stand-in for ijkplayer's MediaInfo (tv.danmaku.ijk.media.player): only the media meta IjkPlayer reads.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public IjkMediaMeta mMeta = new IjkMediaMeta();
}
