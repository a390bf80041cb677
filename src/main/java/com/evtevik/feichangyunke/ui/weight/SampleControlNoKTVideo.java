/*
 * Subclass of StandardGSYVideoPlayer with only the code and XML constructors, so all playback and
 * all controls come from the library player.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the live-course screen (ZhiboDetailActivity). It adds nothing to the standard
 * player the screen uses.
 */
public class SampleControlNoKTVideo extends StandardGSYVideoPlayer {

    public SampleControlNoKTVideo(Context context) {
        super(context);
    }

    public SampleControlNoKTVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
