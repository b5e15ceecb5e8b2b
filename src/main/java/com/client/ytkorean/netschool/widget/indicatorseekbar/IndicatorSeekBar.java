/*
 * Installs its own SeekBar listener at construction and sends each event two ways. Progress
 * changes update the label of an enclosing IndicatorStayLayout, and all three events are forwarded
 * to the OnSeekChangeListener when one is set.
 */
package com.client.ytkorean.netschool.widget.indicatorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * A seek bar from min to max that reports to an OnSeekChangeListener and shows the current value
 * in the IndicatorStayLayout holding it.
 */
public class IndicatorSeekBar extends SeekBar {

    /**
     * May be null; every forwarding step checks it first.
     */
    public OnSeekChangeListener seekChangeListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Register through setOnSeekChangeListener. Calling setOnSeekBarChangeListener would
        // replace this listener and stop both the label updates and the forwarding.
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only a direct parent of that type is updated; inside any other container the bar
                // just forwards events.
                if (getParent() instanceof IndicatorStayLayout) {
                    ((IndicatorStayLayout) getParent()).showProgress(IndicatorSeekBar.this);
                }
                if (seekChangeListener != null) {
                    seekChangeListener.onSeeking(new SeekParams(IndicatorSeekBar.this, progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }
}
