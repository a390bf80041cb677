// Stand-in for Tencent Bugly (com.tencent.bugly:crashreport), which cannot run here: only what this app calls.
package com.tencent.bugly.crashreport;

import android.content.Context;

/**
 * No crash reporting: crashes go to the system as usual.
 */
public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
