/*
 * A single shared instance clears the session's saved keys through FileUtil.remove, then blanks
 * the matching static fields on MyApplication.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;

import com.evtevik.feichangyunke.MyApplication;

/**
 * Ends the student's session on this device.
 */
public class LogoutUtils {

    private static final LogoutUtils instance = new LogoutUtils();

    public static LogoutUtils getInstance() {
        return instance;
    }

    /** Forgets the token, the chosen school and the student, saved and in memory. */
    public void logout(Context context) {
        // Each key is removed both from the settings and as a saved-object file.
        FileUtil.remove(context, "token", "ids", "user_id", "schoolname", "schoolurl");
        // The in-memory values become empty strings, not null.
        MyApplication.TOKEN = "";
        MyApplication.IDS = "";
        MyApplication.PERIODID = "";
    }
}
