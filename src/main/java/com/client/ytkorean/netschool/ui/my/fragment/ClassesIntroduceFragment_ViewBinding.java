/*
 * Binds ClassesIntroduceFragment's ll_jl field to the R.id.ll_jl view inside the given root, and
 * clears the field again on unbind. The lookup throws if that view is missing or is not a
 * LinearLayout.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.netschool.R;

public class ClassesIntroduceFragment_ViewBinding implements Unbinder {
  public ClassesIntroduceFragment target;

  @UiThread
  public ClassesIntroduceFragment_ViewBinding(ClassesIntroduceFragment target, View source) {
    this.target = target;

    target.ll_jl = Utils.findRequiredViewAsType(source, R.id.ll_jl, "field 'll_jl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassesIntroduceFragment target = this.target;
    // unbind can run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_jl = null;
  }
}
