/*
 * Sets UserCollectActivity's three view fields to views found by id in the given root, and clears
 * them again on unbind.
 */
package com.evbenor.client.ui.my.collect;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.evbenor.client.R;
import com.client.ytkorean.library_base.widgets.CustomViewPager;

public class UserCollectActivity_ViewBinding implements Unbinder {
  public UserCollectActivity target;

  @UiThread
  public UserCollectActivity_ViewBinding(UserCollectActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", CustomSlidingTabLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCollectActivity target = this.target;
    // A second unbind throws. The target is nulled first, so the binding keeps no reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.ivLeft = null;
    target.mViewPager = null;
  }
}
