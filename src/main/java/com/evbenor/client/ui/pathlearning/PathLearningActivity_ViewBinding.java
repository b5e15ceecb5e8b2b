/*
 * Connects PathLearningActivity's view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each view by id under source and casts it to the field's
 * type. unbind clears the link and every field, and it may be called only once.
 */
package com.evbenor.client.ui.pathlearning;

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

public class PathLearningActivity_ViewBinding implements Unbinder {
  public PathLearningActivity target;

  @UiThread
  public PathLearningActivity_ViewBinding(PathLearningActivity target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field name is used in the error raised when a view with
    // that id is missing or has another type.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mPtrFrame = Utils.findRequiredViewAsType(source, R.id.mPtrFrame, "field 'mPtrFrame'", SmartRefreshLayout.class);
    target.mHeadLayout = Utils.findRequiredViewAsType(source, R.id.mHeadLayout, "field 'mHeadLayout'", ClassicsHeader.class);
    target.rvTop = Utils.findRequiredViewAsType(source, R.id.rv_top, "field 'rvTop'", RecyclerView.class);
    target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PathLearningActivity target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.mPtrFrame = null;
    target.mHeadLayout = null;
    target.rvTop = null;
    target.rvBottom = null;
  }
}
