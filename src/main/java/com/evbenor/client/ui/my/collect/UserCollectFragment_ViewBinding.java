/*
 * Sets UserCollectFragment's header, list and refresh-layout fields to views found by id in the
 * fragment's root view, and clears them on unbind.
 */
package com.evbenor.client.ui.my.collect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evbenor.client.R;

public class UserCollectFragment_ViewBinding implements Unbinder {
  public UserCollectFragment target;

  @UiThread
  public UserCollectFragment_ViewBinding(UserCollectFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent or the view
    // has a different type.
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mHeadLayout, "field 'mHeadLayout'", ClassicsHeader.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectFragment target = this.target;
    // Calling unbind twice throws. After unbind, the fragment's null checks on mPtrFrame and
    // mRecyclerView skip the refresh and the delayed navigation.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadLayout = null;
    target.mRecyclerView = null;
    target.mPtrFrame = null;
  }
}
