/*
 * Builds its layout in code on first show, then only passes a rating on to the listener when at
 * least one star is set. The caller registers a listener, shows the dialog, and may call reset to
 * reuse it. The rating bar and comment box exist only after onCreate has run.
 */
package com.client.ytkorean.netschool.ui.my.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.Toast;

/**
 * Rates a lesson: one to five stars and an optional comment. Submit hands the star count (as a
 * decimal string) and the comment to the listener.
 */
public class EvaluateDialog extends Dialog {

    public interface OnEvaluateDialogClickListener {
        void onEvaluate(String score, String content);
    }

    public RatingBar ratingBar;
    public EditText etContent;
    /**
     * Optional; when it is null, submit still checks the rating but then does nothing.
     */
    public OnEvaluateDialogClickListener listener;

    public EvaluateDialog(Context context) {
        super(context);
    }

    public void setOnEvaluateDialogClickListener(OnEvaluateDialogClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("课程评价");
        // Converts 16 dp to pixels, e.g. a density of 2.0 gives 32 px of padding on every side.
        int padding = (int) (16 * getContext().getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(padding, padding, padding, padding);
        ratingBar = new RatingBar(getContext());
        ratingBar.setNumStars(5);
        // Whole-star steps keep getRating at values such as 3.0, so the int cast in submit loses
        // nothing.
        ratingBar.setStepSize(1);
        root.addView(ratingBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        etContent = new EditText(getContext());
        etContent.setHint("说说你对这节课的评价");
        root.addView(etContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button submit = new Button(getContext());
        submit.setText("提交");
        submit.setOnClickListener(v -> submit());
        root.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public final void submit() {
        int score = (int) ratingBar.getRating();
        // Zero stars means nothing was picked: show a toast and return without calling the
        // listener.
        if (score <= 0) {
            Toast.makeText(getContext(), "请先打分", Toast.LENGTH_SHORT).show();
            return;
        }
        if (listener != null) {
            // The score goes out as a decimal string, e.g. 4 stars become "4"; the comment is
            // trimmed and may be empty.
            listener.onEvaluate(String.valueOf(score), etContent.getText().toString().trim());
        }
    }

    /** Clears the stars and the comment, for a new rating. */
    public void reset() {
        // The views are created in onCreate, so before the first show this does nothing.
        if (ratingBar != null) {
            ratingBar.setRating(0);
            etContent.setText("");
        }
    }
}
