/*
 * Holds the view lookups for one area-code row: the constructor fills the holder's two text views
 * and container from the row's view by id, and unbind clears them again. Each lookup is required,
 * so a missing or wrongly typed view fails when the row is bound rather than later.
 */
package com.evbenor.client.ui.login.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class NumAreaAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NumAreaAdapter.ViewHolder target;

  @UiThread
  public NumAreaAdapter$ViewHolder_ViewBinding(NumAreaAdapter.ViewHolder target, View source) {
    this.target = target;

    target.areaTv1 = Utils.findRequiredViewAsType(source, R.id.area_tv1, "field 'areaTv1'", TextView.class);
    target.areaTv2 = Utils.findRequiredViewAsType(source, R.id.area_tv2, "field 'areaTv2'", TextView.class);
    target.area1 = Utils.findRequiredViewAsType(source, R.id.area1, "field 'area1'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumAreaAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaTv1 = null;
    target.areaTv2 = null;
    target.area1 = null;
  }
}
