/*
 * Binds the fragment's six view fields from its inflated layout by id and type, and clears them
 * again on unbind.
 */
package com.evbenor.client.ui.resfile.videofile;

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

public class VideoFileFragment_ViewBinding implements Unbinder {
  public VideoFileFragment target;

  @UiThread
  public VideoFileFragment_ViewBinding(VideoFileFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the layout or the view is not of the
    // given class. A layout change that drops or retypes one of these views therefore fails here.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", SmartRefreshLayout.class);
    target.mTopText = Utils.findRequiredViewAsType(source, R.id.mTopText, "field 'mTopText'", TextView.class);
    target.mCondition = Utils.findRequiredViewAsType(source, R.id.mCondition, "field 'mCondition'", RecyclerView.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.mTag, "field 'mTag'", RecyclerView.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mHeadLayout, "field 'mHeadLayout'", ClassicsHeader.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFileFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so this binding no longer
    // refers to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old views, and any later use of
    // them before rebinding gets null.
    target.mRecycleView = null;
    target.mPtrFrame = null;
    target.mTopText = null;
    target.mCondition = null;
    target.mTag = null;
    target.mHeadLayout = null;
  }
}
