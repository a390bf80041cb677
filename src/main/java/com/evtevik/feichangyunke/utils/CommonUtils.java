/*
 * Static helpers: the app's own version code as text, and an empty check for strings.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * Small helpers shared by the screens.
 */
public class CommonUtils {

    /** The installed app's version code, "0" when it can't be read. */
    public static String getAppVersionCode(Context context) {
        try {
            // Reads this package's info and turns the int code into text, e.g. 12 becomes "12".
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }

    public static boolean isEmpty(String str) {
        // True for both null and "".
        return TextUtils.isEmpty(str);
    }
}
