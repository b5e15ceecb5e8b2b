/*
 * Sets a drawable resource as a TextView's left or top compound drawable at its intrinsic size,
 * and fills gradient shapes with a colour.
 */
package com.client.ytkorean.library_base.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Compound drawables and tints.
 */
public class DrawableUtil {

    public static void setTextLeftDrawable(int resId, TextView textView) {
        Drawable drawable = bounded(resId, textView);
        // setCompoundDrawables sets all four sides at once, so any drawable on another side is
        // cleared; it draws using the bounds set in bounded.
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    public static void setTextTopDrawable(int resId, TextView textView) {
        Drawable drawable = bounded(resId, textView);
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    public static Drawable bounded(int resId, TextView textView) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), resId);
        if (drawable != null) {
            // setCompoundDrawables needs explicit bounds to draw. A null drawable skips this step
            // and simply clears that side.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
    }

    /** Fills the shape with the colour. */
    public static void tintDrawable(GradientDrawable drawable, int color) {
        if (drawable != null) {
            drawable.setColor(color);
        }
    }
}
