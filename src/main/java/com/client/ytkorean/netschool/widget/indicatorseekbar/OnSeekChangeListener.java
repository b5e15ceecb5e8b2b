package com.client.ytkorean.netschool.widget.indicatorseekbar;

/**
 * Callbacks of an IndicatorSeekBar: every change, and the start and end of a drag.
 */
public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
