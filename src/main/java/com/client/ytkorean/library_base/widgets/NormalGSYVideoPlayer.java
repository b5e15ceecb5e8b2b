/*
 * Extends the GSY standard player with two additions. After each tap that toggles the controls, a
 * listener is told whether they are now showing. A 2.0X label is pinned to the top-right corner
 * and stays hidden until setSpeedSignViewVisible(true) is called.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.ControlViewListener;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * The course player: reports its controls showing or hiding, and shows a "2.0X" sign while
 * double speed is on.
 */
public class NormalGSYVideoPlayer extends StandardGSYVideoPlayer {
    public ControlViewListener listener;
    public TextView speedSignView;

    public NormalGSYVideoPlayer(Context context) {
        super(context);
    }

    public NormalGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        speedSignView = new TextView(context);
        speedSignView.setText("2.0X");
        speedSignView.setTextColor(Color.WHITE);
        speedSignView.setVisibility(GONE);
        // Added after super.init so the label is laid over the base player's views.
        addView(speedSignView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setListener(ControlViewListener listener) {
        this.listener = listener;
    }

    public void setSpeedSignViewVisible(boolean visible) {
        speedSignView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    protected void onClickUiToggle() {
        super.onClickUiToggle();
        if (listener != null) {
            // The start button's visibility is read after super has toggled the controls and is
            // used as the signal for whether the control layer is now shown.
            listener.onControlViewVisibilityChanged(mStartButton.getVisibility() == VISIBLE);
        }
    }
}
