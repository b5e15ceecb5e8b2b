/*
 * Finds each view that UserInfoActivity uses inside the given source view and stores it in the
 * activity's fields. Views the activity handles in onViewClicked also get a click listener. Every
 * lookup is required and fails if the id is missing or has the wrong type, so the layout must
 * already be set when the constructor runs on the UI thread. unbind undoes both steps and leaves
 * target null, so a second unbind throws.
 */
package com.evbenor.client.ui.my.userinfo;

import android.view.View;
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
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds UserInfoActivity's @BindView fields and routes its @OnClick views to onViewClicked(View).
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, read by every click listener at click time; null means unbind has already
   * run.
   */
  public UserInfoActivity target;
  /**
   * Holds every view that click gave a listener, so unbind detaches exactly those and no others.
   */
  public final List<View> clickViews = new ArrayList<>();

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;
    // Rows that go through click are both stored and made clickable; rows that call
    // findRequiredViewAsType are only stored.
    target.ivLeft = click(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.clearSize = Utils.findRequiredViewAsType(source, R.id.clear_size, "field 'clearSize'", TextView.class);
    target.editUserName = click(source, R.id.edit_user_name, "field 'editUserName'", RelativeLayout.class);
    target.rlClear = click(source, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    target.versioncode = Utils.findRequiredViewAsType(source, R.id.versioncode, "field 'versioncode'", TextView.class);
    target.editVersioncode = click(source, R.id.edit_versioncode, "field 'editVersioncode'", RelativeLayout.class);
    target.userClear = click(source, R.id.user_clear, "field 'userClear'", TextView.class);
    target.usericon = Utils.findRequiredViewAsType(source, R.id.usericon, "field 'usericon'", RoundedImageView.class);
    target.editUserIcon = click(source, R.id.edit_user_icon, "field 'editUserIcon'", RelativeLayout.class);
    target.rlProtocol = click(source, R.id.rl_protocol, "field 'rlProtocol'", RelativeLayout.class);
    target.rlPrivacy = click(source, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
    target.rlRecommendToFriend = click(source, R.id.rl_recommendToFriend, "field 'rlRecommendToFriend'", RelativeLayout.class);
    target.tvExitLogin = click(source, R.id.tv_exit_login, "field 'tvExitLogin'", TextView.class);
    target.usersexTitle = Utils.findRequiredViewAsType(source, R.id.usersex_title, "field 'usersexTitle'", TextView.class);
    // The description string names the field, not the id, so a failed lookup reports tvSex even
    // though the id is tvMore; wechatCode and wechat_title work the same way.
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvSex'", TextView.class);
    target.ivLeft2 = Utils.findRequiredViewAsType(source, R.id.iv_left2, "field 'ivLeft2'", ImageView.class);
    target.editUserSex = click(source, R.id.edit_user_sex, "field 'editUserSex'", RelativeLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.wechatCode = Utils.findRequiredViewAsType(source, R.id.wechat_title, "field 'wechatCode'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRight'", ImageView.class);
    target.wechatContent = Utils.findRequiredViewAsType(source, R.id.wechat_content, "field 'wechatContent'", TextView.class);
    target.headAll = Utils.findRequiredViewAsType(source, R.id.head_all, "field 'headAll'", LinearLayout.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rlVoice, "field 'rlVoice'", RelativeLayout.class);
    target.rlAutoPlay = Utils.findRequiredViewAsType(source, R.id.rl_autoPlay, "field 'rlAutoPlay'", RelativeLayout.class);
    target.rlGiveHighPraise = click(source, R.id.rl_giveHighPraise, "field 'rlGiveHighPraise'", RelativeLayout.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.switchs, "field 'mSwitch'", Switch.class);
    target.mAutoNet = Utils.findRequiredViewAsType(source, R.id.tvAutoNet, "field 'mAutoNet'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.ivSex, "field 'ivSex'", ImageView.class);
    target.tvHeadback = Utils.findRequiredViewAsType(source, R.id.tvHeadback, "field 'tvHeadback'", TextView.class);
  }

  /** Looks up a view that is both a field and an @OnClick target, and wires the click. */
  public <T> T click(View source, int id, String who, Class<T> cls) {
    View view = Utils.findRequiredView(source, id, who + " and method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every click view shares one handler, and the activity tells them apart by the View it
        // receives.
        target.onViewClicked(v);
      }
    });
    clickViews.add(view);
    return Utils.castView(view, id, who, cls);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first while the activity's fields are still cleared
    // through it; with the null check, a repeated unbind throws instead of quietly doing nothing.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.username = null;
    target.clearSize = null;
    target.editUserName = null;
    target.rlClear = null;
    target.versioncode = null;
    target.editVersioncode = null;
    target.userClear = null;
    target.usericon = null;
    target.editUserIcon = null;
    target.rlProtocol = null;
    target.rlPrivacy = null;
    target.rlRecommendToFriend = null;
    target.tvExitLogin = null;
    target.usersexTitle = null;
    target.tvSex = null;
    target.ivLeft2 = null;
    target.editUserSex = null;
    target.ivArrow = null;
    target.wechatCode = null;
    target.ivRight = null;
    target.wechatContent = null;
    target.headAll = null;
    target.rlVoice = null;
    target.rlAutoPlay = null;
    target.rlGiveHighPraise = null;
    target.mSwitch = null;
    target.mAutoNet = null;
    target.ivSex = null;
    target.tvHeadback = null;
    // Removes only the listeners this binding set, so that views kept elsewhere no longer call
    // into the finished activity.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();
  }
}
