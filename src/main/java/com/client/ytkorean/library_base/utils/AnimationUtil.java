package com.client.ytkorean.library_base.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Slide, rotate and scale animations.
 */
public class AnimationUtil {
    public static final long SLIDE_DURATION = 300;

    public static Animation slide(float fromX, float toX) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX,
                Animation.RELATIVE_TO_SELF, toX, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(SLIDE_DURATION);
        return animation;
    }

    /** Slides in from the left edge. */
    public static Animation moveToViewLeftIn() {
        return slide(-1f, 0f);
    }

    /** Slides out to the left. */
    public static Animation moveToViewLeftOut() {
        return slide(0f, -1f);
    }

    /** Slides in from the right edge. */
    public static Animation moveToViewRightIn() {
        return slide(1f, 0f);
    }

    /** Slides out to the right. */
    public static Animation moveToViewRightOut() {
        return slide(0f, 1f);
    }

    /** Rotates the view once from fromDegrees to toDegrees about its centre. */
    public static void startRotateAnimation(ImageView view, int fromDegrees, int toDegrees, int duration) {
        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(duration);
        animation.setInterpolator(new LinearInterpolator());
        view.startAnimation(animation);
    }

    /** Scales the view from -> peak -> to on both axes; the started animator is returned. */
    public static Animator startScaleAnimation(View view, float from, float peak, float to, int duration, AnimatorListenerAdapter listener) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "scaleX", from, peak, to),
                ObjectAnimator.ofFloat(view, "scaleY", from, peak, to));
        set.setDuration(duration);
        if (listener != null) {
            set.addListener(listener);
        }
        set.start();
        return set;
    }

    /** Pulses the view's height scale, repeating until cancelled; the started animator is returned. */
    public static Animator startScaleYAnimation(View view, int duration) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.8f, 1f);
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
