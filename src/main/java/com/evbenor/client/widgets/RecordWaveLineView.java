/*
 * Draws two zigzag traces from LineListData point lists across the full width, the reference first
 * so the recording is painted on top. Each setter stores its data and redraws; a null list, or one
 * with fewer than two points, draws nothing for that trace.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evbenor.client.utils.LineListData;

import java.util.List;

/**
 * Two waveforms over each other: the model recording (right data, green) and the user's own
 * recording (record data, orange), each stretched across the width.
 */
public class RecordWaveLineView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineListData recordData;
    private LineListData rightData;

    public RecordWaveLineView(Context context) {
        this(context, null);
    }

    public RecordWaveLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setRecordData(LineListData data) {
        recordData = data;
        invalidate();
    }

    public void setRightData(LineListData data) {
        rightData = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawLine(canvas, rightData, Color.rgb(0x4C, 0xAF, 0x50));
        drawLine(canvas, recordData, Color.rgb(0xFF, 0x98, 0x00));
    }

    private void drawLine(Canvas canvas, LineListData data, int color) {
        if (data == null || data.getPoints().size() < 2) {
            return;
        }
        List<Float> points = data.getPoints();
        float mid = getHeight() / 2f;
        // Spreads the points evenly so the first sits at x = 0 and the last at the right edge; 5
        // points on 400px are 100px apart.
        float step = getWidth() / (float) (points.size() - 1);
        paint.setColor(color);
        for (int i = 1; i < points.size(); i++) {
            // Point j is placed at mid plus or minus its value times half the height, alternating
            // sides by j's parity, so consecutive points swing across the middle line; a value of
            // 1 reaches the top or bottom edge.
            float sign = i % 2 == 0 ? 1 : -1;
            canvas.drawLine(step * (i - 1), mid - sign * points.get(i - 1) * mid, step * i, mid + sign * points.get(i) * mid, paint);
        }
    }
}
