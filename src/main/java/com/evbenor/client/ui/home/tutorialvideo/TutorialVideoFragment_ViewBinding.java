/*
 * ButterKnife view binding for TutorialVideoFragment: the constructor fills the fragment's three
 * view fields from the inflated source view, and unbind nulls them again.
 */
package com.evbenor.client.ui.home.tutorialvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class TutorialVideoFragment_ViewBinding implements Unbinder {
    public TutorialVideoFragment target;

    @UiThread
    public TutorialVideoFragment_ViewBinding(TutorialVideoFragment target, View source) {
        this.target = target;

        // The ids come from fragment_bottom_video; findRequiredViewAsType throws an exception
        // naming the field when a view is missing or has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefresh = Utils.findRequiredViewAsType(source, R.id.mRefresh, "field 'mRefresh'", ImageView.class);
        target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialVideoFragment target = this.target;
        // Calling unbind twice throws here, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefresh = null;
        target.rlRefresh = null;
    }
}
