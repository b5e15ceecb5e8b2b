/*
 * Draws a heart inside the padding, filled when liked and outlined otherwise, and toggles itself
 * on its own click. A click flips the state, bounces only when turning on, and then tells the
 * OnLikeListener which way it went. setLiked changes the state without bouncing or notifying.
 */
package com.evbenor.client.widgets.like;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A heart that the user taps to like (filled red) or unlike (white outline), with a short bounce.
 */
public class LikeButton extends View implements View.OnClickListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path heart = new Path();
    private boolean liked;
    private OnLikeListener onLikeListener;

    public LikeButton(Context context) {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke width only matters for the outline, which is drawn in STROKE style when not
        // liked.
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
        setOnClickListener(this);
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
        invalidate();
    }

    public void setOnLikeListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    @Override
    public void onClick(View v) {
        setLiked(!liked);
        if (liked) {
            playAnimation();
        }
        if (onLikeListener != null) {
            if (liked) {
                onLikeListener.liked(this);
            } else {
                onLikeListener.unLiked(this);
            }
        }
    }

    /** The like bounce: grow a little and settle back. */
    public void playAnimation() {
        // Cancelling and resetting the scale lets a quick second like restart the bounce from
        // normal size.
        animate().cancel();
        setScaleX(1f);
        setScaleY(1f);
        // Grows to 130% in 150 ms and then, in the end action, shrinks back in another 150 ms.
        animate().scaleX(1.3f).scaleY(1.3f).setDuration(150)
                .withEndAction(() -> animate().scaleX(1f).scaleY(1f).setDuration(150).start()).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // The heart fits a square 90% of the smaller inner side, centred; a 40×40 view without
        // padding gives s = 36 at x = y = 2.
        float s = Math.min(w, h) * 0.9f;
        float x = getPaddingLeft() + (w - s) / 2;
        float y = getPaddingTop() + (h - s) / 2;
        heart.reset();
        heart.moveTo(x + s / 2, y + s * 0.9f);
        // In that example, two curves run from the bottom tip (20, 34.4), bulge out past the
        // square's sides and meet at the top notch (20, 11).
        heart.cubicTo(x - s * 0.1f, y + s * 0.45f, x + s * 0.15f, y - s * 0.05f, x + s / 2, y + s * 0.25f);
        heart.cubicTo(x + s * 0.85f, y - s * 0.05f, x + s * 1.1f, y + s * 0.45f, x + s / 2, y + s * 0.9f);
        heart.close();
        paint.setColor(liked ? Color.rgb(0xFF, 0x3B, 0x5C) : Color.WHITE);
        paint.setStyle(liked ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawPath(heart, paint);
    }
}
