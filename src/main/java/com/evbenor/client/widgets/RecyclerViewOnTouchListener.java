package com.evbenor.client.widgets;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Tells single taps (after the double-tap window), double taps, long presses and touch-downs on a
 * view apart, while leaving the touches to the view itself (so a pager still swipes).
 */
public class RecyclerViewOnTouchListener implements View.OnTouchListener {

    public interface OnClickListener {
        /** The tap's x and y in the view. */
        void onSingleClick(int x, int y);

        void onLongPress(MotionEvent e);

        void onDown(MotionEvent e);

        void onDoubleClick(MotionEvent e);
    }

    private final GestureDetector detector;

    public RecyclerViewOnTouchListener(Context context, final OnClickListener listener) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                listener.onDown(e);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                listener.onSingleClick((int) e.getX(), (int) e.getY());
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                listener.onDoubleClick(e);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                listener.onLongPress(e);
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
