/*
 * Declares just the code and layout constructors over StandardGSYVideoPlayer, leaving every
 * playback and control behaviour to the library class.
 */
package com.evtevik.feichangyunke.ui.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video player of the course-replay screens (KcDetailActivity, KcJinPinTjActivity). It adds
 * nothing to the standard player the screens use.
 */
public class SampleControlVideo extends StandardGSYVideoPlayer {

    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
