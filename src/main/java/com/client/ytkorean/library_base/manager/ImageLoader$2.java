package com.client.ytkorean.library_base.manager;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageLoader$2 extends SimpleTarget<Drawable> {
    public View targetView;

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Sets the view background, not an image source; targetView must be assigned before the
        // load finishes.
        targetView.setBackground(resource);
    }
}
