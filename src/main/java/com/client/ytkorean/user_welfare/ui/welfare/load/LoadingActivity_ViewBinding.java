/*
 * Fills four fields of the loading activity with views found by id in the source view: a shadow
 * layout, two text views and an image. unbind nulls them again so the activity stops holding them.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.user_welfare.R;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * Binds the loading screen's views (bottom card, title, percentage, arrow) and clears them on
 * unbind.
 */
public class LoadingActivity_ViewBinding implements Unbinder {
  public LoadingActivity target;

  public LoadingActivity_ViewBinding(LoadingActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the layout lacks that id or holds
    // another view type.
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.mBottom, "field 'mBottom'", ShadowRelativeLayout.class);
    target.mCl1 = Utils.findRequiredViewAsType(source, R.id.mCl1, "field 'mCl1'", TextView.class);
    target.mPercentage = Utils.findRequiredViewAsType(source, R.id.mPercentage, "field 'mPercentage'", TextView.class);
    target.mRight = Utils.findRequiredViewAsType(source, R.id.mRight, "field 'mRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoadingActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottom = null;
    target.mCl1 = null;
    target.mPercentage = null;
    target.mRight = null;
  }
}
