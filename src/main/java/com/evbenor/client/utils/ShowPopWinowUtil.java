/*
 * Builds and shows the app's popups for activities and fragments: loading spinners, two-button
 * confirmations, bottom choosers, a practice result card, picture and link share sheets,
 * WeChat-add prompts, a version-update prompt and a privacy-consent prompt. Most methods follow
 * one sequence: create a full-screen PopupWindow, inflate a layout, set a ColorDrawable backdrop,
 * turn outside touch off and focus on, wire click listeners that dismiss the window, then call
 * showAtLocation at the bottom, raised by HuaWeiBottomUtils.getNavigationBarHeight. Many of them
 * make that call inside view.post so the anchor is attached first. Results leave through EventBus
 * events, Handler messages with integer codes, listener interfaces, or by finishing the host
 * activity. No popup state is kept in the class; each call builds its own window and either
 * returns it or drops the reference.
 */
package com.evbenor.client.utils;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ScreenUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.dasu.blur.DBlur;
import com.umeng.analytics.MobclickAgent;
import com.victor.loading.rotate.RotateLoading;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.base.activity.MvpBaseActivity;
import com.evbenor.client.base.fragment.MvpBaseFragment;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.ChooseComitEvent;
import com.evbenor.client.event.DelRecordEvent;
import com.evbenor.client.event.EditUserSexEvent;
import com.evbenor.client.event.ExitLoginEvent;
import com.evbenor.client.event.LoginOutEvent;
import com.evbenor.client.event.ShareFinishEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.widgets.RatingBarView;
import com.evbenor.client.widgets.selectDiglog.SelectDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;
import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class ShowPopWinowUtil {

    /**
     * popType values that ShowPracticeBack compares against. They are public and not final, so any
     * code that reassigns them changes which branch a later ShowPracticeBack call takes.
     */
    public static int PRACTICE_BACK_POP = 0x121;
    public static int FINISH_STUDY_GO_PRACTICE = 0x122;

    public static final String TAG = "ShowPopWinowUtil";

    /**
     * 展示 通用状态弹框
     */
    public static PopupWindow ShowLoadView(final MvpBaseActivity activity, View view, String desc) {
        // Loading popup with a caller-given caption. The transparent, full-screen window leaves
        // the host screen visible but takes every touch. The spinner runs until the user taps the
        // backdrop or the caller dismisses the returned window.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        // MATCH_PARENT in both directions makes the content, including its rl_back layer, cover
        // the whole screen, so every tap lands inside the popup and none reaches the host views.
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_load, null);
        window.setContentView(contentView);
        // A fully transparent colour leaves the host screen unchanged under the spinner while
        // still giving the window a background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        // Focusable lets the popup take key input, so the back key goes to it rather than to the
        // activity. With outside touch off and a full-screen window, the back key and a tap on
        // rl_back are the user's two ways to close it.
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        TextView tv_load = contentView.findViewById(R.id.tv_load);
        final RotateLoading loading = contentView.findViewById(R.id.rotateloading);
        // desc is shown as given. A null desc is accepted by TextView.setText and shows as empty
        // text.
        tv_load.setText(desc);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every dismiss path here calls loading.stop() first, matching the loading.start() made
                // before showing. Keep the two paired if another way to close is added.
                loading.stop();
                window.dismiss();
            }
        });
        // Started before the show, so the animation is already running when the window first
        // appears.
        loading.start();
        // showAtLocation needs the anchor's window token. Posting the call to view makes it run
        // after view is attached and laid out, so this method can be called while the screen is
        // still being built.
        view.post(new Runnable() {
            @Override
            public void run() {
                // Gravity.BOTTOM with a y offset equal to the navigation bar height lifts the
                // window by that bar. For a 126px bar, the popup's bottom edge sits 126px above
                // the bottom of the screen.
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        // Returned before the posted show has run, so isShowing() reads false until the next
        // main-loop pass. Keep this reference so the spinner can be dismissed when loading ends.
        return window;
    }

    /**
     * 展示 通用状态弹框
     */
    public static PopupWindow ShowLoadView(MvpBaseActivity activity, View view) {
        // Same loading popup without a caption. The layout's own tv_load text stays as inflated,
        // and the backdrop tap stops the spinner and closes the window.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_load, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        final RotateLoading loading = contentView.findViewById(R.id.rotateloading);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.stop();
                window.dismiss();
            }
        });
        loading.start();
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }

    /**
     * 展示 通用状态弹框
     */
    public static PopupWindow ShowLoadViewColor(MvpBaseActivity activity, View view, String color) {
        // Loading popup whose spinner colour comes from a string. Color.parseColor accepts forms
        // such as "#RRGGBB", "#AARRGGBB" or a colour name, and throws IllegalArgumentException on
        // anything else. That throw happens before the window is ever shown.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_load, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        final RotateLoading loading = contentView.findViewById(R.id.rotateloading);
        // Parsed before start(). For example, "#5074ff" gives 0xFF5074FF, which is fully opaque
        // because no alpha digits were given.
        loading.setLoadingColor(Color.parseColor(color));
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.stop();
                window.dismiss();
            }
        });
        loading.start();
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }

    /**
     * 展示 通用状态弹框
     */
    public static PopupWindow showLoadViewImmediately(MvpBaseActivity activity, View view) {
        // Variant that shows the popup in this same call instead of posting it. view must already
        // be attached to a window when this runs, and the returned window is already showing.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_load, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        final RotateLoading loading = contentView.findViewById(R.id.rotateloading);
        layout.setOnClickListener(view1 -> {
            loading.stop();
            window.dismiss();
        });
        loading.start();
        // A null view makes the popup's own inflated content the anchor. That content has no
        // parent and is not yet in any window at this point.
        window.showAtLocation(view == null ? contentView : view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        return window;
    }


    /**
     * 展示 通用状态弹框
     */
    public static PopupWindow ShowChooseDialog(Object object, View view, String title, String desc1, String desc2, int type) {
        // Two-button confirm popup that works from an activity or a fragment. The right button
        // reports the choice by posting ChooseComitEvent carrying type, so one subscriber can tell
        // several confirm popups apart by that number.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        Context context = null;
        // The context comes from the object's type. An MvpBaseActivity is itself the context, and
        // an MvpBaseFragment supplies getContext(). Any other object leaves context null, and
        // LayoutInflater.from then throws NullPointerException.
        if (object instanceof MvpBaseActivity) {
            context = (MvpBaseActivity) object;
        } else if (object instanceof MvpBaseFragment) {
            context = ((MvpBaseFragment) object).getContext();
        }
        // Effectively-final copy, so the posted runnable can read the context for the bar height.
        final Context finalContext = context;
        window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(finalContext);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        // 0x66000000 is black at alpha 0x66, that is 102 of 255, which dims the host by about 40%.
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tv_title = contentView.findViewById(R.id.dialog_tv);
        tv_title.setText(title);
        dialog_left.setText(desc1);
        dialog_right.setText(desc2);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The event is posted first and the popup closed after. Every EventBus subscriber for
        // ChooseComitEvent receives it. The left button and the backdrop close the popup without
        // posting anything.
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new ChooseComitEvent(type));
                window.dismiss();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Posted so the anchor is attached before showing, as in the loading popups.
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(finalContext));
            }
        });
        return window;
    }

    /**
     * 展示 通用状态弹框
     */
    public static PopupWindow ShowLoginOutDialog(MvpBaseActivity activity, View view, String title, String desc1, String desc2) {
        // Confirm popup for leaving. The right button posts ExitLoginEvent, closes the popup and
        // finishes the host activity. The left button and the backdrop only close the popup.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        // 0x99000000 dims more than the other confirms: alpha 0x99 is 153 of 255, about 60%.
        window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tv_title = contentView.findViewById(R.id.dialog_tv);
        tv_title.setText(title);
        dialog_left.setText(desc1);
        dialog_right.setText(desc2);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is post, dismiss, finish. Calling finish() last means the popup is
                // already gone before its host window starts closing, so no window is left
                // attached to a finishing activity.
                EventBus.getDefault().post(new ExitLoginEvent());
                window.dismiss();
                activity.finish();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }

    /**
     * 展示 退出登录弹框
     */
    public static PopupWindow ShowLoginOutDialog(MvpBaseActivity activity, View view, String title, String desc1, String desc2, boolean isOut) {
        // Same layout as the five-argument form, but isOut picks the event the right button sends.
        // true posts LoginOutEvent and false posts ExitLoginEvent(true). Both paths then close the
        // popup and finish the activity.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x99000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tv_title = contentView.findViewById(R.id.dialog_tv);
        tv_title.setText(title);
        dialog_left.setText(desc1);
        dialog_right.setText(desc2);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOut) {
                    EventBus.getDefault().post(new LoginOutEvent());
                } else {
                    EventBus.getDefault().post(new ExitLoginEvent(true));
                }
                window.dismiss();
                activity.finish();
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }


    /**
     * 展示 50音练习结束弹框
     */
    public static PopupWindow SharePracticeFinish(final MvpBaseActivity activity, View view, int flag, int correctNum, int times_) {
        // Result card shown after a practice round. flag acts as the total count, so wrong = flag
        // - correctNum, and the ratio of right to total picks the star count and the message. Two
        // copies of the card are inflated. contentView is shown on screen. contentView_share is
        // never put in a window; it is only drawn into the bitmap that the share and save buttons
        // send.
        final PopupWindow window;
        LayoutInflater inflater = null;
        View contentView = null;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_sharefifty, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        // rl_back is the full-screen layer. Its listener, set further down, is empty, so taps on
        // the backdrop are swallowed and the card stays.
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        RatingBarView rat_bar = contentView.findViewById(R.id.rat_bar);
        ImageView ivPic = contentView.findViewById(R.id.iv_pic);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                activity.finish();
            }
        });
        ImageView iv_pop_bg = contentView.findViewById(R.id.iv_pop_bg);
        ImageView iv_user_icon = contentView.findViewById(R.id.iv_user_icon);

        ImageView iv_share_wechat = contentView.findViewById(R.id.iv_share_wechat);
        ImageView iv_share_qq = contentView.findViewById(R.id.iv_share_qq);
        ImageView iv_share_circle = contentView.findViewById(R.id.iv_share_circle);
        TextView tv_share = contentView.findViewById(R.id.tv_share);
        TextView tv_save = contentView.findViewById(R.id.tv_save);
        TextView tv_right_num = contentView.findViewById(R.id.tv_right_num);
        TextView tv_error_num = contentView.findViewById(R.id.tv_error_num);
        TextView tv_time = contentView.findViewById(R.id.tv_time);
        TextView tv_user_name = contentView.findViewById(R.id.tv_user_name);
        TextView tv_evaluate = contentView.findViewById(R.id.tv_evaluate);
        ShadowLinearLayout rlDownload = contentView.findViewById(R.id.rl_download);
        LinearLayout rlShare = contentView.findViewById(R.id.rl_share);
        LinearLayout rl_btn = contentView.findViewById(R.id.rl_btn);
        // DBlur takes the activity's current screen, blurs it and fades it into iv_pop_bg. This
        // gives the card a frosted copy of whatever was behind it.
        DBlur.source(activity).intoTarget(iv_pop_bg).animAlpha().build().doBlur();
        // Worked example: flag 20 and correctNum 13 give 7 wrong and 13 right. correctNum larger
        // than flag gives a negative wrong count. times_ is shown as a plain number.
        int error = flag - correctNum;
        int right = correctNum;
        tv_error_num.setText(error + "");
        tv_right_num.setText(right + "");
        tv_time.setText(times_ + "");
        // The avatar URL and nickname are read from the static Constants.User fields, and both
        // copies of the card use the same values.
        Glide.with(activity).load(Constants.User.icon).into(iv_user_icon);
        // String concatenation turns a null nickName into the literal text "null" in front of the
        // suffix.
        tv_user_name.setText(Constants.User.nickName + " 获得");
        // A perfect round is matched exactly first, so it never reaches the division. flag 0 with
        // correctNum 0 also lands here and gets five stars.
        if (flag == correctNum) {
            rat_bar.setStar(5, false);
            tv_evaluate.setText("完美，五颗星拿走别客气，秀一秀实力");
        } else {
            // Ratio to stars: below 0.2 gives 0, below 0.4 gives 1, below 0.6 gives 2, below 0.8
            // gives 3, below 1 gives 4. For example, 13 of 20 is 0.65, which fails the first three
            // tests, passes b < 0.8 and gets 3 stars. A ratio of 1 or more, or an infinite one
            // from flag 0 with correctNum above 0, matches no branch and leaves the bar and text
            // as inflated.
            float b = (float) correctNum / flag;
            if (b < 0.2) {
                rat_bar.setStar(0, false);
                tv_evaluate.setText("步履不停，终有五星!");
            } else if (b < 0.4) {
                rat_bar.setStar(1, false);
                tv_evaluate.setText("可能答题姿势不太对~ 继续加油");
            } else if (b < 0.6) {
                rat_bar.setStar(2, false);
                tv_evaluate.setText("原地踏步还是跑遍世界，选择权在你手里");
            } else if (b < 0.8) {
                rat_bar.setStar(3, false);
                tv_evaluate.setText("还有两颗星，一定藏在你的眼睛里~");
            } else if (b < 1) {
                rat_bar.setStar(4, false);
                tv_evaluate.setText("每一点滴的进展，都是缓慢而艰苦的");
            }
        }
        // setClickable(false) turns off click handling on the on-screen star bar.
        rat_bar.setClickable(false);

        // Second, off-screen copy that uses the same ids. It is filled with the same numbers, then
        // changed to hide its buttons and show the download and QR area, and finally captured as
        // the picture to share.
        View contentView_share = inflater.inflate(R.layout.layout_popupwindow_sharefifty1, null, false);
        RelativeLayout rl_back1 = contentView_share.findViewById(R.id.rl_back);
        RatingBarView rat_bar1 = contentView_share.findViewById(R.id.rat_bar);
        ImageView iv1_pic = contentView_share.findViewById(R.id.iv_pic);
        ImageView iv1_pop_bg = contentView_share.findViewById(R.id.iv_pop_bg);
        ImageView iv1_user_icon = contentView_share.findViewById(R.id.iv_user_icon);
        ImageView iv_share_wechat1 = contentView_share.findViewById(R.id.iv_share_wechat);
        ImageView iv_share_qq1 = contentView_share.findViewById(R.id.iv_share_qq);
        ImageView iv_share_circle1 = contentView_share.findViewById(R.id.iv_share_circle);
        TextView tv_share1 = contentView_share.findViewById(R.id.tv_share);
        TextView tv_save1 = contentView_share.findViewById(R.id.tv_save);
        TextView tv_right_num1 = contentView_share.findViewById(R.id.tv_right_num);
        TextView tv_error_num1 = contentView_share.findViewById(R.id.tv_error_num);
        TextView tv_time1 = contentView_share.findViewById(R.id.tv_time);
        TextView tv_user_name1 = contentView_share.findViewById(R.id.tv_user_name);
        ImageView iv_close = contentView_share.findViewById(R.id.iv_close);
        ImageView iv_twoma1 = contentView_share.findViewById(R.id.iv_twoma);
        TextView tv_evaluate1 = contentView_share.findViewById(R.id.tv_evaluate);
        ShadowLinearLayout rlDownload1 = contentView_share.findViewById(R.id.rl_download);
        ShadowLinearLayout rl_share1 = contentView_share.findViewById(R.id.rl_share);
        LinearLayout rl_btn1 = contentView_share.findViewById(R.id.rl_btn);
        DBlur.source(activity).intoTarget(iv1_pop_bg).animAlpha().build().doBlur();
        tv_error_num1.setText(error + "");
        tv_right_num1.setText(right + "");
        tv_time1.setText(times_ + "");
        tv_user_name1.setText(Constants.User.nickName + " 获得");
        // Same star rules as above, repeated for the copy. Change both blocks together, or the
        // shared picture and the screen will disagree.
        if (flag == correctNum) {
            rat_bar1.setStar(5, false);
            tv_evaluate1.setText("完美，五颗星拿走别客气，秀一秀实力");
        } else {
            float b = (float) correctNum / flag;
            if (b < 0.2) {
                rat_bar1.setStar(0, false);
                tv_evaluate1.setText("步履不停，终有五星!");
            } else if (b < 0.4) {
                rat_bar1.setStar(1, false);
                tv_evaluate1.setText("可能答题姿势不太对~ 继续加油");
            } else if (b < 0.6) {
                rat_bar1.setStar(2, false);
                tv_evaluate1.setText("原地踏步还是跑遍世界，选择权在你手里");
            } else if (b < 0.8) {
                rat_bar1.setStar(3, false);
                tv_evaluate1.setText("还有两颗星，一定藏在你的眼睛里~");
            } else if (b < 1) {
                rat_bar1.setStar(4, false);
                tv_evaluate1.setText("每一点滴的进展，都是缓慢而艰苦的");
            }
        }
        // Both trees use the id rl_content_all. Each lookup is scoped to its own root view, so the
        // two cards stay separate.
        final ShadowRelativeLayout shadowRelativeLayout = contentView.findViewById(R.id.rl_content_all);
        final ShadowRelativeLayout shadowRelativeLayout1 = contentView_share.findViewById(R.id.rl_content_all);
        // ivPic's height is only known after the first layout pass, so the margin work waits for a
        // global layout callback.
        ivPic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before anything else. Changing the card's margins
                // below triggers another layout pass, which would otherwise call this listener
                // again.
                ivPic.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) shadowRelativeLayout.getLayoutParams();
                // The card's top margin is the picture height minus 40dp, so the card overlaps the
                // lower 40dp of the picture; the side margins are 47dp. At density 3 with a 600px
                // picture, the top margin is 600 - 120 = 480px and each side is 141px.
                layoutParams.setMargins(DensityUtil.dip2px(activity, 47),
                        ivPic.getMeasuredHeight() - DensityUtil.dip2px(activity, 40),
                        DensityUtil.dip2px(activity, 47),
                        0);
                shadowRelativeLayout.setLayoutParams(layoutParams);
                // The picture becomes visible only after the card has been moved, so it is never
                // seen with the card still in its earlier position.
                ivPic.setVisibility(View.VISIBLE);
            }
        });
        // The corner radius is set on the copy here and again once the avatar arrives, so the copy
        // has rounded corners whichever capture happens first.
        shadowRelativeLayout1.setRadius(DensityUtil.dip2px(activity, 10));
        // INVISIBLE rather than GONE keeps the space of the button rows in the copy's layout while
        // they draw nothing.
        rl_btn1.setVisibility(View.INVISIBLE);
        rl_share1.setVisibility(View.INVISIBLE);
        // In the copy, the download area and the evaluation text are shown and the close icon is
        // removed from the picture.
        rlDownload1.setVisibility(View.VISIBLE);
        tv_evaluate1.setVisibility(View.VISIBLE);
        iv_close.setVisibility(View.GONE);
        // The QR image loads asynchronously through Glide. A capture taken before it arrives does
        // not contain it.
        Glide.with(activity).load(Constants.AppConfig.qrCodeUrl).into(iv_twoma1);
        // One-element array so the anonymous Glide target can assign the captured picture, since
        // captured locals must be effectively final. It stays null until onResourceReady runs; a
        // share or save tap before then, or after the avatar failed to load, captures the card
        // as it is.
        final Bitmap[] bitmap = new Bitmap[1];
        //先加载图片用于分享
        Glide.with(activity).load(Constants.User.icon).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // On the main thread, once the avatar is ready: set it on the copy, reapply both
                // corner radii, then draw rl_back1 at screen width and height into bitmap[0]. This
                // overwrites any picture taken earlier by a tap, so later taps send the version
                // with the avatar.
                iv1_user_icon.setImageDrawable(resource);
                shadowRelativeLayout1.setRadius(DensityUtil.dip2px(activity, 10));
                rl_share1.setRadius(DensityUtil.dip2px(activity, 10));
                bitmap[0] = ScreenShotUtils.createBitmap(rl_back1, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
            }
        });
        // One listener serves save and the three share icons, switching on the tapped view's id.
        // Every tap logs the analytics event first, save included.
        View.OnClickListener o = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               MobclickAgent.onEvent(activity, "fiftysound_testing_share");

                // A picture taken on demand is kept in the array, so further taps reuse it until
                // the avatar callback replaces it.
                if (bitmap[0] == null) {
                    bitmap[0] = ScreenShotUtils.createBitmap(rl_back1, ScreenUtil.getScreenWidth(activity), ScreenUtil.getScreenHeight(activity));
                }
                switch (v.getId()) {
                    case R.id.iv_share_wechat:
                        // Each share checks that the client app is installed and otherwise only
                        // shows a toast. The popup stays open in both cases, so the user can try
                        // another target.
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                            //微信
                            WxShareUtil.sharePicToWx(2, bitmap[0]);
                        } else {
                            activity.showToast("您的设备还未安装该软件");
                        }
                        break;
                    case R.id.iv_share_qq:
                        if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                            // QQ takes the picture as a file. The path returned by
                            // ScreenShotUtils.saveImageToGallerygetPath goes in as imageLocalUrl,
                            // and the app's own label goes in as appName.
                            PackageManager packageManager = activity.getPackageManager();
                            try {
                                // This looks up the app's own package. If it throws
                                // NameNotFoundException, the stack trace is printed and nothing is
                                // shared.
                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 5);
                                params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bitmap[0]));
                                params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                                params.putString("share_to_qq_ark_info", "");
                                qqShareUtils.ShareToQQ(activity, params);
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            activity.showToast("您的设备还未安装该软件");
                        }
                        break;
                    case R.id.iv_share_circle:
                        if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                            //朋友圈
                            WxShareUtil.sharePicToWx(1, bitmap[0]);
                        } else {
                            activity.showToast("您的设备还未安装该软件");
                        }
                        break;
                    // The success toast follows the save call directly; no result from the save is
                    // read.
                    case R.id.tv_save:
                        ScreenShotUtils.saveImageToGallery(activity, bitmap[0]);
                        activity.showToast("保存成功");
                        break;
                }
            }
        };
        tv_save.setOnClickListener(o);
        // tv_share is not wired to sharing here. It closes the popup and finishes the activity,
        // the same as the close icon.
        tv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                activity.finish();
            }
        });
        iv_share_qq.setOnClickListener(o);
        iv_share_wechat.setOnClickListener(o);
        iv_share_circle.setOnClickListener(o);
        // Empty listener. Taps on the backdrop are consumed and do nothing, so the user leaves
        // through the close icon, tv_share or the back key.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        final View finalView = view;
        // Posted so the anchor is attached before showing.
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(finalView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }

    /**
     * 展示 练习退出弹框
     */
    public static PopupWindow ShowPracticeBack(final MvpBaseActivity activity, View view, int popType, String title1, String title2, int resouId, String cancelStr, String commitStr, int hId) {
        // Exit-or-continue prompt. popType picks what the buttons do, and the text and image
        // arguments replace layout defaults only when given. hId is only read in the
        // FINISH_STUDY_GO_PRACTICE branch.
        final PopupWindow window;
        LayoutInflater inflater = null;
        View contentView = null;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_practice_back, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        TextView tv_back = contentView.findViewById(R.id.tv_back);
        TextView tv_continuance = contentView.findViewById(R.id.tv_continuance);
        ImageView iv_jiayou = contentView.findViewById(R.id.iv_jiayou);
        TextView tv_title1 = contentView.findViewById(R.id.tv_title1);
        TextView tv_title2 = contentView.findViewById(R.id.tv_title2);
        ImageView iv_pop_bg = contentView.findViewById(R.id.iv_pop_bg);
        // The background is a blurred copy of the current screen, as in the result card.
        DBlur.source(activity).intoTarget(iv_pop_bg).animAlpha().build().doBlur();
        // Each text replaces the inflated default only when it is non-empty, and resouId -1 keeps
        // the inflated image. For example, passing a null title2 and -1 keeps both of those layout
        // defaults.
        if (!TextUtils.isEmpty(title1))
            tv_title1.setText(title1);
        if (!TextUtils.isEmpty(title2))
            tv_title2.setText(title2);
        if (!TextUtils.isEmpty(cancelStr))
            tv_back.setText(cancelStr);
        if (!TextUtils.isEmpty(commitStr))
            tv_continuance.setText(commitStr);
        if (resouId != -1)
            iv_jiayou.setImageResource(resouId);
        // o stays null for any popType other than the two constants. The setOnClickListener(null)
        // calls below then leave the buttons and the backdrop with no handler, and the back key is
        // the way out.
        View.OnClickListener o = null;
        if (popType == PRACTICE_BACK_POP) {
            // Practice exit: the backdrop and continue only close the popup. Back logs the exit
            // event, closes the popup and finishes the activity.
            o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.rl_back:
                            window.dismiss();
                            break;
                        case R.id.tv_back:
                            MobclickAgent.onEvent(activity, "fiftysound_testing_exit");
                            window.dismiss();
                            activity.finish();
                            break;
                        case R.id.tv_continuance:
                            window.dismiss();
                            break;
                    }
                }
            };
        } else if (popType == FINISH_STUDY_GO_PRACTICE) {
            // The title is rebuilt as a span in #585656 followed by an empty span, replacing any
            // text set above. title1.length() throws NullPointerException when title1 is null, so
            // this branch needs a title even though the other branch does not.
            SpannableStringBuilder style = new SpannableStringBuilder();
            Spannable s1 = Spannable.Factory.getInstance().newSpannable(title1);
            Spannable s2 = Spannable.Factory.getInstance().newSpannable("");
            s1.setSpan(new ForegroundColorSpan(Color.parseColor("#585656")), 0, title1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s2.setSpan(new ForegroundColorSpan(Color.parseColor("#5074ff")), 0, 0, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.append(s1);
            style.append(s2);
            tv_title1.setText(style);
            // title2 is coloured #5074ff, the same value the empty span carries.
            tv_title2.setTextColor(Color.parseColor("#5074ff"));
            o = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same close rules as the exit branch, each button with its own analytics
                    // event.
                    switch (v.getId()) {
                        case R.id.rl_back:
                            window.dismiss();
                            break;
                        case R.id.tv_back:
                            MobclickAgent.onEvent(activity, "fiftysound_study_dialog_lateron");
                            window.dismiss();
                            activity.finish();
                            break;
                        case R.id.tv_continuance:
                            // Confirm logs its event and closes the popup; the activity stays
                            // open.
                            MobclickAgent.onEvent(activity, "fiftysound_study_dialog_ok");
                            Bundle bundle = new Bundle();
                            bundle.putInt("lineId", hId);
                            window.dismiss();
                            break;
                    }
                }
            };
        }
        tv_back.setOnClickListener(o);
        tv_continuance.setOnClickListener(o);
        layout.setOnClickListener(o);
        final View finalView1 = view;
        view.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(finalView1, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }

    /**
     * Opens the gallery for one photo. GalleryFinal.init is called each time with a fresh
     * ImagePickerUtils config, replacing the previous one. A non-empty result posts the first
     * photo's path as EditUserIconEvent. A null or empty list, or a failure, posts nothing.
     */
    public static void pickPhotos(Context activity) {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(activity));
        // The arguments 1 and 1 are the request code and the maximum number of photos to pick.
        GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    /**
     * Same as pickPhotos, except that the config comes from initImagePicker(activity, false).
     */
    public static void pickPhotosCrop(Context activity) {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(activity,false));
        GalleryFinal.openGalleryMuti(1, 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }


    /**
     * 编辑性别
     *
     * @param view mvpBaseActivity
     */
    public static void showEditSexDiglog(MvpBaseActivity view) {
        initSelectSexDiglog(view);
    }

    public static void initSelectSexDiglog(MvpBaseActivity view) {
        // The list order fixes the positions. Position 0 is 女生 and posts EditUserSexEvent(2);
        // position 1 is 男生 and posts EditUserSexEvent(1). Reorder the list and the switch
        // together.
        List<String> strings = new ArrayList<>();
        strings.add("女生");
        strings.add("男生");
        showDialog(view, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int position, long id) {
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new EditUserSexEvent(2));
                        break;
                    case 1:
                        EventBus.getDefault().post(new EditUserSexEvent(1));
                        break;
                }
            }
        }, strings, "请选择你的性别");
    }

    /**
     * 相片选择
     *
     * @param view mvpBaseFragment
     */
    public static void showTakePhoto(MvpBaseFragment view) {
        // PermissionHelper.runOnPermissionGranted is given the chooser as its first callback and a
        // toast as its second. It covers storage write, storage read and camera, and uses the
        // fragment's activity.
        PermissionHelper.runOnPermissionGranted(view.getActivity(), () -> {
            initSelectDiglog(view);
        }, () -> {
            view.showToast("请给予对应权限");
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /**
     * Fragment chooser: position 0 checks the camera permission and takes a photo, position 1
     * opens the gallery. Both use the crop-named pickers with the context from getContext().
     */
    public static void initSelectDiglog(MvpBaseFragment view) {
        // Positions follow this list: 0 is the camera and 1 is the gallery. The switch below
        // depends on this order.
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");
        showDialog(view, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int position, long id) {
                switch (position) {
                    case 0:
                        // The camera permission is asked again here, on top of the check made
                        // before the chooser opened, and has its own refusal toast.
                        PermissionHelper.runOnPermissionGranted(view.getActivity(), () -> {
                            takePhotosCrop(view.getContext());
                        }, () -> {
                            view.showToast("拍照权限被拒绝，该功能无法正常使用");
                        }, Manifest.permission.CAMERA);
                        break;
                    case 1:
                        pickPhotosCrop(view.getContext());
                        break;
                }
            }
        }, strings);
    }


    /**
     * 相片选择
     *
     * @param view mvpBaseActivity
     */
    public static void showTakePhoto(MvpBaseActivity view) {

        // Activity form of the same permission gate. The chooser it opens uses takePhotos and
        // pickPhotos, not the crop-named pair that the fragment form uses.
        PermissionHelper.runOnPermissionGranted(view, () -> {
            initSelectDiglog(view);
        }, () -> {
            view.showToast("请给予对应权限");
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);

    }

    /**
     * 拍照选择
     *
     * @param context mvpBaseActivity
     */
    public static void takePhotos(Context context) {
        // Same flow as pickPhotos, but through the camera. 2 is the request code passed to
        // openCamera. Only a non-empty result posts EditUserIconEvent.
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(context));
        GalleryFinal.openCamera(2, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });

    }


    /**
     * Camera version of pickPhotosCrop, configured through initImagePicker(context, false).
     */
    public static void takePhotosCrop(Context context) {
        ImagePickerUtils imagePickerUtils = new ImagePickerUtils();
        GalleryFinal.init(imagePickerUtils.initImagePicker(context,false));
        GalleryFinal.openCamera(2, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null && resultList.size() > 0) {
                    EventBus.getDefault().post(new EditUserIconEvent(resultList.get(0).getPhotoPath()));
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * 删除录音弹框
     *
     * @param view mvpBaseActivity
     */
    public static void showDelRecordDiglog(MvpBaseActivity view, int id) {
        initSelectDelDiglog(view, id);

    }

    /**
     * The single item, at position 0, posts DelRecordEvent with the record id. The callback's own
     * long parameter is named id1 so that it does not hide the captured int id.
     */
    public static void initSelectDelDiglog(MvpBaseActivity view, int id) {
        List<String> strings = new ArrayList<>();
        strings.add("删除");

        // Color.rgb(0xFF, 0x71, 0x6D) is red 255, green 113, blue 109 at full alpha. It is passed
        // through to SelectDialog along with the prompt text.
        showDialog(view, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int position, long id1) {
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new DelRecordEvent(id));
                        break;
                }
            }
        }, strings, "是否确认删除该条录音", Color.rgb(0xFF, 0x71, 0x6D));

    }

    /**
     * 初始化 普通提示框
     */
    public static LoadingDialog initDialog(MvpBaseActivity mvpActivity) {
        // The dialog is built but not shown; the caller calls show(). The builder flags let both
        // the back key and a tap outside cancel it.
        LoadingDialog dialog = new LoadingDialog.Builder(mvpActivity).setMessage("Loading....").setCancelable(true).setCancelOutside(true).create();
        dialog.getWindow().setDimAmount(0);//去除遮罩层
        return dialog;
    }


    /**
     * 初始化 普通提示框
     */
    public static LoadingDialog initDialog(MvpBaseActivity mvpActivity, String content) {
        // Same as above, with caller-supplied message text.
        LoadingDialog dialog = new LoadingDialog.Builder(mvpActivity).setMessage(content).setCancelable(true).setCancelOutside(true).create();
        dialog.getWindow().setDimAmount(0);//去除遮罩层
        return dialog;
    }

    /**
     * 初始化 普通提示框
     */
    public static LoadingDialog initDialogNew(MvpBaseFragment mvpActivity) {
        // Fragment form. getActivity() supplies the context, so the fragment must be attached when
        // this runs.
        LoadingDialog dialog = new LoadingDialog.Builder(mvpActivity.getActivity()).setMessage("Loading....").setCancelable(true).setCancelOutside(true).create();
        dialog.getWindow().setDimAmount(0);//去除遮罩层
        return dialog;
    }

    /**
     * 初始化 普通提示框
     */
    public static LoadingDialog initDialogNew(MvpBaseActivity mvpActivity, String content) {
        // Same as initDialog with a message, under another name.
        LoadingDialog dialog = new LoadingDialog.Builder(mvpActivity).setMessage(content).setCancelable(true).setCancelOutside(true).create();
        dialog.getWindow().setDimAmount(0);//去除遮罩层
        return dialog;
    }

    /**
     * 视频播放设置
     *
     * @param view mvpBaseActivity
     */
    public static void initSelectAutoPlayDialog(MvpBaseActivity view) {
        // Position 0, 仅WiFi, stores false, and position 1 stores true, through
        // DataPreferences.setAutoPlayShotVideo. The value is written as soon as the row is tapped.
        List<String> strings = new ArrayList<>();
        strings.add("仅WiFi");
        strings.add("4G/5G/WiFi");

        showDialog(view, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int position, long id1) {
                switch (position) {
                    case 0:
                        DataPreferences.getInstance().setAutoPlayShotVideo(false);
                        break;
                    case 1:
                        DataPreferences.getInstance().setAutoPlayShotVideo(true);
                        break;
                }
            }
        }, strings, "请选择视频是否自动播放");

    }

    /**
     * 对话窗口
     */
    public static void initSelectDiglog(MvpBaseActivity view) {
        // Activity chooser. Position 0 checks the camera permission again and then calls
        // takePhotos; position 1 calls pickPhotos. Both pass the activity as the context.
        List<String> strings = new ArrayList<>();
        strings.add("拍照");
        strings.add("相册");

        showDialog(view, new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view1, int position, long id) {
                switch (position) {
                    case 0:
                        PermissionHelper.runOnPermissionGranted(view, () -> {
                            takePhotos(view);
                        }, () -> {
                            view.showToast("拍照权限被拒绝，该功能无法正常使用");
                        }, Manifest.permission.CAMERA);
                        break;
                    case 1:
                        pickPhotos(view);
                        break;
                }
            }
        }, strings);
    }

    /**
     * 对话窗口
     */
    public static SelectDialog showDialog(MvpBaseActivity view, SelectDialog.SelectDialogListener selectDialogListener, List<String> items) {
        // Each showDialog overload shows the dialog only while the activity is not finishing. It
        // returns the dialog in both cases, so a caller can check isShowing().
        SelectDialog dialog = new SelectDialog(view, R.style.transparentFrameWindowStyle, selectDialogListener, items);
        if (!view.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 对话窗口
     */
    public static SelectDialog showDialog(MvpBaseActivity mvpBaseFragment, SelectDialog.SelectDialogListener selectDialogListener, List<String> items, String text) {
        // Adds a prompt text; same finishing check.
        SelectDialog dialog = new SelectDialog(mvpBaseFragment, R.style.transparentFrameWindowStyle, selectDialogListener, items, text);
        if (!mvpBaseFragment.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 对话窗口
     */
    public static SelectDialog showDialog(MvpBaseActivity mvpBaseFragment, SelectDialog.SelectDialogListener selectDialogListener, List<String> items, String text, int color) {
        // Adds a prompt text and a colour; same finishing check.
        SelectDialog dialog = new SelectDialog(mvpBaseFragment, R.style.transparentFrameWindowStyle, selectDialogListener, items, text, color);
        if (!mvpBaseFragment.isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 对话窗口
     */
    public static SelectDialog showDialog(MvpBaseFragment mvpBaseFragment, SelectDialog.SelectDialogListener selectDialogListener, List<String> items) {
        // Same rule, with getActivity() used both as the dialog's context and for the finishing check.
        SelectDialog dialog = new SelectDialog(mvpBaseFragment.getActivity(), R.style.transparentFrameWindowStyle, selectDialogListener, items);
        if (!mvpBaseFragment.getActivity().isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 对话窗口
     */
    public static SelectDialog showDialog(MvpBaseFragment mvpBaseFragment, SelectDialog.SelectDialogListener selectDialogListener, List<String> items, String text, int color) {
        // Reads getActivity() twice, for the context and for the finishing check, so the fragment
        // must be attached.
        SelectDialog dialog = new SelectDialog(mvpBaseFragment.getActivity(), R.style.transparentFrameWindowStyle, selectDialogListener, items, text, color);
        if (!mvpBaseFragment.getActivity().isFinishing())
            dialog.show();
        return dialog;
    }

    /**
     * 展示 图片分享弹框
     */
    public static void showNewSharePic(final BaseActivity activity, View view, Bitmap bitmap) {
        // Share sheet for an existing bitmap, centred instead of bottom-aligned. Each share button
        // tries its share, posts ShareFinishEvent even when the app is not installed, then closes.
        // Save writes the bitmap and closes without posting. Cancel and the backdrop only close.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_share, null);
        window.setContentView(contentView);
        // 0x33000000 is alpha 51 of 255, which dims the host by about 20%.
        window.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_pic = contentView.findViewById(R.id.rl_pic);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);
        //设置点击监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        // The sheet closes right after the save call; no result is checked.
        rl_pic.setOnClickListener(v -> {
            ScreenShotUtils.saveImageToGallery(activity, bitmap);
            window.dismiss();
        });

        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        // The bitmap goes through saveImageToGallerygetPath on every QQ tap to
                        // produce the imageLocalUrl path.
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bitmap));
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                // Posted after every outcome of this tap, including the not-installed toast and a
                // caught exception.
                EventBus.getDefault().post(new ShareFinishEvent());
                window.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    //微信
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                window.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    //朋友圈
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                window.dismiss();
            }
        });
        final View finalView = view;
        view.post(new Runnable() {
            @Override
            public void run() {
                // Gravity.CENTER with the bar height as the y offset moves the centred sheet up by
                // that height.
                window.showAtLocation(finalView, Gravity.CENTER, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
    }

    /**
     * 展示 微信添加弹框
     */
    public static void showWechatAdd(MvpBaseActivity activity, String weChatId, String imgUrl, int from) {
        // Image popup for adding a WeChat contact. Tapping the image opens a second confirm popup
        // when WeChat is installed, and this popup closes in either case. The confirm button has
        // an effect only when from is 0.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style39, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x88000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        ImageView iv_commit = contentView.findViewById(R.id.iv_commit);
        // ImageLoader puts imgUrl into the image, which is also the tap target.
        ImageLoader.getInstance(activity).loadImage(iv_commit, imgUrl);
        RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        iv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // showChooseDialog shows its own full-screen popup at once; this popup is
                    // dismissed just after, at the end of the tap.
                    showChooseDialog(activity, "是否打开微信", "取消", "确认", "#808080", "#0080ff", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For any other from, the confirm button does nothing and the confirm
                            // popup stays open until its back text or the back key closes it.
                            if (from == 0) {
                                MobclickAgent.onEvent(activity, "Prepare_for_the_plan_to_collect");
                                activity.showToast("已成功复制助教老师的微信账号");
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(weChatId);
                                // getLaunchIntentForPackage gives WeChat's launcher component. A
                                // new MAIN/LAUNCHER intent carrying only that component and
                                // FLAG_ACTIVITY_NEW_TASK starts it in its own task. The method
                                // returns null for a package that is not present, which is why the
                                // installed check runs before this point.
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.setComponent(intent.getComponent());
                                activity.startActivity(intent1);
                            }
                        }
                    });
                } else {
                    activity.showToast("您还未安装微信");
                }
                window.dismiss();
            }
        });
        // Shown at once, with a newly inflated activity_main view as the anchor; that view is
        // never attached to a window.
        window.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * 选择对话框
     */
    public static PopupWindow showChooseDialog(MvpBaseActivity activity, String text, String backStr, String commitStr, String backColor, String commitColor, View.OnClickListener onCommitClickListener) {
        // Returns the popup already showing. The commit listener is used as given and dismisses
        // nothing itself, so a caller that wants the popup closed on commit must dismiss the
        // returned window in that listener. The back text only closes the popup.
        PopupWindow choosePop = new PopupWindow(activity);
        choosePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        choosePop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style11, null);
        TextView dialog_back = inflate.findViewById(R.id.dialog_back);
        TextView dialog_commit = inflate.findViewById(R.id.dialog_commit);
        TextView tv = inflate.findViewById(R.id.dialog_tv);
        dialog_commit.setText(commitStr);
        // Both colours go through Color.parseColor and throw IllegalArgumentException on a bad
        // string, before anything is shown.
        dialog_commit.setTextColor(Color.parseColor(commitColor));
        dialog_back.setText(backStr);
        dialog_back.setTextColor(Color.parseColor(backColor));
        tv.setText(text);
        choosePop.setContentView(inflate);
        // Outside touch is on here, unlike most popups in this class, but the window covers the
        // screen, so there is no outside area to tap.
        choosePop.setOutsideTouchable(true);
        choosePop.setFocusable(true);
        choosePop.setBackgroundDrawable(new ColorDrawable(0x88000000));
        choosePop.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        // Listeners are attached after showAtLocation. Taps are handled later on the main thread,
        // so none arrive before the listeners are in place.
        dialog_commit.setOnClickListener(onCommitClickListener);
        dialog_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePop.dismiss();
            }
        });
        return choosePop;
    }

    /**
     * 选择对话框
     *
     * @param activity
     */
    public static void showChooseDialog(BaseActivity activity, String text, String title2, String title1) {
        // Note the argument order: title1 labels the right button, which only closes the popup.
        // title2 labels the left button, which closes the popup and finishes the activity.
        View view = LayoutInflater.from(activity).inflate(R.layout.activity_main, null);
        PopupWindow choosePop = new PopupWindow(activity);
        choosePop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        choosePop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.layout_popupwindow_style10, null);
        TextView dialog_right = inflate.findViewById(R.id.dialog_right);
        TextView dialog_left = inflate.findViewById(R.id.dialog_left);
        TextView tv = inflate.findViewById(R.id.dialog_tv);
        dialog_right.setText(title1);
        dialog_left.setText(title2);
        tv.setText(text);
        choosePop.setContentView(inflate);
        choosePop.setOutsideTouchable(true);
        choosePop.setFocusable(true);
        choosePop.setBackgroundDrawable(new ColorDrawable(0x66000000));
        // Unlike the other popups, this one uses showAsDropDown, anchored to the view inflated
        // above, which is not attached to any window.
        choosePop.showAsDropDown(view);

        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss before finish(), so the popup is not left on a closing window.
                choosePop.dismiss();
                activity.finish();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choosePop.dismiss();
            }
        });
    }

    /**
     * 课程加油微信弹框
     */
    public static void showBookDialog(BaseActivity activity, String wxId, int bgRes, String wxNum) {
        // Bottom-sheet style Dialog. The window attributes set bottom gravity, full width and
        // wrapped height.
        Dialog dialog = new Dialog(activity, R.style.MyWxInviteDialog);
        View contentView = View.inflate(activity, R.layout.dialog_course_refuel_wx, null);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // new ColorDrawable() has colour 0, which is fully transparent. Together with zero decor
        // padding, this lets the content reach the screen edges.
        window.setBackgroundDrawable(new ColorDrawable());
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
        // Shown before the views are filled. The image, number and listeners are set right after,
        // in the same main-thread pass, so no frame is drawn in between.
        dialog.show();
        contentView.findViewById(R.id.iv_close).setOnClickListener(v -> dialog.dismiss());
        ImageView iv_bg = contentView.findViewById(R.id.iv_bg);
        iv_bg.setImageResource(bgRes);
        TextView tv_wx_num = contentView.findViewById(R.id.tv_wx_num);
        tv_wx_num.setText(wxNum);
        // Copy hands wxId to WxUtil.copyWxAndOpen, logs the event and records the copy through
        // CourseRefuelUtils. The dialog stays open; the close icon dismisses it.
        contentView.findViewById(R.id.tv_copy_wx).setOnClickListener(v -> {
            WxUtil.copyWxAndOpen(activity, wxId);
            MobclickAgent.onEvent(activity, "course_refuel_copy_wx");
            CourseRefuelUtils.saveCopyWxStatus(activity);
        });
    }

    /**
     * 展示 选择对话框
     */
    public static PopupWindow showAlrtPopup(final MvpBaseActivity activity, View locaView, String title, String leftstr, String rightstr, final OnCommitButtonClickListener commitListener, final OnCommitButtonClickListener backListener) {
        // Both buttons call their listener first and then dismiss, and either listener may be
        // null. The popup is shown without posting, so locaView must already be attached.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv);
        tvTitle.setText(title);
        dialog_left.setText(leftstr);
        dialog_right.setText(rightstr);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Left runs backListener, right runs commitListener. The backdrop calls neither.
                if (backListener != null) {
                    backListener.onCommitButtonClick();
                }
                window.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitListener != null) {
                    commitListener.onCommitButtonClick();
                }
                window.dismiss();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(locaView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        return window;
    }

    /**
     * 展示 选择对话框
     */
    public static PopupWindow showAlrtPopup(final MvpBaseFragment activity, View locaView, String title, String leftstr, String rightstr, final OnCommitButtonClickListener commitListener) {
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        // Fragment form: the left button only closes the popup, and there is no back listener.
        // getContext() must be non-null, which requires an attached fragment.
        window = new PopupWindow(activity.getContext());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity.getContext());
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv);
        tvTitle.setText(title);
        dialog_left.setText(leftstr);
        dialog_right.setText(rightstr);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // commitListener runs before the dismiss, so it sees the popup still showing.
                if (commitListener != null) {
                    commitListener.onCommitButtonClick();
                }
                window.dismiss();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(locaView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getContext()));
        return window;
    }

    /**
     * 展示 选择对话框  录音停止
     */
    public static PopupWindow showDubStopRecord(final MvpBaseActivity activity, View locaView, String title, String leftstr, String rightstr, final OnCommitButtonClickListener commitListener) {
        // Same confirm as showAlrtPopup with a commit listener, but the show is posted to
        // locaView, so this can be called before locaView is attached.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv);
        tvTitle.setText(title);
        dialog_left.setText(leftstr);
        dialog_right.setText(rightstr);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitListener != null) {
                    commitListener.onCommitButtonClick();
                }
                window.dismiss();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // Posting delays the show until locaView's queue runs it; the returned window is not yet
        // showing at return.
        locaView.post(new Runnable() {
            @Override
            public void run() {
                window.showAtLocation(locaView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return window;
    }


    /**
     * 检查通知权限
     */
    public static void showNotification(MvpBaseFragment addressActivity, View locaView) {
        // Prompt that sends the user to this app's system settings page. The backdrop only closes
        // it. Nothing is returned, so the caller cannot dismiss it.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(addressActivity.getContext());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(addressActivity.getContext());
        contentView = inflater.inflate(R.layout.layout_popupwindow_nofication, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x88000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
        TextView tvBackSetting = contentView.findViewById(R.id.tv_back);
        // The popup is dismissed first. Then ACTION_APPLICATION_DETAILS_SETTINGS, with a package:
        // URI built from the app's package name, opens the app's settings page through the
        // fragment.
        tvBackSetting.setOnClickListener(v -> {
            window.dismiss();
            Intent mIntent = new Intent();
            mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", MyApplication.getInstance().getPackageName(), null);
            mIntent.setData(uri);
            addressActivity.startActivity(mIntent);
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        // The anchor is a newly inflated activity_main view. locaView only supplies the queue the
        // show is posted to.
        View view = LayoutInflater.from(addressActivity.getContext()).inflate(R.layout.activity_main, null);
        locaView.post(() -> {
            // Checked when the posted runnable runs. If the fragment has lost its activity or the
            // activity is finishing by then, the popup is never shown.
            if (addressActivity.getActivity() != null && !addressActivity.getActivity().isFinishing()) {
                window.showAtLocation(view, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(addressActivity.getContext()));
            }
        });
    }

    /**
     * 展示 选择对话框
     */
    public static PopupWindow showAlrtPopup(final MvpBaseActivity activity, View locaView, String title, String leftstr, String rightstr, final OnCommitButtonClickListener commitListener) {
        // Same as the seven-argument activity form without a back listener: the left button only
        // closes the popup.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout rlBack = contentView.findViewById(R.id.rl_back);
        TextView dialog_left = contentView.findViewById(R.id.dialog_left);
        TextView dialog_right = contentView.findViewById(R.id.dialog_right);
        TextView tvTitle = contentView.findViewById(R.id.dialog_tv);
        tvTitle.setText(title);
        dialog_left.setText(leftstr);
        dialog_right.setText(rightstr);
        dialog_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        dialog_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commitListener != null) {
                    commitListener.onCommitButtonClick();
                }
                window.dismiss();
            }
        });
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        window.showAtLocation(locaView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        return window;
    }

    /**
     * Delete chooser with a caller-supplied listener. The single item sits at position 0 and uses
     * the same colour as showDelRecordDiglog.
     */
    public static void initSelectDelDiglog(MvpBaseActivity view, SelectDialog.SelectDialogListener selectDialogListener, String text) {
        List<String> strings = new ArrayList<>();
        strings.add("删除");

        showDialog(view, selectDialogListener, strings, text, Color.rgb(0xFF, 0x71, 0x6D));

    }


    /**
     * Fragment form of the delete chooser. It goes through the fragment showDialog overload, which
     * reads getActivity().
     */
    public static void initSelectDelDiglog(MvpBaseFragment view, SelectDialog.SelectDialogListener selectDialogListener, String text) {
        List<String> strings = new ArrayList<>();
        strings.add("删除");

        showDialog(view, selectDialogListener, strings, text, Color.rgb(0xFF, 0x71, 0x6D));

    }

    /**
     * 微信添加弹框
     *
     * @param activity
     */
    public static void showWechatAdd(MvpBaseActivity activity, int addType, String weChatId, String content, String title) {
        // addType selects the images and texts. Values 1, 4 and 5 each set their own; any other
        // value keeps what the layout inflates. Tapping copy opens a confirm popup when WeChat is
        // installed, and this popup closes in either case.
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(activity);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style30, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x60000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        ImageView iv1 = contentView.findViewById(R.id.iv1_pop30);
        ImageView iv2 = contentView.findViewById(R.id.iv2_pop30);
        TextView tv_title = contentView.findViewById(R.id.tv_pop30_title);
        TextView tv_content = contentView.findViewById(R.id.tv_pop30_content);
        TextView tv_copy = contentView.findViewById(R.id.tv_pop30_copy);
        // Type 1 uses two fixed images and fixed title and content texts; weChatId is not shown on
        // screen.
        if (addType == 1) {
            iv1.setImageResource(R.drawable.gonghzong_fuli);
            iv2.setImageResource(R.drawable.gonghzong_tianjia);
            tv_title.setText("已复制公众号账号，前往微信搜索添加即可。");
            tv_content.setText("关注置顶后联系小助手，还可领取免费课程哦~");
        } else if (addType == 4) {
            iv1.setImageResource(R.drawable.ziliao_riyu191114);
            iv2.setVisibility(View.GONE);
            tv_title.setMaxLines(3);
            // title is split around the first “ and the first ”: s1 ends with “, s2 is the text
            // between them, and s3 starts at ”. For "Get “Pack” now", “ is at index 4 and ” at
            // index 9, giving "Get “", "Pack" and "” now", with only "Pack" in #3399ff. A title
            // without ” makes substring get -1 and throw StringIndexOutOfBoundsException. A null
            // or empty title keeps the layout's text.
            if (title != null && title.length() > 0) {
                String s1 = title.substring(0, title.indexOf("“") + 1);
                String s2 = title.substring(title.indexOf("“") + 1, title.indexOf("”"));
                String s3 = title.substring(title.indexOf("”"), title.length());
                SpannableStringBuilder style = new SpannableStringBuilder();
                Spannable s1_ = Spannable.Factory.getInstance().newSpannable(s1);
                Spannable s2_ = Spannable.Factory.getInstance().newSpannable(s2);
                Spannable s3_ = Spannable.Factory.getInstance().newSpannable(s3);
                s1_.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s1_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s2_.setSpan(new ForegroundColorSpan(Color.parseColor("#3399ff")), 0, s2_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s3_.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, s3_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.append(s1_);
                style.append(s2_);
                style.append(s3_);
                tv_title.setText(style);
            }
            // content replaces the body only in this branch.
            tv_content.setText(content);
        } else if (addType == 5) {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.VISIBLE);
            tv_title.setText("免费咨询课程顾问\n定制属于自己的提分计划");
            tv_content.setText("添加课程顾问微信号： " + weChatId + "\n了解更多课程安排");
            tv_copy.setText("复制并打开微信");
        }
        RelativeLayout rlBack = contentView.findViewById(R.id.test_share_back);
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // For every addType, confirm logs know_circle_wx, puts weChatId on the
                    // clipboard and launches WeChat. addType changes only the toast and one extra
                    // event: 4 logs Data_circle_receiving_button, and values other than 1, 4 and 5
                    // log Prepare_for_the_plan_to_collect.
                    showChooseDialog(activity, "已复制微信号，是否前往微信粘贴添加好友？", "取消", "确认", "#808080", "#0080ff", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(activity, "know_circle_wx");
                            if (addType == 1) {
                                activity.showToast("已成功复制公众号");
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(weChatId);
                                // Same launch as in the image popup: WeChat's launcher component
                                // started in a new task.
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.setComponent(intent.getComponent());
                                activity.startActivity(intent1);
                            } else if (addType == 5) {
                                activity.showToast("已成功复制课程顾问微信号");
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(weChatId);
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.setComponent(intent.getComponent());
                                activity.startActivity(intent1);
                            } else {
                                if (addType == 4) {
                                    MobclickAgent.onEvent(activity, "Data_circle_receiving_button");
                                } else {
                                    MobclickAgent.onEvent(activity, "Prepare_for_the_plan_to_collect");
                                }
                                activity.showToast("已成功复制助教老师的微信账号");
                                //获取剪贴板管理器：
                                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                                // 将文本内容放到系统剪贴板里。
                                cm.setText(weChatId);
                                Intent intent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
                                Intent intent1 = new Intent(Intent.ACTION_MAIN);
                                intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent1.setComponent(intent.getComponent());
                                activity.startActivity(intent1);
                            }
                        }
                    });
                } else {
                    activity.showToast("您还未安装微信");
                }
                window.dismiss();
            }
        });

        // Shown immediately, with a detached activity_main view as the anchor.
        window.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
    }

    /**
     * 分享
     */
    public static void showSharePic(MvpBaseFragment activity, Bitmap bitmap, int type) {
        // Picture share sheet for a fragment. QQ, WeChat chat and WeChat timeline each try their
        // share and then close. Unlike the BaseActivity form, nothing is posted to EventBus here.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity.getContext());
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity.getContext());
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        // The copy and browser entries are hidden for picture shares.
        rl_copy.setVisibility(View.GONE);
        rl_net.setVisibility(View.GONE);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        // Shown before the share listeners are set. They are all in place before any tap can be
        // handled.
        popupWindowPic.showAtLocation(LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getActivity()));
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity.getContext())) {
                    PackageManager packageManager = activity.getActivity().getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getActivity().getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        // getContext() supplies the path, and getActivity() the package lookups.
                        // The fragment must still be attached when a button is tapped.
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity.getContext(), bitmap));
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    // Chat share uses argument 2 and the timeline button uses 1, the same pairing
                    // as the result card.
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    public static void showSharePic(BaseActivity activity, Bitmap bitmap, int type) {
        // Same picture sheet for a BaseActivity, except that every exit, cancel and backdrop
        // included, posts ShareFinishEvent before closing.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        rl_copy.setVisibility(View.GONE);
        rl_net.setVisibility(View.GONE);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel posts ShareFinishEvent too, so subscribers learn that the sheet closed
                // whichever way it closed.
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same QQ picture share as the fragment form, with the activity used for the
                // context, the package lookups and the toasts.
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bitmap));
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                EventBus.getDefault().post(new ShareFinishEvent());
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    public static void showSharePic(MvpBaseActivity activity, Bitmap bitmap) {
        // Same picture sheet for an MvpBaseActivity, with no ShareFinishEvent on any path.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        rl_copy.setVisibility(View.GONE);
        rl_net.setVisibility(View.GONE);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        // Shown immediately against a detached activity_main view, before the buttons are wired.
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", ScreenShotUtils.saveImageToGallerygetPath(activity, bitmap));
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(2, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.sharePicToWx(1, bitmap);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    public static void showShareLink(BaseActivity activity, String url, String title, String shareTitle, int type, int img) {
        // Link share driven by type. The switch performs one share right away: 1 is QQ, 2 is
        // WeChat chat, 3 is the WeChat timeline via shareUrl with argument 2, 4 opens the browser
        // and 5 copies to the clipboard. Any other value performs none. The button listeners set
        // afterwards apply the same actions behind install checks.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        // 按 type 直接执行对应的分享方式
        switch (type) {
            // QQ link bundle: title, targetUrl, the fixed imageUrl, summary from shareTitle and
            // the app label. No installed check is made in the switch, unlike the button
            // listeners.
            case 1:
                //qq
                PackageManager packageManager = activity.getPackageManager();
                try {
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                    Bundle params = new Bundle();
                    params.putString("title", title);
                    params.putString("targetUrl", url);
                    String imgUrl = "http://cdn.example/image/activity/20201124/949a77724b6e40a38d392ff3de0db9a9.jpg";
                    params.putString("imageUrl", imgUrl);
                    params.putString("summary", shareTitle);
                    params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                    params.putString("share_to_qq_ark_info", "");
                    qqShareUtils.ShareToQQ(activity, params);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                //wechat
                WxShareUtil.shareUrl(activity, title, shareTitle, url, R.mipmap.ic_launcher_share, "");
                break;
            case 3:
                //pengyouquan
                WxShareUtil.shareUrl(activity, title, shareTitle, url, 2);
                break;
            // ACTION_VIEW on the url. startActivity throws ActivityNotFoundException when no
            // installed app handles the link.
            case 4:
                //web
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                break;
            // Copies url through ClipboardManager.setText and confirms with a toast.
            case 5:
                //url
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url);
                activity.showToast("复制成功，可以发给朋友们了");
                break;
        }

        // Same QQ bundle as the switch, this time behind the installed check, followed by closing
        // the sheet.
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", url);
                        String imgUrl = "http://cdn.example/image/activity/20201124/949a77724b6e40a38d392ff3de0db9a9.jpg";
                        params.putString("imageUrl", imgUrl);
                        params.putString("summary", shareTitle);
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, R.mipmap.ic_launcher_share, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    public static void showShareLink(MvpBaseActivity activity, String url, String title, String shareTitle) {
        // Link share sheet with five entries: QQ, WeChat chat with the launcher share icon, WeChat
        // timeline, browser and copy. Each entry closes the sheet after acting. The three app
        // entries are passed to MajiaUtils.shareBtnEnable before wiring, and the browser entry is
        // hidden when BaseApplication.hideBrowserShare is set.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        MajiaUtils.shareBtnEnable(rl_wechat);
        MajiaUtils.shareBtnEnable(rl_qq);
        MajiaUtils.shareBtnEnable(rl_circle);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        // Shown immediately against a detached activity_main view; the listeners follow in the
        // same pass.
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", url);
                        String imgUrl = "http://cdn.example/image/activity/20201124/949a77724b6e40a38d392ff3de0db9a9.jpg";
                        params.putString("imageUrl", imgUrl);
                        params.putString("summary", shareTitle);
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, R.mipmap.ic_launcher_share, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        // Browser entry: ACTION_VIEW for url, then close. If no app handles the link,
        // startActivity throws before the dismiss.
        rl_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        // Copy entry: url goes to the clipboard, a toast confirms it, and the sheet closes.
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    public static void showShareLink(BaseActivity activity, String url, String title, String shareTitle, int drawAble) {
        // Same as the MvpBaseActivity link sheet, but for a BaseActivity and with drawAble as the
        // WeChat chat thumbnail resource.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        MajiaUtils.shareBtnEnable(rl_wechat);
        MajiaUtils.shareBtnEnable(rl_qq);
        MajiaUtils.shareBtnEnable(rl_circle);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", url);
                        String imgUrl = "http://cdn.example/image/activity/20201124/949a77724b6e40a38d392ff3de0db9a9.jpg";
                        params.putString("imageUrl", imgUrl);
                        params.putString("summary", shareTitle);
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    // drawAble is passed as given, so a caller must supply a valid resource id.
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, drawAble, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * Callback that receives a begin time and an end time as two longs.
     */
    public interface OnCheckBookTimeListener {
        void onChecked(long beginTime, long endTime);
    }

    /**
     * Single-method callback for the showAlrtPopup and showDubStopRecord forms. Those popups call
     * it before dismissing and skip it when it is null.
     */
    public interface OnCommitButtonClickListener {
        void onCommitButtonClick();
    }

    /**
     * Buttons of the title-and-message popup; the popup is dismissed before either is called.
     */
    public interface OnDialogButtonClickListener {
        void onCommitButtonClick();

        void onCancelButtonClick();
    }

    /**
     * 展示 标题+内容 对话框. Works from any activity context. An empty cancel text hides the cancel
     * button; a backdrop tap only closes the popup.
     */
    public static PopupWindow showAlrtPopup(Context context, View locaView, String title, String content, String cancelStr, String commitStr, OnDialogButtonClickListener listener) {
        return showAlrtPopup(context, locaView, title, content, cancelStr, commitStr, 0, listener);
    }

    /**
     * Same popup, with the message text widthDp wide (0 keeps the layout's width).
     */
    public static PopupWindow showAlrtPopup(Context context, final View locaView, String title, String content, String cancelStr, String commitStr, int widthDp, final OnDialogButtonClickListener listener) {
        // The title and the cancel button hide themselves when their text is empty, while the
        // commit button is always visible. For example, an empty title and a null cancelStr give a
        // popup with just the message and one button.
        final PopupWindow window = new PopupWindow(context);
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_style10, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(0x66000000));
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        TextView tvTitle = contentView.findViewById(R.id.dialog_title);
        TextView tvContent = contentView.findViewById(R.id.dialog_tv);
        TextView dialogLeft = contentView.findViewById(R.id.dialog_left);
        TextView dialogRight = contentView.findViewById(R.id.dialog_right);
        tvTitle.setText(title);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvContent.setText(content);
        // widthDp 0 or below keeps the layout width. For example, 280 at density 2.75 gives 770px.
        if (widthDp > 0) {
            tvContent.setWidth(DensityUtil.dip2px(context, widthDp));
        }
        dialogLeft.setText(cancelStr);
        dialogLeft.setVisibility(TextUtils.isEmpty(cancelStr) ? View.GONE : View.VISIBLE);
        dialogRight.setText(commitStr);
        // Dismiss comes before the listener, so any popup the listener opens appears after this
        // one is gone.
        dialogLeft.setOnClickListener(v -> {
            window.dismiss();
            if (listener != null) {
                listener.onCancelButtonClick();
            }
        });
        dialogRight.setOnClickListener(v -> {
            window.dismiss();
            if (listener != null) {
                listener.onCommitButtonClick();
            }
        });
        // The backdrop closes the popup without calling either listener.
        contentView.findViewById(R.id.rl_back).setOnClickListener(v -> window.dismiss());
        // Shown without posting, so locaView must already be attached.
        window.showAtLocation(locaView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(context));
        return window;
    }

    /**
     * Loading popup for a fragment, shown at once against a detached activity_main view. It
     * returns nothing, so the user closes it with a backdrop tap, which also stops the spinner, or
     * with the back key.
     */
    public static void ShowLoadView(MvpBaseFragment locaActivity) {
        final PopupWindow window;
        LayoutInflater inflater;
        View contentView;
        window = new PopupWindow(locaActivity.getContext());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(locaActivity.getContext());
        contentView = inflater.inflate(R.layout.layout_popupwindow_load, null);
        window.setContentView(contentView);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        window.setOutsideTouchable(false);
        window.setFocusable(true);
        RelativeLayout layout = contentView.findViewById(R.id.rl_back);
        final RotateLoading loading = contentView.findViewById(R.id.rotateloading);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.stop();
                window.dismiss();
            }
        });
        loading.start();
        window.showAtLocation(LayoutInflater.from(locaActivity.getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(locaActivity.getContext()));
    }

    /**
     * 分享
     */
    public static void showShareLink(MvpBaseFragment activity, String url, String title, String shareTitle, int img) {
        // Fragment link sheet. The QQ bundle carries no imageUrl, and the WeChat chat thumbnail is
        // img, or the launcher share icon when img is 0.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity.getContext());
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity.getContext());
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        MajiaUtils.shareBtnEnable(rl_wechat);
        MajiaUtils.shareBtnEnable(rl_qq);
        MajiaUtils.shareBtnEnable(rl_circle);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        popupWindowPic.showAtLocation(LayoutInflater.from(activity.getContext()).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity.getActivity()));
        // The QQ bundle holds only title, targetUrl, summary, appName and the empty ark info key.
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity.getContext())) {
                    PackageManager packageManager = activity.getActivity().getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getActivity().getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", url);
                        params.putString("summary", shareTitle);
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    // img 0 selects R.mipmap.ic_launcher_share; any other value is passed to
                    // shareUrl as the thumbnail.
                    if (img != 0) {
                        WxShareUtil.shareUrl(activity.getActivity(), title, shareTitle, url, img, "");
                    } else {
                        WxShareUtil.shareUrl(activity.getActivity(), title, shareTitle, url, R.mipmap.ic_launcher_share, "");
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity.getContext())) {
                    WxShareUtil.shareUrl(activity.getActivity(), title, shareTitle, url, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard comes from getActivity(), so the fragment must be attached when
                // copy is tapped.
                ClipboardManager cm = (ClipboardManager) activity.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 分享
     */
    public static void showShareLinkAndMore(MvpBaseActivity activity, String url, String title, String shareTitle, int vcId) {
        // Link sheet plus a delete entry. The share entries behave as in the MvpBaseActivity link
        // sheet.
        final PopupWindow popupWindowPic;
        LayoutInflater inflater;
        final View contentView;
        popupWindowPic = new PopupWindow(activity);
        popupWindowPic.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindowPic.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        contentView = inflater.inflate(R.layout.layout_popupwindow_style23_plus, null);
        popupWindowPic.setContentView(contentView);
        popupWindowPic.setBackgroundDrawable(new ColorDrawable(0x33000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindowPic.setOutsideTouchable(false);
        popupWindowPic.setFocusable(true);
        View rl_wechat = contentView.findViewById(R.id.rl_wechat);
        View rl_qq = contentView.findViewById(R.id.rl_qq);
        View rl_circle = contentView.findViewById(R.id.rl_circle);
        View rl_net = contentView.findViewById(R.id.rl_net);
        View rl_copy = contentView.findViewById(R.id.rl_copy);
        RelativeLayout rl_del = contentView.findViewById(R.id.rl_del);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        RelativeLayout rl_back = contentView.findViewById(R.id.test_share_back);

        MajiaUtils.shareBtnEnable(rl_wechat);
        MajiaUtils.shareBtnEnable(rl_qq);
        MajiaUtils.shareBtnEnable(rl_circle);
        if (BaseApplication.hideBrowserShare)
            rl_net.setVisibility(View.GONE);
        //设置取消监听
        View.OnClickListener cancelListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindowPic.dismiss();
            }
        };
        tv_cancel.setOnClickListener(cancelListener);
        rl_back.setOnClickListener(cancelListener);
        // Delete opens the record-delete chooser for vcId, which posts DelRecordEvent(vcId) when
        // its item is tapped, and closes this sheet right away.
        rl_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                showDelRecordDiglog(activity, vcId);
                popupWindowPic.dismiss();
            }
        });
        popupWindowPic.showAtLocation(LayoutInflater.from(activity).inflate(R.layout.activity_main, null), Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isQQClientAvailable(activity)) {
                    PackageManager packageManager = activity.getPackageManager();
                    try {
                        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(activity.getPackageName(), 0);
                        Bundle params = new Bundle();
                        params.putString("title", title);
                        params.putString("targetUrl", url);
                        String imgUrl = "http://cdn.example/image/activity/20201124/949a77724b6e40a38d392ff3de0db9a9.jpg";
                        params.putString("imageUrl", imgUrl);
                        params.putString("summary", shareTitle);
                        params.putString("appName", applicationInfo.loadLabel(packageManager).toString());
                        params.putString("share_to_qq_ark_info", "");
                        qqShareUtils.ShareToQQ(activity, params);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, R.mipmap.ic_launcher_share, "");
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (IsInstallWeChatOrAliPay.isWeixinAvilible(activity)) {
                    WxShareUtil.shareUrl(activity, title, shareTitle, url, 2);
                } else {
                    activity.showToast("您的设备还未安装该软件");
                }
                popupWindowPic.dismiss();
            }
        });
        rl_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                activity.startActivity(intent);
                popupWindowPic.dismiss();
            }
        });
        rl_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText(url);
                activity.showToast("复制成功，可以发给朋友们了");
                popupWindowPic.dismiss();
            }
        });
    }

    /**
     * 版本更新弹框
     */
    public static PopupWindow ShowVersionUpdate(final MvpBaseFragment context, View tranView, String content, final boolean isCancel) {
        // Update prompt. isCancel decides whether the user may skip it: when false, the close icon
        // is hidden, backdrop taps do nothing and the back key is swallowed, so the download
        // button is the exit. Download sends message 191030 to the fragment's handler and closes
        // the popup.
        LayoutInflater inflater = (LayoutInflater) context.getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popupwindow_versionupdate, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Built from the view at full-screen size. The popup itself is not focusable, while the
        // content view is made focusable to carry the key listener.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // The back key is consumed on both key-down and key-up. The first event dismisses when
        // isCancel is true, and the second dismiss finds nothing showing and does nothing. Other
        // keys pass through.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isCancel)
                        popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        RelativeLayout rl_back = view.findViewById(R.id.rl_back);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_update_content = view.findViewById(R.id.tv_update_content);
        TextView tv_update_download = view.findViewById(R.id.tv_update_download);
        tv_update_content.setText(content);
        // ScrollingMovementMethod lets long update text scroll inside its text view.
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!isCancel) {
            iv_close.setVisibility(View.GONE);
        }
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancel)
                    popupWindow.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tv_update_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain with a null handler gives a message with no target. The target
                // check avoids calling sendToTarget on it, which would throw NullPointerException.
                android.os.Message message = android.os.Message.obtain(context.handler, 191030);
                if (message != null && message.getTarget() != null) {
                    message.sendToTarget();
                }
                popupWindow.dismiss();
            }
        });
        tranView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(tranView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(context.getContext()));
            }
        });
        return popupWindow;
    }

    /**
     * 版本更新弹框
     */
    public static PopupWindow ShowVersionUpdate(final MvpBaseActivity context, View tranView, String content, final boolean isCancel) {
        // Activity form: a transparent background instead of the dim. The backdrop (when isCancel
        // is true) and the close icon send 191029 before closing.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_popupwindow_versionupdate, null);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (isCancel)
                        popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        RelativeLayout rl_back = view.findViewById(R.id.rl_back);
        ImageView iv_close = view.findViewById(R.id.iv_close);
        TextView tv_update_content = view.findViewById(R.id.tv_update_content);
        TextView tv_update_download = view.findViewById(R.id.tv_update_download);
        tv_update_content.setText(content);
        tv_update_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (!isCancel) {
            iv_close.setVisibility(View.GONE);
        }
        // When isCancel is false the backdrop does nothing. When it is true, the backdrop reports
        // 191029, the same code as the close icon, and then closes.
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCancel) {
                    android.os.Message message = android.os.Message.obtain(context.handler, 191029);
                    if (message != null && message.getTarget() != null) {
                        message.sendToTarget();
                    }
                    popupWindow.dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Message message = android.os.Message.obtain(context.handler, 191029);
                if (message != null && message.getTarget() != null) {
                    message.sendToTarget();
                }
                popupWindow.dismiss();
            }
        });
        // Download sends 191030 through the same null-target check and leaves the popup showing.
        tv_update_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                android.os.Message message = android.os.Message.obtain(context.handler, 191030);
                if (message != null && message.getTarget() != null) {
                    message.sendToTarget();
                }
            }
        });
        tranView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(tranView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(context));
            }
        });
        return popupWindow;
    }

    /**
     * 隐私协议弹框
     */
    public static PopupWindow showUserPermisstion(final MvpBaseActivity activity, View fromView) {
        // Privacy consent popup. The body text is built from five spans, two of them tappable
        // links. Agree stores the consent flag, initialises push, sends 191033 to the activity's
        // handler and closes. Decline sends 191032 and leaves the popup showing.
        final PopupWindow popupWindow;
        LayoutInflater inflater;
        View view;
        popupWindow = new PopupWindow(activity);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        inflater = LayoutInflater.from(activity);
        view = inflater.inflate(R.layout.layout_popupwindow_user_permiss, null);
        popupWindow.setContentView(view);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        //如果不设置PopupWindow的背景，无论是点击外部区域还是Back键都无法dismiss弹框
        popupWindow.setOutsideTouchable(false);
        popupWindow.setFocusable(true);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        TextView tv_permiss_content = view.findViewById(R.id.tv_permiss_content);
        TextView tv_content = view.findViewById(R.id.tv_content);
        // The app name comes from the R.string.app_name resource, inserted between the quote marks
        // of the greeting.
        tv_permiss_content.setText("欢迎使用“" + activity.getResources().getString(R.string.app_name) + "”！我们非常重视每一位用户的信息和隐私保护，在您使用前，为了更好地维护您的权益，请仔细阅读并充分理解相关条款。");

        // Spans s0 to s4 are appended in order: body, first link, joiner, second link, closing
        // text. The plain parts are black and the links #468cfd.
        SpannableStringBuilder style = new SpannableStringBuilder();
        Spannable s0_ = Spannable.Factory.getInstance().newSpannable("1、为了更好的提供课程推荐、学习课程等服务，协助您更好的排查使用过程中遇到的问题，我们会根据您在使用过程中的具体功能需要，申请必要的权限，如：设备信息、存储、应用列表、录音等相关权限。\n2、您可以通过阅读");
        Spannable s1_ = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable s2_ = Spannable.Factory.getInstance().newSpannable("和");
        Spannable s3_ = Spannable.Factory.getInstance().newSpannable("隐私政策");
        Spannable s4_ = Spannable.Factory.getInstance().newSpannable("了解我们申请使用相关权限的情况和具体内容，以及对您隐私信息的保护措施。");
        s0_.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s0_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s2_.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s2_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s4_.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, s4_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s1_.setSpan(new ForegroundColorSpan(Color.parseColor("#468cfd")), 0, s1_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3_.setSpan(new ForegroundColorSpan(Color.parseColor("#468cfd")), 0, s3_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Each link opens WebViewActivity with the online page when a network is connected, and
        // with the bundled asset page otherwise. The check runs at tap time, not when the popup is
        // built.
        s1_.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "";
                if (NetWorkUtil.isNetworkConnected(activity)) {
                    url = "https://h5.example/appPage/userAgreement.html";
                } else {
                    url = "file:///android_asset/示例应用用户服务协议.html";
                }

                WebViewActivity.start(activity, url, activity.getString(R.string.app_name) + "用户协议", true, false, "", "");
            }

            // updateDrawState replaces ClickableSpan's default link look with 0xff468cfd, the same
            // blue as the foreground span, and no underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff468cfd);
                ds.setUnderlineText(false);
            }

        }, 0, s1_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s3_.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                String url = "";
                if (NetWorkUtil.isNetworkConnected(activity)) {
                    url = "https://h5.example/appPage/privacyPolicy.html";
                } else {
                    url = "file:///android_asset/示例应用用户隐私声明.html";
                }

                WebViewActivity.start(activity, url, activity.getString(R.string.app_name) + "隐私政策", true, false, "", "");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xff468cfd);
                ds.setUnderlineText(false);
            }

        }, 0, s3_.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.append(s0_);
        style.append(s1_);
        style.append(s2_);
        style.append(s3_);
        style.append(s4_);
        tv_content.setText(style);
        // LinkMovementMethod routes taps to the ClickableSpans; without it, the links would draw
        // but not respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        TextView tv_no_right = view.findViewById(R.id.tv_no_right);
        tv_no_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decline only messages the handler, and only when both the activity and its
                // handler are non-null.
                if (activity != null && activity.handler != null) {
                    Message message = Message.obtain(activity.handler, 191032);
                    message.sendToTarget();
                }
            }
        });

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is: write the AGREE_PRIVACY flag through putNotClear, then call
                // PushHelper.init, then send 191033. The handler therefore receives the message
                // with consent already stored.
                SharedPreferenceUtil.putNotClear(activity, "AGREE_PRIVACY", true);
                PushHelper.init(activity);
                if (activity != null && activity.handler != null) {
                    Message message = Message.obtain(activity.handler, 191033);
                    message.sendToTarget();
                }
                popupWindow.dismiss();
            }
        });

        // Posted so fromView is attached before showing.
        fromView.post(new Runnable() {
            @Override
            public void run() {
                popupWindow.showAtLocation(fromView, Gravity.BOTTOM, 0, HuaWeiBottomUtils.getNavigationBarHeight(activity));
            }
        });
        return popupWindow;
    }
}
