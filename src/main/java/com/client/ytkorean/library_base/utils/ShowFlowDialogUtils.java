package com.client.ytkorean.library_base.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * The floating "live course on now" prompt.
 */
public class ShowFlowDialogUtils {

    /** Shows the title with a "go" button that runs onGo; cancelable says whether it can be dismissed. */
    public static AlertDialog showOrderDialog(Activity activity, boolean cancelable, String title, View.OnClickListener onGo) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(title)
                .setCancelable(cancelable)
                .setPositiveButton("去看看", (d, which) -> {
                    if (onGo != null) {
                        onGo.onClick(null);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        return dialog;
    }
}
