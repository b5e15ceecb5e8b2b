/*
 * Runs the VIP privilege screen: membership state, a privilege grid, a list of banner entries and
 * a dialog for activation codes. initView asks the presenter for member info and user detail, and
 * results come back through showMembersInfo and showUserDetail. refreshVipUi redraws from the
 * static Constants.User fields, which showVipCodeResult also writes. Submitting a code goes from
 * the dialog through activateCode to presenter.submitVipCode. A reply arrives as showActivateMsg
 * (red text) or showVipCodeResult (green text), and the result then starts a two-second timer that
 * closes the dialog. onResume asks for user detail again unless skipRefresh is set.
 */
package com.evbenor.client.ui.vip;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.KeyboardUtils;
import com.client.ytkorean.library_base.utils.PreferencesUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.netBody.Members;
import com.evbenor.client.module.temp.TempBean;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.module.vip.MembersListInfoData;
import com.evbenor.client.module.vip.VipCodeResult;
import com.evbenor.client.ui.vip.adapter.MembersListInfoRvAdapter;
import com.evbenor.client.ui.vip.adapter.PrivilegeCenterAdapter;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PrivilegeCenterActivity extends BaseActivity<PrivilegeCenterPresenter> implements PrivilegeCenterConstract.View {

    public ImageView ivLeft;
    public RoundedImageView ivHead;
    public RecyclerView mRecyclerView;
    public TextView tvVipTime;
    public ImageView ivVipIcon;
    public TextView tvVipOpen;
    public ImageView ivCard1;
    public View view;
    public ImageView ivCard2;
    public TextView tvVipDesc;
    public RelativeLayout rl_root;
    public RelativeLayout rlCommit;
    public TextView tvVipContent;
    public RecyclerView mBanner;
    @Override
    public void initListener() {

    }
    public MembersListInfoRvAdapter membersAdapter;
    public PrivilegeCenterAdapter privilegeAdapter;
    /**
     * 会员码激活弹框
     */
    public Dialog activateDialog;
    public CountDownTimer dismissTimer;
    /**
     * When true, the next onResume skips one user detail request; onResume always resets it to
     * false.
     */
    public boolean skipRefresh = false;
    /**
     * Label used by refreshVipUi for the not-activated state. onClick compares against this string
     * and expiredContent to decide whether the commit button opens the mini program.
     */
    public String defaultContent = "限时免费体验7日";
    public String expiredContent = "延长会员期限";

    @Override
    public void initView() {
        StatusBarUtil.setImmersionMode(this);
        // Top padding equals the status bar height plus 10 dp, because immersion mode draws the
        // content under the status bar.
        rl_root.setPadding(0, StatusBarUtil.getStatusBarHeight(BaseApplication.getAppContext())
                + DensityUtil.dip2px(BaseApplication.getAppContext(), 10.0F), 0, 0);

        // Privileges are shown in a three-column grid, and banner entries in a vertical list.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);
        membersAdapter = new MembersListInfoRvAdapter(new ArrayList<>());

        mBanner.setLayoutManager(new LinearLayoutManager(getContext()));
        privilegeAdapter = new PrivilegeCenterAdapter(new ArrayList<>());
        mBanner.setAdapter(privilegeAdapter);
        privilegeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only vipStatus == 1 opens the banner item's mini program path, and only when that
            // path is not empty; any other status shows a toast instead.
            if (Constants.User.vipStatus == 1) { // 正式会员才可跳转
                if (!TextUtils.isEmpty(privilegeAdapter.getItem(position).getMiniprogramPath())) {
                    WxShareUtil.openMiniProgram(privilegeAdapter.getItem(position).getMiniprogramPath());
                }
            } else { // 提示先激活会员
                ToastUtil.showToastLong(getContext(), "请先激活会员再使用VIP通道");
            }
        });

        mRecyclerView.setAdapter(membersAdapter);
        // Colors only the matching substring of the description with #cda955.
        tvVipDesc.setText(SpannableUtil.changeTextColor(Color.parseColor("#cda955")
                , "7000万次测评验证，精准发音分、流利度等多维度指导", "7000万次"));
        PreferencesUtil.getInt(this, "welfare_team_id", 0);
        requestMembersInfo();
        requestUserDetail();
        refreshVipUi();
    }


    /**
     * Three ids are handled: back finishes the activity, the open button logs an event and shows
     * the activation dialog, and the commit button logs an event.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_vip_open:
                MobclickAgent.onEvent(this, "vipjihuo_dilck");
                showActivateDialog();
                break;
            case R.id.rl_commit:
                MobclickAgent.onEvent(this, "Vip_dilck");
                // tvVipContent holds one of the two stored labels only in the expired or
                // not-activated states set by refreshVipUi. In the active state it shows different
                // text, so the click just logs the event.
                if (defaultContent.equals(tvVipContent.getText().toString())
                        || expiredContent.equals(tvVipContent.getText().toString())) {
                    // 打开会员小程序
                    WxShareUtil.openMiniProgram(Constants.vipMiniProgramPath);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops a pending onFinish from touching the dialog after the activity is
        // gone.
        cancelDismissTimer();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!skipRefresh) {
            requestUserDetail();
        }
        skipRefresh = false;
    }

    public final void requestMembersInfo() {
        presenter.loadMembersList();
    }

    public final void requestUserDetail() {
        presenter.loadUserDetail();
    }

    /**
     * Branch order matters: vipStatus == 1 wins over vipExpired. For example, vipStatus 0 with
     * vipExpired 1 takes the expired branch, and any other combination falls through to not
     * activated.
     */
    public final void refreshVipUi() {
        ImageLoader.with(getContext()).load(ivHead, Constants.User.icon);
        if (Constants.User.vipStatus == 1) { // 激活
            ivVipIcon.setImageResource(R.drawable.vip2_201111);
            tvVipTime.setText(String.format("过期时间：%s", Constants.User.vipEndDate));
            tvVipOpen.setText("立即续费");
            tvVipContent.setText("已领取会员");
        } else if (Constants.User.vipExpired == 1) { // 已过期
            ivVipIcon.setImageResource(R.drawable.vip_icon_list1);
            tvVipTime.setText("特权已到期，请续费");
            tvVipOpen.setText("立即续费");
            tvVipContent.setText(expiredContent);
        } else { // 未激活
            ivVipIcon.setImageResource(R.drawable.vip_icon_list1);
            tvVipTime.setText("激活会员，打开影视后期新世界");
            tvVipOpen.setText("立即开通");
            tvVipContent.setText(defaultContent);
        }
    }

    /**
     * Dismisses any dialog still showing before creating a new one, so only the latest dialog is
     * referenced by activateDialog and tvResultMsg.
     */
    public final void showActivateDialog() {
        if (activateDialog != null && activateDialog.isShowing()) {
            activateDialog.dismiss();
        }
        activateDialog = new Dialog(this, R.style.MyWxInviteDialog);
        activateDialog.setContentView(R.layout.dialog_vip_activate);
        Window window = activateDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        // Zero decor padding together with MATCH_PARENT width and height lets the dialog fill the
        // screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
        activateDialog.findViewById(R.id.iv_close).setOnClickListener(v -> activateDialog.dismiss());
        EditText codeInput = activateDialog.findViewById(R.id.et_code);
        // Kept in a field because the presenter callbacks showActivateMsg and showVipCodeResult
        // write to this view after the request finishes.
        tvResultMsg = activateDialog.findViewById(R.id.tv_result_msg);
        // 激活按钮
        activateDialog.findViewById(R.id.tv_activate).setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "vip_code");
            // Input is trimmed, so a code of only spaces counts as empty and is rejected before
            // any request.
            String memberCode = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(memberCode)) {
                showMessage("激活码不能为空");
                return;
            }
            // 隐藏键盘
            KeyboardUtils.hideKeyboard(this, codeInput);
            activateCode(memberCode, tvResultMsg);
        });

        // 购买按钮
        activateDialog.findViewById(R.id.tv_buy).setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "vip_code");
            String memberCode = codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(memberCode)) {
                showMessage("激活码不能为空");
                return;
            }
            KeyboardUtils.hideKeyboard(this, codeInput);
            activateCode(memberCode, tvResultMsg);

        });

        // 复制链接
        activateDialog.findViewById(R.id.tv_copy_url).setOnClickListener(v -> {
            // Only logs an analytics event.
            MobclickAgent.onEvent(this, "request_vip2");
        });

        // 监听对话框dismiss
        activateDialog.setOnDismissListener(dialog -> {
            // Closing the dialog by any route cancels a pending auto-dismiss.
            cancelDismissTimer();
        });

        activateDialog.show();
    }

    /**
     * Cancels any earlier timer first, so only one is pending. onFinish fires after 2000 ms and
     * dismisses the dialog if it is still showing; onTick does nothing.
     */
    public final void startDismissTimer() {
        cancelDismissTimer();
        dismissTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (activateDialog != null && activateDialog.isShowing()) {
                    activateDialog.dismiss();
                }
            }
        }.start();
    }

    public final void cancelDismissTimer() {
        if (dismissTimer != null) {
            dismissTimer.cancel();
            dismissTimer = null;
        }
    }

    public TextView tvResultMsg;

    /**
     * Cancels a pending auto-dismiss so the dialog is not closed in the middle of a new attempt,
     * and clears the old message before submitting the code.
     */
    public final void activateCode(String code, TextView tvMsg) {
        cancelDismissTimer();
        if (tvMsg != null) {
            tvMsg.setText("");
        }
        presenter.submitVipCode(new Members(code));
    }

    @Override
    public void showActivateMsg(String msg) {
        if (tvResultMsg != null) {
            tvResultMsg.setText(msg);
            tvResultMsg.setTextColor(Color.parseColor("#e64545"));
        }
    }

    @Override
    public void showToast(String msg) {
        super.showToast(msg);
    }

    @Override
    public void showVipCodeResult(VipCodeResult result) {
        // Starts the auto-dismiss before any other step, so the dialog closes two seconds after
        // this callback. The green success text is set here even when result or its data is null.
        startDismissTimer();
        if (result != null && result.getData() != null) {
            Constants.User.vipStatus = 1;
            // endTime is read as epoch milliseconds and formatted as yyyy-MM-dd in the device's
            // default time zone. This updates the shared static user state until requestUserDetail
            // redraws the screen.
            Constants.User.vipEndDate = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(result.getData().getEndTime()));
        }

        if (tvResultMsg != null) {
            tvResultMsg.setText("会员码激活成功~");
            tvResultMsg.setTextColor(Color.parseColor("#24b33c"));
        }
        requestUserDetail();
    }

    @Override
    public void showMembersInfo(MembersListInfoData data) {
        if (data == null || data.getData() == null) {
            return;
        }
        // Privileges are always replaced. Banners are replaced only when the new list is
        // non-empty, so an empty or missing list keeps the previous entries.
        membersAdapter.setNewData(data.getData().getPrivileges());
        if (data.getData().getBanners() != null && data.getData().getBanners().size() > 0) {
            privilegeAdapter.setNewData(data.getData().getBanners());
        }
    }

    @Override
    public void showUserDetail(UserDetailBean data) {
        // Stores the detail in the shared TempBean, then redraws, with refreshVipUi reading
        // Constants.User.
        TempBean.getInstance().setUserDetailData(data);
        refreshVipUi();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_privilege_center;
    }

    @Override
    public PrivilegeCenterPresenter createPresenter() {
        return new PrivilegeCenterPresenter(this);
    }
}
