/*
 * Wires LoginActivity to its layout in the Butter Knife manner. The constructor finds each
 * required view by id under source, casts it to the field's type and assigns it to the activity.
 * For the seven clickable views it also installs a debouncing listener that forwards the tapped
 * view to onViewClicked(View). Those seven views are kept in fields here so unbind can detach
 * their listeners later. unbind undoes everything once, nulling the activity's fields and the
 * stored views, and throws if it is called again.
 */
package com.evbenor.client.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbenor.client.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks this field for null to detect a second
   * call.
   */
  public LoginActivity target;

  /**
   * This and the six fields below hold the same objects as the matching clickable activity fields.
   * They are kept here because unbind nulls the activity fields before it removes the listeners.
   */
  public View viewIvLeft;

  public View viewNumArea;

  public View viewGetVerifyCode;

  public View viewBtnLogin;

  public View viewTvBack;

  public View viewWechatLogin;

  public View viewUserRule;

  /**
   * Must run on the main thread. findRequiredView throws IllegalStateException if an id is absent
   * under source, and castView throws if the view is not of the requested class; the quoted
   * description names the field in that error message.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so the description names both for
    // the error text.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onViewClicked'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // DebouncingOnClickListener filters out rapid repeat taps before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven listeners call the same method with the tapped view, so LoginActivity must
        // tell the controls apart by the view's id.
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and need no stored copy in this
    // binding.
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tv_headback, "field 'tvHeadback'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.headContainer = Utils.findRequiredViewAsType(source, R.id.head_container, "field 'headContainer'", RelativeLayout.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.tvIphoneConnectMid = Utils.findRequiredViewAsType(source, R.id.tv_iphone_connect_mid, "field 'tvIphoneConnectMid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.num_area, "field 'numArea' and method 'onViewClicked'");
    target.numArea = Utils.castView(view, R.id.num_area, "field 'numArea'", TextView.class);
    viewNumArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "field 'tvGetVerifyCode' and method 'onViewClicked'");
    target.tvGetVerifyCode = Utils.castView(view, R.id.tv_get_verify_code, "field 'tvGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'etVerifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_login, "field 'llWechatLogin' and method 'onViewClicked'");
    target.llWechatLogin = Utils.castView(view, R.id.ll_wechat_login, "field 'llWechatLogin'", LinearLayout.class);
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cbPermiss = Utils.findRequiredViewAsType(source, R.id.cb_permiss, "field 'cbPermiss'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_rule, "field 'tvUserRule' and method 'onViewClicked'");
    target.tvUserRule = Utils.castView(view, R.id.tv_user_rule, "field 'tvUserRule'", TextView.class);
    viewUserRule = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound without a class argument, so no cast check is made and any view type under that id is
    // accepted.
    target.tvWechatLoginLine = Utils.findRequiredView(source, R.id.tv_wechat_login_line, "field 'tvWechatLoginLine'");
    target.swichDebug = Utils.findRequiredViewAsType(source, R.id.swich_debug, "field 'swichDebug'", Switch.class);
  }

  /**
   * Marked CallSuper, so an override must still call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that the guard above trips on any later call.
    this.target = null;

    // Releases the activity's references to its views; after this the activity fields read null.
    target.ivLeft = null;
    target.ivLeft2 = null;
    target.tvHeadback = null;
    target.tvTitle = null;
    target.ivRight = null;
    target.headContainer = null;
    target.headAll = null;
    target.tvIphoneConnectMid = null;
    target.numArea = null;
    target.etAccount = null;
    target.tvGetVerifyCode = null;
    target.etVerifyCode = null;
    target.btnLogin = null;
    target.tvBack = null;
    target.llWechatLogin = null;
    target.cbPermiss = null;
    target.tvUserRule = null;
    target.tvWechatLoginLine = null;
    target.swichDebug = null;

    // Each anonymous listener captures target, so removing the listener from the stored view drops
    // that reference along with the view itself.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewNumArea.setOnClickListener(null);
    viewNumArea = null;
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewUserRule.setOnClickListener(null);
    viewUserRule = null;
  }
}
