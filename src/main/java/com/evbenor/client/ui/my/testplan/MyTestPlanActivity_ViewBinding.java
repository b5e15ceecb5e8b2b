/*
 * Connects a MyTestPlanActivity to its layout. The constructor looks up each view by id under the
 * given root and stores it in the matching public field. It also routes clicks on the back icon,
 * the share row and the save text to the activity's onClick. unbind reverses this by clearing the
 * fields and the three listeners, and it may run only once per binding. The activity's view fields
 * are null before construction and after unbind, so any code that touches them must run in
 * between.
 */
package com.evbenor.client.ui.my.testplan;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbenor.client.R;
import com.evbenor.client.widgets.XRadioGroup;

public class MyTestPlanActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which also marks the binding as already cleared.
   */
  public MyTestPlanActivity target;

  /**
   * These three keep the clickable views so unbind can detach their listeners after the activity's
   * own fields are nulled.
   */
  public View ivLeftView;

  public View llShareView;

  public View tvSaveView;

  /**
   * Must run on the UI thread; source is the root that holds every id below, and a missing id
   * throws with the quoted field name in its message.
   */
  @UiThread
  public MyTestPlanActivity_ViewBinding(final MyTestPlanActivity target, View source) {
    this.target = target;

    View view;
    // Views that also need a listener use findRequiredView and then castView, so the same View
    // reference can be kept; views without one use findRequiredViewAsType in a single call.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    // castView throws if the view found under iv_left is not an ImageView.
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores clicks that follow one another in quick succession, so a
    // fast double tap on back, share or save normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the clicked view through unchanged; onClick chooses its branch by the view's id.
        target.onClick(v);
      }
    });
    // Each lookup also checks the type, so a layout view of another class makes binding throw.
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rbNow1 = Utils.findRequiredViewAsType(source, R.id.rb_now_1, "field 'rbNow1'", RadioButton.class);
    target.rbNow2 = Utils.findRequiredViewAsType(source, R.id.rb_now_2, "field 'rbNow2'", RadioButton.class);
    target.rbNow3 = Utils.findRequiredViewAsType(source, R.id.rb_now_3, "field 'rbNow3'", RadioButton.class);
    target.rbNow4 = Utils.findRequiredViewAsType(source, R.id.rb_now_4, "field 'rbNow4'", RadioButton.class);
    // rgNow and rgTime are bound as plain RadioGroup, while the other four groups are bound as
    // XRadioGroup; each layout view must be an instance of the class named here.
    target.rgNow = Utils.findRequiredViewAsType(source, R.id.rg_now, "field 'rgNow'", RadioGroup.class);
    target.rbMd1 = Utils.findRequiredViewAsType(source, R.id.rb_md_1, "field 'rbMd1'", RadioButton.class);
    target.rbMd2 = Utils.findRequiredViewAsType(source, R.id.rb_md_2, "field 'rbMd2'", RadioButton.class);
    target.rbMd3 = Utils.findRequiredViewAsType(source, R.id.rb_md_3, "field 'rbMd3'", RadioButton.class);
    target.rbMd4 = Utils.findRequiredViewAsType(source, R.id.rb_md_4, "field 'rbMd4'", RadioButton.class);
    target.rbMd5 = Utils.findRequiredViewAsType(source, R.id.rb_md_5, "field 'rbMd5'", RadioButton.class);
    target.rbMd6 = Utils.findRequiredViewAsType(source, R.id.rb_md_6, "field 'rbMd6'", RadioButton.class);
    target.rgMd = Utils.findRequiredViewAsType(source, R.id.rg_md, "field 'rgMd'", XRadioGroup.class);
    target.rbBasic1 = Utils.findRequiredViewAsType(source, R.id.rb_basic_1, "field 'rbBasic1'", RadioButton.class);
    target.rbBasic2 = Utils.findRequiredViewAsType(source, R.id.rb_basic_2, "field 'rbBasic2'", RadioButton.class);
    target.rbBasic3 = Utils.findRequiredViewAsType(source, R.id.rb_basic_3, "field 'rbBasic3'", RadioButton.class);
    target.rbBasic4 = Utils.findRequiredViewAsType(source, R.id.rb_basic_4, "field 'rbBasic4'", RadioButton.class);
    target.rbBasic5 = Utils.findRequiredViewAsType(source, R.id.rb_basic_5, "field 'rbBasic5'", RadioButton.class);
    target.rbBasic6 = Utils.findRequiredViewAsType(source, R.id.rb_basic_6, "field 'rbBasic6'", RadioButton.class);
    target.rgBasic = Utils.findRequiredViewAsType(source, R.id.rg_basic, "field 'rgBasic'", XRadioGroup.class);
    target.rbTime1 = Utils.findRequiredViewAsType(source, R.id.rb_time_1, "field 'rbTime1'", RadioButton.class);
    target.rbTime2 = Utils.findRequiredViewAsType(source, R.id.rb_time_2, "field 'rbTime2'", RadioButton.class);
    target.rbTime3 = Utils.findRequiredViewAsType(source, R.id.rb_time_3, "field 'rbTime3'", RadioButton.class);
    target.rbTime4 = Utils.findRequiredViewAsType(source, R.id.rb_time_4, "field 'rbTime4'", RadioButton.class);
    target.rgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'rgTime'", RadioGroup.class);
    target.rbJlpt1 = Utils.findRequiredViewAsType(source, R.id.rb_jlpt_1, "field 'rbJlpt1'", RadioButton.class);
    target.rbJlpt2 = Utils.findRequiredViewAsType(source, R.id.rb_jlpt_2, "field 'rbJlpt2'", RadioButton.class);
    target.rgJlpt = Utils.findRequiredViewAsType(source, R.id.rg_jlpt, "field 'rgJlpt'", XRadioGroup.class);
    target.rbTrain1 = Utils.findRequiredViewAsType(source, R.id.rb_train_1, "field 'rbTrain1'", RadioButton.class);
    target.rbTrain2 = Utils.findRequiredViewAsType(source, R.id.rb_train_2, "field 'rbTrain2'", RadioButton.class);
    target.rgTrain = Utils.findRequiredViewAsType(source, R.id.rg_train, "field 'rgTrain'", XRadioGroup.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    // tv_save gets the same treatment as the back icon and the share row, feeding the save branch
    // of onClick.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Code that overrides unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local before the field is nulled, so the rest of the method can still reach
    // the activity.
    MyTestPlanActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, anything that still touches them, such as refreshSaveButton or a
    // group listener, would hit null.
    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.llShare = null;
    target.headAll = null;
    target.rbNow1 = null;
    target.rbNow2 = null;
    target.rbNow3 = null;
    target.rbNow4 = null;
    target.rgNow = null;
    target.rbMd1 = null;
    target.rbMd2 = null;
    target.rbMd3 = null;
    target.rbMd4 = null;
    target.rbMd5 = null;
    target.rbMd6 = null;
    target.rgMd = null;
    target.rbBasic1 = null;
    target.rbBasic2 = null;
    target.rbBasic3 = null;
    target.rbBasic4 = null;
    target.rbBasic5 = null;
    target.rbBasic6 = null;
    target.rgBasic = null;
    target.rbTime1 = null;
    target.rbTime2 = null;
    target.rbTime3 = null;
    target.rbTime4 = null;
    target.rgTime = null;
    target.rbJlpt1 = null;
    target.rbJlpt2 = null;
    target.rgJlpt = null;
    target.rbTrain1 = null;
    target.rbTrain2 = null;
    target.rgTrain = null;
    target.ivShare = null;
    target.tvShare = null;
    target.tvSave = null;

    // Listeners are removed from the kept views because they capture target and would otherwise
    // still call its onClick.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
