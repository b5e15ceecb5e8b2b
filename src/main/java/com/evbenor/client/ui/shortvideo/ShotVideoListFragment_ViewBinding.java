/*
 * Binds the list fragment's views to its public fields and releases them again. The constructor
 * finds each of the eight views by id in source and checks its type. unbind nulls the same fields
 * and the target, so the fragment holds no views afterwards, and a second unbind throws.
 */
package com.evbenor.client.ui.shortvideo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evbenor.client.R;

public class ShotVideoListFragment_ViewBinding implements Unbinder {
    public ShotVideoListFragment target;

    @UiThread
    public ShotVideoListFragment_ViewBinding(ShotVideoListFragment target, View source) {
        this.target = target;

        // Every lookup is required, so a missing id or a wrong view type fails here, not later in
        // the fragment's setup code.
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
        target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
        target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", SmartRefreshLayout.class);
        target.mCondition = Utils.findRequiredViewAsType(source, R.id.mCondition, "field 'mCondition'", RecyclerView.class);
        target.mTag = Utils.findRequiredViewAsType(source, R.id.mTag, "field 'mTag'", RecyclerView.class);
        target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mHeadLayout, "field 'mHeadLayout'", ClassicsHeader.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShotVideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so any later unbind hits the IllegalStateException above.
        this.target = null;

        target.ivLeft = null;
        target.ivLeft2 = null;
        target.tvTitle = null;
        target.mRecycleView = null;
        target.mPtrFrame = null;
        target.mCondition = null;
        target.mTag = null;
        target.mHeadLayout = null;
    }
}
