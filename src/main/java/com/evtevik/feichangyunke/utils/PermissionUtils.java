/*
 * Holds the runtime permissions requested at start as one public static array, in the order they
 * are asked.
 */
package com.evtevik.feichangyunke.utils;

import android.Manifest;

/**
 * The permissions asked for at start: storage first, then location, microphone and camera.
 */
public class PermissionUtils {

    public static String[] permission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };
}
