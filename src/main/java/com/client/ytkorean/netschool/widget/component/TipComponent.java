/*
 * Supplies the guide library with a bubble view and its placement. getView builds a fresh TextView
 * on each call, the anchor comes from the constructor, and the fit, x offset and y offset are
 * fixed.
 */
package com.client.ytkorean.netschool.widget.component;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.widgets.guideview.Component;

/**
 * A guide bubble: a rounded white label with the tip text, placed beside the highlighted view.
 */
public class TipComponent implements Component {

    public final String tip;
    /**
     * One of the Component anchor constants, such as the ANCHOR_BOTTOM or ANCHOR_TOP the step
     * subclasses pass.
     */
    public final int anchor;

    public TipComponent(String tip, int anchor) {
        this.tip = tip;
        this.anchor = anchor;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        TextView textView = new TextView(inflater.getContext());
        textView.setText(tip);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // This is 12 dp in pixels: at density 3.0 it gives 36 px of padding on the sides and 18 px
        // on top and bottom, and 36 px is also the corner radius.
        int padding = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(padding);
        textView.setBackground(background);
        return textView;
    }

    @Override
    public int getAnchor() {
        return anchor;
    }

    @Override
    public int getFitPosition() {
        return FIT_CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 10;
    }
}
