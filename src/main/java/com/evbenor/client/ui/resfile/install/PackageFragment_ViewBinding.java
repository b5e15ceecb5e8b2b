/*
 * Connects PackageFragment's mRecycleView and mGet fields to the views inside the given root, and
 * later clears them. The constructor fails if either id is missing or has another type. unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.evbenor.client.ui.resfile.install;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class PackageFragment_ViewBinding implements Unbinder {
  public PackageFragment target;

  @UiThread
  public PackageFragment_ViewBinding(PackageFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mGet = Utils.findRequiredViewAsType(source, R.id.mGet, "field 'mGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call to unbind hit the exception above.
    this.target = null;

    target.mRecycleView = null;
    target.mGet = null;
  }
}
