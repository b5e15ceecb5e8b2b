package com.evbenor.client.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.evbenor.client.common.Constants;
import com.evbenor.client.common.MyApplication;

import java.io.File;

/**
 * App facts and actions: version name, download folders, APK install, WeChat presence.
 */
public class AppUtils {

    /** The installed version name, or "" when it can't be read. */
    public static String getVersion() {
        Context context = MyApplication.getInstance();
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Folder for downloaded APKs, created on demand; ends with a separator. */
    public static String getApkDir() {
        return ensureDir(Constants.apkDir);
    }

    /** Folder for saved pictures, created on demand; ends with a separator. */
    public static String getPictureDri() {
        return ensureDir(Constants.imageDir);
    }

    private static String ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }

    /** Opens the system installer on the APK (through the app's FileProvider on Android 7+). */
    public static void installationApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    public static boolean isWeixinAvilible(Context context) {
        return IsInstallWeChatOrAliPay.isWeixinAvilible(context);
    }
}
