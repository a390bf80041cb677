// Stand-in for ijkplayer (tv.danmaku.ijk.media:ijkplayer-java), which no registry serves: only what this app calls.
package tv.danmaku.ijk.media.player;

/**
 * Only the option category the app names. There is no decoder behind it.
 */
public class IjkMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
}
