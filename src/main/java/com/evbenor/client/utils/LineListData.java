package com.evbenor.client.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A waveform: one loudness value (0..1) per slice of an audio track, in playing order.
 */
public class LineListData {

    private final List<Float> points = new ArrayList<>();

    public List<Float> getPoints() {
        return points;
    }

    public void add(float value) {
        points.add(Math.max(0f, Math.min(1f, value)));
    }
}
