/*
 * Tells whether a path names an existing file or directory.
 */
package com.evtevik.feichangyunke.utils;

import java.io.File;

/**
 * Files on the device.
 */
public class FileUtils {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }
}
