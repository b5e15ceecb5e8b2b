/*
 * Looks up the activity's header, tab and pager views in the inflated layout, stores each one in a
 * public field, and sets the same fields back to null on unbind. Each lookup throws, naming the
 * field, if the id is missing or the view has another type, so a layout that lacks any of these
 * ids fails while binding rather than on first use. The activity's initData relies on these fields
 * being filled before it runs.
 */
package com.evbenor.client.ui.resfile.sevendays;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.evbenor.client.R;

public class SevenDaysActivity_ViewBinding implements Unbinder {
  public SevenDaysActivity target;

  @UiThread
  public SevenDaysActivity_ViewBinding(SevenDaysActivity target, View source) {
    this.target = target;

    target.mTopView = Utils.findRequiredViewAsType(source, R.id.mTopView, "field 'mTopView'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.mRbtn1 = Utils.findRequiredViewAsType(source, R.id.mRbtn1, "field 'mRbtn1'", RadioButton.class);
    target.mRbtn2 = Utils.findRequiredViewAsType(source, R.id.mRbtn2, "field 'mRbtn2'", RadioButton.class);
    target.mRbtn3 = Utils.findRequiredViewAsType(source, R.id.mRbtn3, "field 'mRbtn3'", RadioButton.class);
    target.mGroup = Utils.findRequiredViewAsType(source, R.id.mGroup, "field 'mGroup'", RadioGroup.class);
    // The pager has to be the CustomViewPager subclass, because the activity calls
    // setPagingEnabled on it.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SevenDaysActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to its views, although the activity object can
    // still exist.
    target.mTopView = null;
    target.ivLeft = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.mRbtn1 = null;
    target.mRbtn2 = null;
    target.mRbtn3 = null;
    target.mGroup = null;
    target.mViewPager = null;
  }
}
