/*
 * Puts a WeChat id on the clipboard, then starts WeChat through its launch intent and shows a
 * toast with the result.
 */
package com.evbenor.client.utils;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Copies a WeChat id to the clipboard and opens WeChat so the user can paste it.
 */
public class WxUtil {

    public static void copyWxAndOpen(Context context, String wxId) {
        // The id is copied first, so the user can paste it later even when WeChat cannot be
        // opened.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("wx", wxId));
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(IsInstallWeChatOrAliPay.WECHAT_PACKAGE);
        // A null launch intent means WeChat is not installed. The copy has already been made, so
        // the toast says so and also asks the user to install WeChat.
        if (intent == null) {
            Toast.makeText(context, "微信号已复制，请先安装微信", Toast.LENGTH_SHORT).show();
            return;
        }
        // The flag is needed because the context may not be an activity, for example the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            Toast.makeText(context, "微信号已复制", Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "微信号已复制，请先安装微信", Toast.LENGTH_SHORT).show();
        }
    }
}
