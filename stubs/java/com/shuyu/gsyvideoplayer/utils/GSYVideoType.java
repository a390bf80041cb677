// Stand-in for GSYVideoPlayer (com.shuyu:GSYVideoPlayer), which no registry serves: only what this app calls.
package com.shuyu.gsyvideoplayer.utils;

/**
 * Holds the chosen picture scaling type. The stand-in draws no video frames, so nothing reads it.
 */
public class GSYVideoType {
    private static int showType;

    public static void setShowType(int type) {
        showType = type;
    }
}
