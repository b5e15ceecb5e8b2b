/*
 * Copies the list and button views from the inflated layout into the fragment's public fields and
 * sets them back to null on unbind. Each lookup throws if the id is missing or the view has
 * another type.
 */
package com.evbenor.client.ui.resfile.originalvideo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class OriginalVideoFragment_ViewBinding implements Unbinder {
  public OriginalVideoFragment target;

  @UiThread
  public OriginalVideoFragment_ViewBinding(OriginalVideoFragment target, View source) {
    this.target = target;

    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.mRecycleView, "field 'mRecycleView'", RecyclerView.class);
    target.mGet = Utils.findRequiredViewAsType(source, R.id.mGet, "field 'mGet'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OriginalVideoFragment target = this.target;
    // target is cleared on the first call, so a second unbind finds null and throws instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleView = null;
    target.mGet = null;
  }
}
