/*
 * Builds a plain dialog in code: a vertical layout with 20dp padding holding the message, a
 * horizontal progress bar and a tip line. Callers update it through the three setters. setProgress
 * also rewrites the tip with the percent, so a tip set with setTip lasts only until the next
 * progress update.
 */
package com.client.ytkorean.library_base.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A dialog with a message, a tip and a horizontal progress bar (0..100).
 */
public class DownloadProgressDialog extends Dialog {
    public final TextView messageView;
    public final TextView tipView;
    public final ProgressBar progressBar;

    public DownloadProgressDialog(Activity activity) {
        super(activity);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        messageView = new TextView(activity);
        messageView.setGravity(Gravity.CENTER);
        messageView.setText("正在下载");
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, setProgress takes a percent: 45 fills 45% of the bar, and ProgressBar
        // clamps values outside 0..100.
        progressBar.setMax(100);
        tipView = new TextView(activity);
        tipView.setGravity(Gravity.CENTER);
        layout.addView(messageView);
        layout.addView(progressBar);
        layout.addView(tipView);
        setContentView(layout);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The tip shows the raw argument, for example 45%, even when the bar has clamped it.
        tipView.setText(progress + "%");
    }
}
