/*
 * Screen where the user enters a phone number and a verification code, sent together with a code
 * taken from the launching intent. Asking for a code calls the presenter; on success the get-code
 * button is disabled and a 60-second countdown runs on it. Logging in shows a loading dialog and
 * chains two requests. The phone login returns a token, and saveToken stores it and asks for the
 * user's details. Only when those details arrive is the dialog closed, the profile saved, a login
 * event posted and the screen finished. If either request fails, the dialog is closed and the
 * message shown.
 */
package com.evbenor.client.ui.login.bindphone;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.umeng.message.PushAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.LoginSuccessEvent;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.login.BindPhoneEntity;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.netBody.GetVerifyCodeBody;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.utils.CourseRefuelUtils;
import com.evbenor.client.utils.MyCountDownTimer;
import com.evbenor.client.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<BindPhonePresenter> implements BindPhoneConstract.View {

    /**
     * Created once in initData and shown when login starts. onLoginError, onUserInfoError and
     * onUserDetailSuccess dismiss it; onLoginSuccess leaves it open.
     */
    public LoadingDialog loginDialog;
    /**
     * Null until the first code is sent, and null again after each countdown finishes. A timer
     * that is still present is reused.
     */
    public MyCountDownTimer countDownTimer;
    /**
     * Value of the "code" extra from the launching intent, passed along with the phone login. It
     * stays null if the intent has no extras.
     */
    public String code;

    public TextView tvTitle;
    public TextView tvIphoneConnectMid;
    public TextView numArea;
    public EditText etAccount;
    public TextView tvGetVerifyCode;
    public EditText etVerifyCode;
    public Button btnLogin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            code = bundle.getString("code");
        }
    }

    @Override
    public com.android.tu.loadingdialog.LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Builder(this)
                .setMessage("正在登陆...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    @Override
    public void initData() {
        loginDialog = createLoadingDialog();
        etAccount.requestFocus();
    }

    /**
     * Does nothing if no countdown exists. The timer object is kept, so a later startCountDown
     * restarts the same one.
     */
    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Reuses an existing timer, otherwise builds one for 60000 ms that ticks every 1000 ms. Each
     * tick writes the remaining whole seconds into the button: 45000 ms left shows 45, and 999 ms
     * shows 0.
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(60000, 1000) {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetVerifyCode.setText(String.format("再次发送(%d)", millisUntilFinished / 1000));
                    tvGetVerifyCode.setTextColor(Color.parseColor("#b3b3b3"));
                }

                @Override
                public void onFinish() {
                    // Re-enable the button and drop the finished timer so a new one is created next time
                    updateVerifyButton(true);
                    cancelCountDown();
                    countDownTimer = null;
                }
            };
        }
        countDownTimer.start();
    }

    @Override
    public void onLoginSuccess(LoginData entity) {
        // Only the token is used here. The dialog stays open because the user-detail request
        // follows.
        String token = entity.getData().getToken();
        saveToken(token);
    }

    @Override
    public void onLoginError(String msg) {
        loginDialog.dismiss();
        showToast(msg);
    }

    @Override
    public void onUserInfoError(String msg) {
        showToast(msg);
        loginDialog.dismiss();
    }

    @Override
    public void onVerifyCodeError(String msg) {
        showToast(msg);
    }

    /**
     * The token is kept on BaseApplication and in shared preferences under "token" before the
     * login state is refreshed and the user-detail request is sent.
     */
    public final void saveToken(String token) {
        BaseApplication.token = token;
        SharedPreferenceUtil.put(MyApplication.getInstance(), "token", token);
        MyApplication.getInstance().refreshLoginState();
        presenter.fetchUserDetail();
    }

    @Override
    public void onDestroy() {
        // Stops any running countdown so its ticks no longer write to this screen's button once
        // the screen is destroyed.
        cancelCountDown();
        super.onDestroy();
    }

    @Override
    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    public void onViewClicked(View view) {
        // Both fields are read and trimmed on every click, even for the back icon, so input made
        // only of whitespace counts as empty.
        String phone = etAccount.getText().toString().trim();
        String verifyCode = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_verify_code:
                if (!TextUtils.isEmpty(phone)) {
                    // The code request sends the phone number together with the fixed string
                    // "0086".
                    GetVerifyCodeBody getVerifyCodeEntity = new GetVerifyCodeBody(phone, "0086");
                    presenter.sendVerifyCode(getVerifyCodeEntity);
                } else {
                    showToast("请输入手机号");
                }
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入验证码");
                    return;
                }
                // The dialog is shown before the request; the error callbacks or
                // onUserDetailSuccess close it. The login body carries the fixed number 86, then
                // the verification code, the phone number and the intent code.
                loginDialog.show();
                BindPhoneEntity entity = new BindPhoneEntity(86, verifyCode, phone, code);
                presenter.loginWithPhone(entity);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * true restores the button's label, colour and clickability after a countdown. false only
     * disables it, and the countdown then overwrites its text.
     */
    public final void updateVerifyButton(boolean isSuccess) {
        if (isSuccess) {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setTextColor(Color.parseColor("#000000"));
            tvGetVerifyCode.setEnabled(true);
        } else {
            tvGetVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void onSendCodeSuccess(BaseData entity) {
        // Disabling first blocks repeat sends while the countdown runs. A failed send leaves the
        // button enabled and only shows a toast.
        updateVerifyButton(false);
        startCountDown();
        showToast("发送成功");
    }

    @Override
    public void onUserDetailSuccess(UserDetailBean entity) {
        // Stores the profile fields from the response; a null getData() would throw here.
        UserInfoUtils.saveUserInfos(BindPhoneActivity.this, entity.getData(), entity.getData().getNickName()
                , entity.getData().getIcon(), entity.getData().getUid()
                , entity.getData().getSex(), entity.getData().getCreateTime()
                , entity.getData().getIsMembers(),entity.getData().getIsOldMembers(), entity.getData().getEndTime()
                , entity.getData().getLikeNum(), entity.getData().getWorksCnt());

        // Registers a push alias built from Constants.User.userId with an empty callback, so the
        // result of setAlias is not used.
        PushAgent.getInstance(this).setAlias("userid_paint_" + Constants.User.userId, "WEIXIN", (success, message) -> {

        });
        loginDialog.dismiss();
        // Posts the login result to EventBus subscribers, runs CourseRefuelUtils, then closes this
        // screen.
        EventBus.getDefault().post(new LoginSuccessEvent(entity));
        CourseRefuelUtils.execute(BindPhoneActivity.this);
        finish();
    }
}
