/*
 * Draws a centred row of rounded bars, one per page, where the bar at the current position is
 * wider and opaque and the rest are narrow and half-transparent. setPosition stores the count and
 * index and asks for both a new measure and a redraw, because the measured width depends on the
 * count.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of page dots: one per page, the current one wide and white, the others small and faint.
 */
public class NewSplashIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int count;
    private int position;

    public NewSplashIndicatorView(Context context) {
        this(context, null);
    }

    public NewSplashIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    /** Shows count dots with the one at position marked. */
    public void setPosition(int count, int position) {
        this.count = count;
        this.position = position;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 14dp per dot plus 8dp, which is 8dp more than the row onDraw paints; for
        // example, 3 pages measure 50dp for a 42dp row, and onDraw centres that row.
        int width = (int) (count * 14 * density + 8 * density) + getPaddingLeft() + getPaddingRight();
        int height = (int) (10 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no pages nothing is drawn, though the measured width is still 8dp plus padding.
        if (count <= 0) {
            return;
        }
        float dot = 6 * density;
        float gap = 8 * density;
        float wide = 14 * density;
        // This is count narrow dots, count-1 gaps, and the extra width of the one wide dot; 3
        // pages give 18 + 16 + 8 = 42dp.
        float total = count * dot + (count - 1) * gap + (wide - dot);
        float x = (getWidth() - total) / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean current = i == position;
            float w = current ? wide : dot;
            paint.setColor(current ? Color.WHITE : Color.argb(0x80, 0xFF, 0xFF, 0xFF));
            // A corner radius of half the dot height rounds the ends into a pill, which is a
            // circle for a narrow dot.
            canvas.drawRoundRect(x, cy - dot / 2, x + w, cy + dot / 2, dot / 2, dot / 2, paint);
            x += w + gap;
        }
    }
}
