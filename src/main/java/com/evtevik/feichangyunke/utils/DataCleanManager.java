/*
 * Walks the app's cache directories recursively. getFolderSize sums file lengths for the size
 * text, and deleteDir removes contents depth-first. The external cache is included only while
 * external storage reports mounted. A null or missing directory counts as 0 bytes and needs no
 * deleting.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size as text and clearing it. The cache is the internal cache dir and,
 * when external storage is mounted, the external cache dir.
 */
public class DataCleanManager {

    /** The cache size as text, e.g. "0K", "1.2MB". */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir may give null; getFolderSize then adds 0.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /** Deletes what dir holds; the dir itself stays. */
    private static void deleteDir(File dir) {
        // Covers a null external cache dir and a path that is a plain file.
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        // listFiles gives null when the directory can't be read; nothing is deleted then.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // A subdirectory is emptied first, because File.delete removes only empty
                // directories.
                deleteDir(file);
            }
            // The result is not checked: an entry that can't be deleted stays, and the loop goes
            // on.
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        // A plain file counts its length; a directory counts the sum of its entries.
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * Each unit is 1024 of the one below: 1,258,291 bytes is 1228.8 KB, then 1.2 MB, giving
     * "1.2MB".
     */
    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Anything under 1024 bytes, 0 included, gives "0K", with a different suffix from the
            // "KB" case.
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return round(kiloByte) + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return round(megaByte) + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return round(gigaByte) + "GB";
        }
        return round(teraBytes) + "TB";
    }

    private static String round(double value) {
        // Going through Double.toString rounds the shown decimal, not the binary value: 1.15
        // becomes "1.2" half-up, where the raw double would give 1.1. toPlainString keeps exponent
        // notation out.
        return new BigDecimal(Double.toString(value)).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
