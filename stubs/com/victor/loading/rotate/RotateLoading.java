// Stand-in for the RotateLoading spinner library (com.victor.loading.rotate.RotateLoading): two
// arcs that turn while started; nothing is drawn while stopped.
package com.victor.loading.rotate;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class RotateLoading extends View {
    private static final long FRAME_MS = 16;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private boolean started;
    private float angle;

    private final Runnable spin = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            angle = (angle + 10) % 360;
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public RotateLoading(Context context) {
        this(context, null);
    }

    /**
     * The loading attributes in attrs are not read, so width and colour come only from the code
     * here. The library takes its loading width, colour and speed from XML.
     */
    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        started = true;
        removeCallbacks(spin);
        post(spin);
    }

    public void stop() {
        started = false;
        removeCallbacks(spin);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(spin);
            post(spin);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(spin);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!started) return;
        float inset = paint.getStrokeWidth();
        arc.set(inset, inset, getWidth() - inset, getHeight() - inset);
        // Both arcs keep a fixed 90-degree sweep and have no shadow. The library's arcs grow and
        // shrink as they turn and are drawn over a shadow.
        canvas.drawArc(arc, angle, 90, false, paint);
        canvas.drawArc(arc, angle + 180, 90, false, paint);
    }
}
