/*
 * Binds the fragment's list view from the inflated layout, throwing if the id is missing or the
 * view is not a RecyclerView, and clears the field on unbind.
 */
package com.evbenor.client.ui.resfile.sevendays;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class SevenDayStepFragment_ViewBinding implements Unbinder {
  public SevenDayStepFragment target;

  @UiThread
  public SevenDayStepFragment_ViewBinding(SevenDayStepFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDayStepFragment target = this.target;
    // The first unbind already dropped the target, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
