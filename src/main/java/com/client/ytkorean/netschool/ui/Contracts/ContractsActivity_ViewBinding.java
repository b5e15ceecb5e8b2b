/*
 * Binds ContractsActivity's five view fields to their layout views in the constructor and clears
 * them in unbind, for use with ButterKnife.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;

public class ContractsActivity_ViewBinding implements Unbinder {
  public ContractsActivity target;

  @UiThread
  public ContractsActivity_ViewBinding(ContractsActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the activity's fields are non-null after construction.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.mTitle, "field 'mTitle'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
    target.mPermissible = Utils.findRequiredViewAsType(source, R.id.mPermissible, "field 'mPermissible'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.mNext = Utils.findRequiredViewAsType(source, R.id.mNext, "field 'mNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractsActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the check above catches any repeat call.
    this.target = null;

    target.mTitle = null;
    target.mViewPager = null;
    target.mPermissible = null;
    target.rlBottom = null;
    target.mNext = null;
  }
}
