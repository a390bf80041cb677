// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events. objects holds the title and the player.
 */
public interface VideoAllCallBack {

    void onStartPrepared(String url, Object... objects);

    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
