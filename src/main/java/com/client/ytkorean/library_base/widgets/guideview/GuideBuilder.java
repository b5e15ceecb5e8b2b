/*
 * Collects a guide overlay's settings through chained setters that each store one value and return
 * this builder; createGuide then hands the builder to a new Guide. Unset fields keep their
 * defaults: alpha 150, corner and padding 0, style ROUNDRECT, no target and no listener.
 */
package com.client.ytkorean.library_base.widgets.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a guide: a dimmed overlay with a hole around the target view and components beside it.
 */
public class GuideBuilder {

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    public View targetView;
    /** Overlay opacity 0..255. */
    public int alpha = 150;
    public int highTargetCorner;
    public int highTargetPadding;
    public int highTargetGraphStyle = Component.ROUNDRECT;
    /**
     * Final list kept in the order of addComponent calls; the same component added twice appears
     * twice.
     */
    public final List<Component> components = new ArrayList<>();
    public OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        highTargetCorner = corner;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        highTargetPadding = padding;
        return this;
    }

    /** Component.CIRCLE or Component.ROUNDRECT. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        highTargetGraphStyle = style;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
        return this;
    }

    /**
     * Passes this builder itself, not a copy made here, so each call yields a new Guide over the
     * same settings.
     */
    public Guide createGuide() {
        return new Guide(this);
    }
}
