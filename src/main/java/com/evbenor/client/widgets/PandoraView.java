/*
 * Draws an endless row of faint dots whose horizontal phase follows an offset, shown at half that
 * offset so the strip moves slower than the content. The owner feeds it gesture callbacks with
 * GestureDetector's signatures: scrolls move the offset at once, while flings and snaps start a
 * decelerating ValueAnimator from the current offset. A new touch-down or tap cancels the running
 * animator, and every change goes through moveTo, which redraws.
 */
package com.evbenor.client.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A strip of dots under the intro pages that follows the user's swipes at half speed (a parallax
 * layer): it moves with scrolls and flings and glides by the distance the page list snaps.
 */
public class PandoraView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float offset;
    private ValueAnimator animator;

    public PandoraView(Context context) {
        this(context, null);
    }

    public PandoraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
    }

    /** The page list is snapping by distance pixels: glide along. */
    public void setSnapDistance(int distance) {
        // The distance is negated so the strip moves the same way as content that scrolls by that
        // distance; the glide takes 300 ms.
        animateBy(-distance, 300);
    }

    /**
     * Stops any glide so the finger takes over from the current offset.
     */
    public void onDown(MotionEvent e) {
        if (animator != null) {
            animator.cancel();
        }
    }

    public void onSingleTapUp(MotionEvent e) {
        // A zero delta only cancels the running animator and starts nothing.
        animateBy(0, 0);
    }

    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the previous x minus the new x, so subtracting it follows the finger.
        moveTo(offset - distanceX);
    }

    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Glides by a tenth of the fling speed over 400 ms; 2000 px/s moves the offset 200 px,
        // which is 100 px on screen.
        animateBy(velocityX * 0.1f, 400);
    }

    private void animateBy(float delta, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        if (delta == 0) {
            return;
        }
        animator = ValueAnimator.ofFloat(offset, offset + delta);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> moveTo((float) a.getAnimatedValue()));
        animator.start();
    }

    private void moveTo(float newOffset) {
        offset = newOffset;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = 24 * density;
        float radius = 3 * density;
        // The remainder keeps the phase within one gap. It is negative for a negative offset,
        // which is why the loop starts one gap further left, so the left edge stays covered either
        // way.
        float shift = (offset / 2) % gap;
        for (float x = shift - gap; x < getWidth() + gap; x += gap) {
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
