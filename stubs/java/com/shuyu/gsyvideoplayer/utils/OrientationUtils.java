// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Turns the activity between portrait and landscape for a player. getScreenType returns the
 * requested orientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE is 0, PORTRAIT is 1).
 */
public class OrientationUtils {
    private Activity activity;
    private boolean enable = true;
    private int screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    /**
     * While disabled, resolveByClick does nothing.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /**
     * Switches portrait to landscape and back.
     */
    public void resolveByClick() {
        if (!enable || activity == null) {
            return;
        }
        if (screenType == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        }
        activity.setRequestedOrientation(screenType);
    }

    /**
     * Goes back to portrait if it is not there.
     */
    public void backToProtVideo() {
        if (activity != null && screenType != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            screenType = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            activity.setRequestedOrientation(screenType);
        }
    }

    public int getScreenType() {
        return screenType;
    }

    /**
     * Lets go of the activity; nothing is turned after this.
     */
    public void releaseListener() {
        activity = null;
    }
}
