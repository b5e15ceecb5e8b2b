/*
 * Shows a guide by adding a full-size MaskView to the activity's decor view. The mask dims the
 * window with black at builder.alpha, clears a hole over the target view, and places each
 * Component's view around the hole by its anchor and offsets. All settings come from the
 * GuideBuilder. maskView is set by show and cleared by dismiss, so show does nothing while a mask
 * is up and dismiss does nothing without one. The builder's visibility listener hears onShown
 * after the mask is attached and onDismiss after it is removed.
 */
package com.client.ytkorean.library_base.widgets.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The guide overlay over the whole window; a tap anywhere dismisses it.
 */
public class Guide {
    public final GuideBuilder builder;
    public MaskView maskView;

    public Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        // A second show while a mask is up is ignored rather than stacking masks.
        if (activity == null || activity.isFinishing() || maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        // Measured before the mask is attached. A target not yet laid out has zero size and gives
        // an empty hole. With no target view the rect stays empty at 0,0, and components are
        // placed from there.
        RectF target = targetRect(decor);
        maskView.target.set(target);
        float density = activity.getResources().getDisplayMetrics().density;
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Offsets are dp converted to px: 10 at density 3 moves the view 30px.
            int x = (int) (component.getXOffset() * density);
            int y = (int) (component.getYOffset() * density);
            switch (component.getAnchor()) {
                case Component.ANCHOR_TOP:
                    params.leftMargin = (int) target.left + x;
                    // Pins the view's bottom edge to the hole's top. Decor height 2000, hole top
                    // 600 and y 0 give a bottom margin of 1400. A positive y shrinks the margin,
                    // moving the view down as with the other anchors.
                    params.bottomMargin = decor.getHeight() - (int) target.top - y;
                    params.gravity = android.view.Gravity.BOTTOM | android.view.Gravity.START;
                    break;
                case Component.ANCHOR_LEFT:
                    // Mirrors ANCHOR_TOP sideways: the view's right edge sits at the hole's left
                    // through END gravity, and a positive x shifts it right.
                    params.rightMargin = decor.getWidth() - (int) target.left - x;
                    params.topMargin = (int) target.top + y;
                    params.gravity = android.view.Gravity.TOP | android.view.Gravity.END;
                    break;
                case Component.ANCHOR_RIGHT:
                    // With FrameLayout's default top-start gravity, these margins put the view's
                    // top-left corner at the hole's top-right corner, or at its top-left corner
                    // for ANCHOR_OVER.
                    params.leftMargin = (int) target.right + x;
                    params.topMargin = (int) target.top + y;
                    break;
                case Component.ANCHOR_OVER:
                    params.leftMargin = (int) target.left + x;
                    params.topMargin = (int) target.top + y;
                    break;
                // ANCHOR_BOTTOM and any unknown anchor place the view just below the hole, with
                // left edges aligned.
                default:
                    params.leftMargin = (int) target.left + x;
                    params.topMargin = (int) target.bottom + y;
                    break;
            }
            maskView.addView(view, params);
        }
        // Taps on the dim area, and on component views that do not handle clicks themselves, reach
        // this listener.
        maskView.setOnClickListener(v -> dismiss());
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        // Cleared before the listener runs, so the listener can call show again to start a new
        // guide.
        maskView = null;
        if (builder.onVisibilityChangedListener != null) {
            builder.onVisibilityChangedListener.onDismiss();
        }
    }

    /** The target's bounds in the window, grown by the padding. */
    public RectF targetRect(View decor) {
        RectF rect = new RectF();
        View target = builder.targetView;
        if (target != null) {
            int[] location = new int[2];
            int[] decorLocation = new int[2];
            target.getLocationInWindow(location);
            decor.getLocationInWindow(decorLocation);
            // Subtracting the decor's window position gives the target's position inside the
            // decor, which is the mask's coordinate space because the mask fills the decor.
            float left = location[0] - decorLocation[0];
            float top = location[1] - decorLocation[1];
            rect.set(left, top, left + target.getWidth(), top + target.getHeight());
            // A negative inset grows the rect: padding 10 turns 100x50 into 120x70.
            rect.inset(-builder.highTargetPadding, -builder.highTargetPadding);
        }
        return rect;
    }

    @SuppressLint("ViewConstructor")
    public class MaskView extends FrameLayout {
        public final RectF target = new RectF();
        public final Paint dimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            // CLEAR in onDraw needs an offscreen layer so it removes only the mask's own dim
            // pixels; the software layer provides one.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // alpha is read from the builder once, when the mask is built.
            dimPaint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The dim is drawn first and the hole cleared out of it afterwards; in the other order
            // the dim would cover the hole. Child views draw after onDraw, so components sit above
            // both.
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            if (builder.highTargetGraphStyle == Component.CIRCLE) {
                // The radius is half the larger side, so the circle covers the whole rect: a
                // 120x70 rect gets radius 60 around its centre.
                canvas.drawCircle(target.centerX(), target.centerY(),
                        Math.max(target.width(), target.height()) / 2, holePaint);
            } else {
                canvas.drawRoundRect(target, builder.highTargetCorner, builder.highTargetCorner, holePaint);
            }
        }
    }
}
