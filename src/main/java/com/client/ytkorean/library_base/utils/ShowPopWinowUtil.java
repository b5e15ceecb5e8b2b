/*
 * Builds the loading dialog for fragments and lets the user pick where a link is shared before
 * handing it to WxShareUtil.shareWebpage. The fragment overloads pass the fragment's activity as
 * the context.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.android.tu.loadingdialog.LoadingDialog;

/**
 * Loading dialog and link-share chooser for the library screens.
 */
public class ShowPopWinowUtil {

    public static LoadingDialog initDialogNew(Fragment fragment) {
        // Returned without being shown; the caller shows and dismisses it.
        return new LoadingDialog.Builder(fragment.getActivity())
                .setMessage("加载中...").setCancelable(true).setCancelOutside(false).create();
    }

    public static void showShareLink(Fragment fragment, String url, String title, String desc, int iconRes) {
        showShareLink(fragment.getActivity(), url, title, desc, iconRes);
    }

    /** Asks where to share the link (a WeChat chat or moments) and shares it there. */
    public static void showShareLink(Context context, String url, String title, String desc, int iconRes) {
        // A null context or a finishing activity skips the chooser.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        // List index 0 (chat) maps to scene 1 and index 1 (moments) to scene 2, the numbering
        // WxShareUtil.toWxScene expects.
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "朋友圈"}, (dialog, which) ->
                        WxShareUtil.shareWebpage(context, title, desc, url, iconRes, which == 0 ? 1 : 2))
                .setNegativeButton("取消", null)
                .show();
    }
}
