/*
 * Binds ShotVideoDetailFragment's view fields to views found by id in the source view, following
 * ButterKnife's Unbinder contract. The constructor fills seven fields and unbind sets them back to
 * null, so the fragment must not use these fields after unbind.
 */
package com.evbenor.client.ui.shortvideo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbenor.client.R;
import com.evbenor.client.widgets.VerticalViewPager;

public class ShotVideoDetailFragment_ViewBinding implements Unbinder {
  public ShotVideoDetailFragment target;

  @UiThread
  public ShotVideoDetailFragment_ViewBinding(ShotVideoDetailFragment target, View source) {
    this.target = target;
    // findRequiredViewAsType fails at bind time if an id is missing or the view is not of the
    // given class, so layout changes must keep these ids and view types.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mViewPager'", VerticalViewPager.class);
    target.fl_title_bar  = Utils.findRequiredViewAsType(source, R.id.fl_title_bar, "field 'fl_title_bar'", FrameLayout.class);
    target.ivBack  = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", TextView.class);
    target.start  = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", ImageView.class);
    target.vTouch  = Utils.findRequiredViewAsType(source, R.id.v_touch, "field 'vTouch'", RelativeLayout.class);
    target.rl_root  = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    target.mSearch  = Utils.findRequiredViewAsType(source, R.id.mSearch, "field 'mSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShotVideoDetailFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target reference is cleared before the fields, so a second unbind hits the null check
    // above and throws instead of clearing twice.
    this.target = null;
    target.mViewPager = null;
    target.fl_title_bar = null;
    target.ivBack = null;
    target.start = null;
    target.vTouch = null;
    target.rl_root = null;
    target.mSearch = null;
  }
}
