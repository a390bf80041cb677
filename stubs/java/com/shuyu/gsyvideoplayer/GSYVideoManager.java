// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer;

import android.content.Context;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Knows the player that plays now (one at a time) and the one shown full screen.
 */
public class GSYVideoManager {
    private static GSYVideoManager instance;

    /**
     * Decoder options. The stand-in has no decoder, it only keeps them.
     */
    private List<VideoOptionModel> optionModelList = new ArrayList<>();
    private StandardGSYVideoPlayer playingPlayer;
    private StandardGSYVideoPlayer fullscreenPlayer;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) {
            instance = new GSYVideoManager();
        }
        return instance;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        this.optionModelList = optionModelList;
    }

    public StandardGSYVideoPlayer getPlayingPlayer() {
        return playingPlayer;
    }

    public void setPlayingPlayer(StandardGSYVideoPlayer player) {
        playingPlayer = player;
    }

    public StandardGSYVideoPlayer getFullscreenPlayer() {
        return fullscreenPlayer;
    }

    public void setFullscreenPlayer(StandardGSYVideoPlayer player) {
        fullscreenPlayer = player;
    }

    /**
     * Stops the player that plays now.
     */
    public static void releaseAllVideos() {
        StandardGSYVideoPlayer player = instance().playingPlayer;
        if (player != null) {
            player.release();
        }
    }

    /**
     * Leaves full screen if a player of this activity shows it. Returns whether it did.
     */
    public static boolean backFromWindowFull(Context context) {
        StandardGSYVideoPlayer player = instance().fullscreenPlayer;
        if (player != null && player.getFullscreenActivity() == context) {
            player.quitFullscreen();
            return true;
        }
        return false;
    }
}
