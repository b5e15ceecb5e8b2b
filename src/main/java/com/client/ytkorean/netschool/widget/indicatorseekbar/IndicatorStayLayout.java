/*
 * Stacks a centred label and the seek bar vertically. The bar calls showProgress on each progress
 * change, so the label follows it.
 */
package com.client.ytkorean.netschool.widget.indicatorseekbar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Holds an IndicatorSeekBar and keeps its current value shown in a label above it.
 */
public class IndicatorStayLayout extends LinearLayout {

    public final TextView indicator;

    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setTextColor(Color.parseColor("#5d68ff"));
        indicator.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added in the constructor, before any children from XML, so the label sits at index 0
        // above the bar.
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void showProgress(IndicatorSeekBar seekBar) {
        // Shows the raw progress, e.g. progress 42 reads "42".
        indicator.setText(String.valueOf(seekBar.getProgress()));
    }
}
