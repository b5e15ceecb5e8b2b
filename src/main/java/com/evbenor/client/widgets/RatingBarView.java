/*
 * Draws five stars in equal cells across the width, colouring the first starCount and greying the
 * rest. setStar clamps the count to 0..5 and can play a pop-in scale. Touches change the rating
 * only after setClickable(true) is called, because the constructor turns clicking off.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars, the first n filled. When clickable, a tap sets the rating.
 */
public class RatingBarView extends View {

    public static final int MAX = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private final float density;
    private int starCount;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(false);
    }

    /** Fills count stars (0..5); animate makes them pop in. */
    public void setStar(int count, boolean animate) {
        // Clamps the count, so 7 gives 5 and -1 gives 0.
        starCount = Math.max(0, Math.min(MAX, count));
        invalidate();
        if (animate) {
            // The stars start at 60% size and scale back to full size over 300 ms.
            setScaleX(0.6f);
            setScaleY(0.6f);
            animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (isClickable() && event.getActionMasked() == MotionEvent.ACTION_UP && getWidth() > 0) {
            // The rating is the touched cell plus one; a 500px width gives 100px cells, so x = 250
            // sets 3 stars. Touches past either edge are clamped by setStar.
            setStar((int) (event.getX() / (getWidth() / (float) MAX)) + 1, false);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * density);
        // Five 24dp stars with four 6dp gaps make 144dp by 24dp before the measure specs are
        // applied.
        setMeasuredDimension(resolveSize(size * MAX + (int) (6 * density) * (MAX - 1), widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) MAX;
        // The radius is 0.45 of the smaller of cell width and height, so each star spans 90% of
        // its cell.
        float r = Math.min(cell, getHeight()) * 0.45f;
        for (int i = 0; i < MAX; i++) {
            float cx = cell * i + cell / 2;
            float cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points a fifth of pi apart start straight up; even points sit on the outer
                // radius and odd ones on the inner 0.45 radius, which gives five tips.
                double angle = Math.PI / 2 + p * Math.PI / 5;
                float radius = p % 2 == 0 ? r : r * 0.45f;
                float x = cx + (float) (radius * Math.cos(angle));
                // Subtracted because canvas y grows downward.
                float y = cy - (float) (radius * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < starCount ? Color.rgb(0xFF, 0xC1, 0x07) : Color.rgb(0xDD, 0xDD, 0xDD));
            canvas.drawPath(star, paint);
        }
    }
}
