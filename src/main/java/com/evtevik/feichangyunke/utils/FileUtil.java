/*
 * Keeps two stores under the same key names: strings and flags in the private SharedPreferences
 * file "app_config", and Java-serialized objects as files named by the key in the app's internal
 * files dir. remove clears a key from both stores at once, and LogoutUtils.logout uses it that
 * way.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Saved settings (strings and flags) and saved objects of the app.
 */
public class FileUtil {

    private static final String PREFS = "app_config";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void saveString(Context context, String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        prefs(context).edit().putString(key, value).apply();
    }

    /** "" when nothing is saved under key. */
    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // false when nothing is saved under key.
        return prefs(context).getBoolean(key, false);
    }

    /** Writes object to the app's files under key, replacing what was there. */
    public static void saveSerializable(Context context, String key, Serializable object) {
        // The key becomes the file name, so it must be a valid name inside the files dir. The
        // stream is closed on every path. Any failure is printed and then dropped, so the caller
        // gets no signal.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The object saved under key, or null when there is none or it can't be read. */
    public static Object readSerializable(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // The result is an Object that the caller must cast to the type it saved.
            return in.readObject();
        } catch (Exception e) {
            // Any failure here, a stream that is not readable as a saved object included, gives
            // null, the same as a missing file.
            e.printStackTrace();
            return null;
        }
    }

    /** Removes what is saved under these keys, settings and objects. */
    public static void remove(Context context, String... keys) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : keys) {
            editor.remove(key);
            // Deleting a file that isn't there just returns false, so keys that were only ever
            // settings are fine here.
            new File(context.getFilesDir(), key).delete();
        }
        // One apply commits the removal of every key together.
        editor.apply();
    }
}
