/*
 * Checks whether WeChat, QQ or TIM is installed by looking for its package name among the
 * installed packages.
 */
package com.evbenor.client.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.List;

/**
 * Whether the WeChat or QQ app is installed, so share buttons can fall back to a hint.
 */
public class IsInstallWeChatOrAliPay {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static boolean isWeixinAvilible(Context context) {
        return isInstalled(context, WECHAT_PACKAGE);
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either QQ or TIM counts as a QQ client.
        return isInstalled(context, "com.tencent.mobileqq") || isInstalled(context, "com.tencent.tim");
    }

    /**
     * Does an exact, case-sensitive match over the full list of installed packages on each call; a
     * null list counts as not installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                if (packageName.equals(info.packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}
