/*
 * Extends AppCompatDialog so that, once created, its window hugs the bottom edge and spans the
 * full width, with its height following the content.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog that sits fully expanded at the bottom of the screen, full width.
 */
public class ExpandBottomSheetDialog extends AppCompatDialog {

    public ExpandBottomSheetDialog(Context context) {
        super(context);
    }

    public ExpandBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // The window is set up in onCreate, after the base dialog has built it, and this step is
        // skipped if the dialog has no window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
