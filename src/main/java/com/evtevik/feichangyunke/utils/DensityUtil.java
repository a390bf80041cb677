/*
 * Converts between dp and px with a density stored in a static field, which the constructor sets
 * from the given context.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

/**
 * dp / px conversion. Creating one reads the screen density; the conversions then use it.
 */
public class DensityUtil {

    /**
     * Stays 1 until an instance is created, so before that dip2px(10) returns 10.
     */
    private static float scale = 1f;

    public DensityUtil(Context context) {
        scale = context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: at a scale of 2.75, 10 dp is
        // 27.5 and gives 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        // Rounds the same way in reverse: 28 px at 2.75 is 10.18 and gives 10.
        return (int) (pxValue / scale + 0.5f);
    }
}
