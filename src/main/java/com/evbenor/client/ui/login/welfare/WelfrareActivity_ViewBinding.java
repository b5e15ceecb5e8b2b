/*
 * Connects WelfrareActivity's public view fields to the views of an inflated layout and later
 * clears them. The constructor looks up each id in source and stores the cast view on target.
 * unbind nulls every field and the target reference, so each binder instance can be unbound once.
 */
package com.evbenor.client.ui.login.welfare;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dx.dxloadingbutton.lib.LoadingButton;
import com.evbenor.client.R;

public class WelfrareActivity_ViewBinding implements Unbinder {
  public WelfrareActivity target;

  @UiThread
  public WelfrareActivity_ViewBinding(WelfrareActivity target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.welRbtn1 = Utils.findRequiredViewAsType(source, R.id.wel_rbtn_1, "field 'welRbtn1'", RadioButton.class);
    target.welRbtn2 = Utils.findRequiredViewAsType(source, R.id.wel_rbtn_2, "field 'welRbtn2'", RadioButton.class);
    target.welRbtn3 = Utils.findRequiredViewAsType(source, R.id.wel_rbtn_3, "field 'welRbtn3'", RadioButton.class);
    target.welRbtn4 = Utils.findRequiredViewAsType(source, R.id.wel_rbtn_4, "field 'welRbtn4'", RadioButton.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.welRbtn5 = Utils.findRequiredViewAsType(source, R.id.wel_rbtn_5, "field 'welRbtn5'", RadioButton.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", LinearLayout.class);
    target.rlAd = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rlAd'", LinearLayout.class);
    target.loadingBtn = Utils.findRequiredViewAsType(source, R.id.loading_btn, "field 'loadingBtn'", LoadingButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelfrareActivity target = this.target;
    // A second unbind call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view fields so the activity no longer holds the layout's views through them.
    target.progressBar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.welRbtn1 = null;
    target.welRbtn2 = null;
    target.welRbtn3 = null;
    target.welRbtn4 = null;
    target.tvNext = null;
    target.welRbtn5 = null;
    target.rgGroup = null;
    target.rlChoose = null;
    target.rlAd = null;
    target.loadingBtn = null;
  }
}
