/*
 * Writes error-level lines tagged Configs.LOGTAG, and only while isDebug is true.
 */
package com.evtevik.feichangyunke.utils;

import android.util.Log;

import com.evtevik.feichangyunke.BuildConfig;
import com.evtevik.feichangyunke.Configs;

/**
 * Debug log, written only in debug builds.
 */
public class MLog {

    /**
     * Starts as BuildConfig.DEBUG; it is public and not final, so code can switch logging at run
     * time.
     */
    public static boolean isDebug = BuildConfig.DEBUG;

    public static void ce(String msg) {
        if (isDebug) {
            Log.e(Configs.LOGTAG, msg);
        }
    }
}
