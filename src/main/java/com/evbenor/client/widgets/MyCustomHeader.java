/*
 * Builds the pull-to-refresh header in code, as a centred row of a spinner and a status line. The
 * PtrFrameLayout calls the PtrUIHandler methods as the refresh moves through its stages. These
 * methods switch the spinner on or off and change the text from "pull to refresh" to "release to
 * refresh", "refreshing" and "refresh complete".
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * The pull-to-refresh header: a spinner while refreshing and a line saying what releasing will do.
 */
public class MyCustomHeader extends LinearLayout implements PtrUIHandler {

    private final ProgressBar progress;
    private final TextView text;

    public MyCustomHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // All sizes come from this 14dp value. On a screen with density 2 it is 28px, which gives
        // a 42px spinner and 14px of space before the text.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        setPadding(0, pad, 0, pad);
        progress = new ProgressBar(context);
        int size = pad * 3 / 2;
        addView(progress, new LayoutParams(size, size));
        text = new TextView(context);
        text.setTextColor(Color.GRAY);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        text.setPadding(pad / 2, 0, 0, 0);
        addView(text);
        // Called with null so the header shows the idle state before the frame first uses it;
        // these methods never read frame.
        onUIReset(null);
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        progress.setVisibility(GONE);
        text.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        progress.setVisibility(GONE);
        text.setText("下拉刷新");
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        progress.setVisibility(VISIBLE);
        text.setText("正在刷新...");
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        progress.setVisibility(GONE);
        text.setText("刷新完成");
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The text changes only before the refresh starts and while the finger is down. It
        // switches to "release to refresh" once the pull reaches the refresh offset.
        if (status == PtrFrameLayout.PTR_STATUS_PREPARE && isUnderTouch) {
            text.setText(indicator.getCurrentPosY() >= indicator.getOffsetToRefresh() ? "释放立即刷新" : "下拉刷新");
        }
    }
}
