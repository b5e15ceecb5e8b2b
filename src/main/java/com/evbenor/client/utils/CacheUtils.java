/*
 * Measures and empties the app's internal and external cache folders, and formats byte counts as
 * text. Sizes are summed recursively over every file. Clearing deletes everything inside each
 * cache folder but keeps the folders themselves.
 */
package com.evbenor.client.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's cache folders, and byte sizes as text.
 */
public class CacheUtils {

    /** Internal plus external cache size, formatted. */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // getExternalCacheDir can return null, for example when external storage is unavailable;
        // getFolderSize counts that as 0.
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Empties a folder. Subfolders are emptied first because File.delete fails on a non-empty
     * folder; files that fail to delete are skipped without an error.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** A byte count in the largest fitting unit, e.g. 1536 gives "1.50KB". */
    public static String getFormatSize(double bytes) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024;
        if (value < 1) {
            return (long) bytes + "Byte";
        }
        int unit = 0;
        // Divides until the value is under 1024 or the unit reaches TB. For example, 3145728 bytes
        // gives 3072 and then 3, so the result is "3.00MB"; 500 bytes is under 1 KB and returns
        // "500Byte" at 609.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return round(value) + units[unit];
    }

    /** A byte count in kilobytes, e.g. 512 gives "0.50KB". */
    public static String getFormatKbSize(double bytes) {
        return round(bytes / 1024) + "KB";
    }

    private static String round(double value) {
        // Going through Double.toString rounds the short decimal form, not the exact binary value,
        // so 1.005 rounds half-up to 1.01.
        return new BigDecimal(Double.toString(value)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
