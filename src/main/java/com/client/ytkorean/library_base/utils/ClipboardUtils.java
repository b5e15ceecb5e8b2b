/*
 * Reads the first clip item's text as a string and hands it to a listener through a post on the
 * decor view. When the activity lacks window focus, the read waits for focus through a one-shot
 * focus listener.
 */
package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reads the clipboard once the window has focus (Android only allows it then).
 */
public class ClipboardUtils {

    public interface OnClipboardTextListener {
        void onText(String text);
    }

    public static void getClipboardText(Activity activity, OnClipboardTextListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // The listener always gets a string: "" when there is no clip, when the clip has no items,
        // or when the first item has no text.
        Runnable read = () -> {
            ClipboardManager manager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            String text = "";
            if (manager != null && manager.hasPrimaryClip()) {
                ClipData clip = manager.getPrimaryClip();
                if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                    text = clip.getItemAt(0).getText().toString();
                }
            }
            listener.onText(text);
        };
        // Posting even when focus is already held runs the read later on the UI thread, so the
        // listener is invoked asynchronously in both branches.
        if (activity.hasWindowFocus()) {
            decorView.post(read);
        } else {
            decorView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
                @Override
                public void onWindowFocusChanged(boolean hasFocus) {
                    if (hasFocus) {
                        // Removed before posting, so later focus changes trigger no second read.
                        // If focus never arrives, the listener is never called.
                        decorView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                        decorView.post(read);
                    }
                }
            });
        }
    }
}
