/*
 * Puts plain text on the primary clip under the label "text" and shows a short toast confirming
 * the copy.
 */
package com.client.ytkorean.library_base.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the clipboard and says so.
 */
public class CopyStringUtils {

    public static void CopyString(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // When the clipboard service is unavailable, nothing is copied and no toast is shown.
        if (manager != null) {
            manager.setPrimaryClip(ClipData.newPlainText("text", text));
            ToastUtil.showToastShort(context, "已复制");
        }
    }
}
