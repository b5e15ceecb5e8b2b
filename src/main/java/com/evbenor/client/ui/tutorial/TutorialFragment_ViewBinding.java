/*
 * Connects TutorialFragment's six view fields to the views in its inflated layout, using
 * ButterKnife's Unbinder contract. The constructor looks up each id in source and assigns it with
 * a type check; ButterKnife's required lookup fails if a view is missing or of the wrong type.
 * unbind sets the same fields back to null, and a second call throws. The fragment can use these
 * fields only between binding and unbinding.
 */
package com.evbenor.client.ui.tutorial;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evbenor.client.R;

public class TutorialFragment_ViewBinding implements Unbinder {
    public TutorialFragment target;

    @UiThread
    public TutorialFragment_ViewBinding(TutorialFragment target, View source) {
        this.target = target;

        // Each id must exist in the layout and match the stated class; the quoted field name
        // appears in ButterKnife's error message.
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", SmartRefreshLayout.class);
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mHeadLayout, "field 'mHeadLayout'",  ClassicsHeader.class);
        target.mTopText = Utils.findRequiredViewAsType(source, R.id.mTopText, "field 'mTopText'", TextView.class);
        target.mCondition = Utils.findRequiredViewAsType(source, R.id.mCondition, "field 'mCondition'", RecyclerView.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.mTag, "field 'mTag'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TutorialFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw, rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
        target.mPtrFrame = null;
        target.mHeadLayout = null;
        target.mTopText = null;
        target.mCondition = null;
        target.mTag = null;
    }
}
