/*
 * Builds a dialog in code: a white vertical column with an optional title row, a ListView of the
 * given strings and a cancel row, with the window pinned to the bottom at full width. Picking an
 * item dismisses the dialog and then passes its position to the listener. The cancel row and a
 * touch outside only dismiss.
 */
package com.evbenor.client.widgets.selectDiglog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

/**
 * A bottom sheet listing choices (optionally under a title) with a cancel row. Picking a choice
 * closes the sheet and reports the position.
 */
public class SelectDialog extends Dialog {

    public interface SelectDialogListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> items) {
        // No title is shown, so the grey title colour goes unused.
        this(activity, theme, listener, items, null, Color.GRAY);
    }

    public SelectDialog(Activity activity, int theme, SelectDialogListener listener, List<String> items, String title) {
        this(activity, theme, listener, items, title, Color.GRAY);
    }

    /** titleColor colours the title row. */
    public SelectDialog(Activity activity, int theme, final SelectDialogListener listener, List<String> items, String title, int titleColor) {
        super(activity, theme);
        setOwnerActivity(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // A null or empty title adds no title row.
        if (!TextUtils.isEmpty(title)) {
            TextView titleView = row(activity, title, titleColor);
            root.addView(titleView);
        }
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The dialog is dismissed before the listener runs, so it closes whatever the listener
            // does; a null listener just closes it.
            dismiss();
            if (listener != null) {
                listener.onItemClick(parent, view, position, id);
            }
        });
        root.addView(list);
        // Closes without calling the listener, so a caller gets no item callback on cancel.
        TextView cancel = row(activity, "取消", Color.BLACK);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Bottom gravity with full width and content height makes the window a sheet along the
            // screen's foot.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }

    /**
     * Builds one centred 16sp text row, used for both the title and the cancel row.
     */
    private static TextView row(Activity activity, String text, int color) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setGravity(Gravity.CENTER);
        // Converts 14dp to pixels for this screen's density, for example 42px at density 3.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, activity.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
