/*
 * Advances the pager one page every INTERVAL_MS, from a Runnable posted on the view. schedule
 * keeps at most one such callback pending, and only while the view is attached. Attaching,
 * releasing a touch, and setCurrentPosition all restart the countdown; touching down and detaching
 * cancel it.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A banner pager that moves to the next page every few seconds while it is on screen and not
 * being touched.
 */
public class AutoViewPager extends ViewPager {

    public static final long INTERVAL_MS = 4000;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With one page or none the pager does not move, but the timer keeps running. The
            // modulo wraps to the start: with 3 pages, page 2 goes to 0.
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // Re-posting itself keeps the cycle running without any outside call.
            schedule();
        }
    };

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentPosition(int position, boolean smoothScroll) {
        setCurrentItem(position, smoothScroll);
        // Restarts the countdown, so the next automatic move comes a full interval after a manual
        // jump.
        schedule();
    }

    private void schedule() {
        // Removing first means repeated calls never stack several pending callbacks, which would
        // otherwise make the pager move more often.
        removeCallbacks(next);
        if (isAttachedToWindow()) {
            postDelayed(next, INTERVAL_MS);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed before the detach, so the posted Runnable no longer runs for a view that is off
        // screen.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the pager stops automatic paging. The timer starts again on release or
        // cancel, so the next move comes one interval after the touch ends.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(next);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
