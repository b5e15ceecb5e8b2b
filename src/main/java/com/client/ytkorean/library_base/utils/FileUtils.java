/*
 * Checks and deletes files by path, looks up MIME types by extension, and finds pictures saved by
 * DownloadUtil.downloadPicture using the same folder and file-name rule.
 */
package com.client.ytkorean.library_base.utils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Locale;

/**
 * File checks, deletion, MIME types and the local copies of downloaded pictures.
 */
public class FileUtils {

    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        // Directories are never deleted: true only for a regular file whose delete succeeds.
        return file.isFile() && file.delete();
    }

    /** The MIME type from the file's extension ("*&#47;*" when unknown). */
    public static String getMIMEType(File file) {
        String name = file.getName();
        // Only the text after the last dot counts, lower-cased with Locale.ROOT so "Clip.MP4" maps
        // like "clip.mp4". A name with no dot gets the wildcard type.
        int dot = name.lastIndexOf('.');
        String type = null;
        if (dot >= 0) {
            String extension = name.substring(dot + 1).toLowerCase(Locale.ROOT);
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            if (type == null) {
                type = fallbackMimeType(extension);
            }
        }
        return type == null ? "*/*" : type;
    }

    /**
     * Used only when the platform map has no entry. Video types reuse the extension, so "m3u8"
     * gives "video/m3u8"; any other extension returns null, which getMIMEType turns into the
     * wildcard.
     */
    public static String fallbackMimeType(String extension) {
        switch (extension) {
            case "mp4": case "3gp": case "mov": case "m3u8": return "video/" + extension;
            case "jpg": case "jpeg": return "image/jpeg";
            case "png": case "gif": case "webp": return "image/" + extension;
            case "apk": return "application/vnd.android.package-archive";
            default: return null;
        }
    }

    /** The local copy of the picture at url saved by DownloadUtil.downloadPicture, or null. */
    public static File getCacheFile(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Rebuilds the path from DownloadUtil.pictureDir and fileName, so it must stay in step
        // with downloadPicture's naming. An empty file counts as absent, matching the skipIfExists
        // rule.
        File file = new File(DownloadUtil.pictureDir(), DownloadUtil.fileName(url));
        return file.exists() && file.length() > 0 ? file : null;
    }
}
