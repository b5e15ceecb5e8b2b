/*
 * Phone and WeChat login screen that also serves as a bind-phone screen when started with a "tag"
 * extra. The layout and presenter callbacks drive it: a submit either logs in by phone code or
 * binds the phone to the tag. On a token, saveTokenAndLogin stores it and asks for the user detail
 * and course token. onUserDetailLoaded then saves the profile, sets the push alias, posts events
 * and finishes. EventBus is registered in initView and unregistered in onDestroy, and it delivers
 * the area code, WeChat auth result and login success. The sixty-second verify-code countdown
 * lives in countDownTimer and is cancelled on destroy.
 */
package com.evbenor.client.ui.login;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.message.PushAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.base.activity.MvpBaseActivity;
import com.evbenor.client.common.Constants.FestivalAD;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.ChangePhoneAreaEvent;
import com.evbenor.client.event.LoginSuccessEvent;
import com.evbenor.client.event.WxLoginEvent;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.login.BindUserData;
import com.evbenor.client.module.login.LoginCountryBean;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.netBody.BangByPhoneBody;
import com.evbenor.client.module.netBody.GetVerifyCodeBody;
import com.evbenor.client.module.netBody.LoginByPhoneBody;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.net.HttpUrl;
import com.evbenor.client.ui.login.bindphone.BindPhoneActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.MyCountDownTimer;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.evbenor.client.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginConstract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.tv_headback)
    public TextView tvHeadback;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;

    /**
     * Created lazily by startCountDown and set back to null in onFinish, so a fresh timer is built
     * for each completed cycle.
     */
    public MyCountDownTimer countDownTimer;
    @BindView(R.id.num_area)
    public TextView numArea;
    @BindView(R.id.et_account)
    public EditText etAccount;
    @BindView(R.id.et_verify_code)
    public EditText etVerifyCode;
    @BindView(R.id.tv_user_rule)
    public TextView tvUserRule;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.head_container)
    public RelativeLayout headContainer;
    @BindView(R.id.tv_iphone_connect_mid)
    public TextView tvIphoneConnectMid;
    @BindView(R.id.tv_wechat_login_line)
    public View tvWechatLoginLine;
    @BindView(R.id.ll_wechat_login)
    public LinearLayout llWechatLogin;
    @BindView(R.id.cb_permiss)
    public CheckBox cbPermiss;
    @BindView(R.id.tv_get_verify_code)
    public TextView tvGetVerifyCode;
    @BindView(R.id.btn_login)
    public Button btnLogin;
    /**
     * Shown only in debug builds; checked means the release server, unchecked the test server.
     */
    @BindView(R.id.swich_debug)
    public Switch swichDebug;

    //判断是登录还是绑定
    public String loginTag;

    //登录国家码
    public int countryCode = 86;
    /**
     * Built once in initData. Every request path shows it, and each success or failure callback
     * that ends the flow dismisses it.
     */
    public LoadingDialog loginDialog;
    /**
     * Last WeChat authorization code from a WxLoginEvent, kept so showError can pass it on when
     * the account must bind a phone.
     */
    public String authCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public LoadingDialog createLoadingDialog() {
        return new LoadingDialog.Builder(this)
                .setMessage("正在登陆...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
    }

    /**
     * Any extras at all switch the screen into bind mode, even when "tag" is absent. The mode is
     * later read back from the button label rather than from loginTag.
     */
    @Override
    public void initData() {
        loginDialog = createLoadingDialog();
        if (getIntent().getExtras() != null) {
            getIntent().getExtras().getString("tag");
            loginTag = getIntent().getExtras().getString("tag");
            //绑定
            tvTitle.setText("绑定手机");
            btnLogin.setText("确认绑定");
            llWechatLogin.setVisibility(View.GONE);
        } else {
            tvTitle.setText("快捷注册/登录");
            btnLogin.setText("登录");
        }

        // The keyboard "next" action on the code field repeats the btn_login checks, so submitting
        // from the keyboard behaves like tapping the button. It returns true only when a request
        // was attempted or the agreement toast shown.
        etVerifyCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    //此处登录
                    String phone = etAccount.getText().toString().trim();
                    String verifycode = etVerifyCode.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        showToast("请输入手机号");
                        return false;
                    }
                    if (TextUtils.isEmpty(verifycode)) {
                        showToast("请输入验证码");
                        return false;
                    }
                    // The button text set in initData is the mode flag. Changing either label
                    // string without the other silently turns binding into login.
                    if ("确认绑定".equals(btnLogin.getText().toString())) {
                        //绑定
                        loginDialog.show();
                        BangByPhoneBody bangByPhoneBody = new BangByPhoneBody(verifycode, phone, loginTag);
                        presenter.bindPhone(bangByPhoneBody);
                    } else {
                        //登录
                        if (cbPermiss.isChecked()) {
                            loginDialog.show();
                            presenter.loginByPhone(new LoginByPhoneBody(verifycode, phone, countryCode));
                        } else {
                            showToast("请先阅读并且同意服务使用协议");
                        }
                    }
                    return true;
                }
                return false;
            }
        });

        setupUserRule();
        //Debug控件测试版时显示
        etAccount.requestFocus();
        // In debug builds the current server decides the start state. If currentServer is not
        // releaseServer the test URL is applied and the switch starts unchecked. The listener
        // inverts isChecked because checked means release.
        if (BaseApplication.isDebug) {
            boolean isTest = BaseApplication.currentServer != BaseApplication.releaseServer;
            updateServerUrl(isTest);
            swichDebug.setVisibility(View.VISIBLE);
            swichDebug.setChecked(!isTest);
            swichDebug.setOnCheckedChangeListener((buttonView, isChecked) -> updateServerUrl(!isChecked));
        }

        // Overrides the GONE set for bind mode when the remote switch is 1, so the WeChat row can
        // show on the bind screen too.
        if (Constants.AppConfig.wechatLoginSwitch == 1) {
            llWechatLogin.setVisibility(View.VISIBLE);
        } else {
            llWechatLogin.setVisibility(View.GONE);
        }

        //获取国家码
        presenter.loadCountryList();
    }

    public final void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Links the agreement checkbox to a persisted "ruleVersion" flag ("1" ticked, "0" not). It
     * then builds the agreement sentence with two clickable links.
     */
    public final void setupUserRule() {
        cbPermiss.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferenceUtil.put(getActivity(), "ruleVersion", "1");
                } else {
                    SharedPreferenceUtil.put(getActivity(), "ruleVersion", "0");
                }
            }
        });
        // The listener is attached before restoring the flag, so setChecked(true) here writes "1"
        // back again. An unticked box is left alone because it already starts unchecked.
        String flag = (String) SharedPreferenceUtil.get(getActivity(), "ruleVersion", "0");
        if ("1".equals(flag)) {
            cbPermiss.setChecked(true);
        }

        //处理文字部分颜色和点击事件
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        Spannable sp1 = Spannable.Factory.getInstance().newSpannable("我阅读并且同意");
        Spannable sp2 = Spannable.Factory.getInstance().newSpannable("服务使用协议");
        Spannable sp3 = Spannable.Factory.getInstance().newSpannable(" 和 ");
        Spannable sp4 = Spannable.Factory.getInstance().newSpannable("隐私政策");
        //字体颜色
        sp1.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, sp1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp3.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, sp3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp2.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp4.setSpan(new ForegroundColorSpan(Color.parseColor("#3973FF")), 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        sp2.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF3973FF);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                String userRule = getString(R.string.app_name)
                        + "用户协议";

                // Opens the online agreement when connected, otherwise a copy bundled in assets,
                // so the text is readable offline.
                if (NetWorkUtil.isNetConnected(getActivity())) {
                    WebViewActivity.start(getActivity(), "https://portal.example/appPage/userAgreement.html", userRule, true, false, "", "");
                } else {
                    WebViewActivity.start(getActivity(), "file:///android_asset/示例应用用户服务协议.html", userRule, true, false, "", "");
                }
            }
        }, 0, sp2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        sp4.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(0xFF3973FF);
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                String userRule = getString(R.string.app_name)
                        + "隐私政策";

                if (NetWorkUtil.isNetConnected(getActivity())) {
                    WebViewActivity.start(getActivity(), "https://portal.example/appPage/privacyPolicy.html", userRule, true, false, "", "");
                } else {
                    WebViewActivity.start(getActivity(), "file:///android_asset/示例应用用户隐私声明.html", userRule, true, false, "", "");
                }
            }
        }, 0, sp4.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //组合到SpannableStringBuilder中
        spannableStringBuilder.append(sp1);
        spannableStringBuilder.append(sp2);
        spannableStringBuilder.append(sp3);
        spannableStringBuilder.append(sp4);
        //展示
        tvUserRule.setText(spannableStringBuilder);
        //设置点击响应
        tvUserRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Calling this while a timer exists restarts the same 60000 ms countdown instead of creating a
     * second one.
     */
    public final void startCountDown() {
        if (countDownTimer == null) {
            countDownTimer = new MyCountDownTimer(60000, 1000) {
                @Override
                public void onFinish() {
                    setVerifyButtonEnabled(true);
                    cancelCountDown();
                    countDownTimer = null;
                }

                @SuppressLint("DefaultLocale")
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows whole seconds left, e.g. 59000 ms gives 59. The button stays disabled
                    // from onVerifyCodeSent until onFinish re-enables it.
                    tvGetVerifyCode.setText(String.format("再次发送(%d)", millisUntilFinished / 1000));
                    tvGetVerifyCode.setTextColor(Color.parseColor("#b3b3b3"));
                }
            };
        }

        countDownTimer.start();
    }
    
    /**
     * Final step of every login path, reached after saveTokenAndLogin requests the user detail.
     * bean.getData() must be non-null or every getter call here throws.
     */
    @Override
    public void onUserDetailLoaded(UserDetailBean bean) {
        //保存个人信息
        UserInfoUtils.saveUserInfos(this,
                bean.getData(),
                bean.getData().getNickName(),
                bean.getData().getIcon(),
                bean.getData().getUid(),
                bean.getData().getSex(),
                bean.getData().getCreateTime(),
                bean.getData().getIsMembers(),
                bean.getData().getIsOldMembers(),
                bean.getData().getEndTime(),
                bean.getData().getLikeNum(),
                bean.getData().getWorksCnt());
        // The alias is read from Constants.User.userId after the user info has been saved; the
        // callback result is ignored.
        PushAgent.getInstance(this).setAlias("userid_paint_" + Constants.User.userId, "WEIXIN",
                (b, s) -> {
                });

        // Posting LoginSuccessEvent also reaches this activity's own loginSuccessEvent subscriber,
        // which calls finish as well.
        loginDialog.dismiss();
        EventBus.getDefault().post(new LoginSuccessEvent(bean));
        // Treats an account created within the last 60 seconds as new, assuming createTime is in
        // milliseconds. Created at T and now T+30000 means new. A new account opens the welfare
        // route when welfareMode is 0, and every other case posts getWindowEvent.
        if (System.currentTimeMillis() <= bean.getData().getCreateTime() + 60 * 1000) {
            if (Constants.AppConfig.welfareMode == 0) {
                ARouter.getInstance().build("/Welfare/Welfare").navigation();
            } else {
                //发event 显示活动窗口
                EventBus.getDefault().post(new getWindowEvent());
            }
        } else {
            //发event 显示活动窗口
            EventBus.getDefault().post(new getWindowEvent());
        }
        finish();
    }

    @Override
    public void onUserDetailFailed(String str) {

    }

    /**
     * Phone and code are read before the switch, so every branch sees the trimmed field values at
     * click time.
     */
    @OnClick({R.id.btn_login, R.id.iv_left, R.id.tv_back, R.id.ll_wechat_login, R.id.num_area,
            R.id.tv_get_verify_code, R.id.tv_user_rule})
    public void onViewClicked(View view) {
        String phone = etAccount.getText().toString().trim();
        String verifycode = etVerifyCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_left:
            case R.id.tv_back:
                finish();
                break;
            case R.id.num_area:
                startActivityTo(PhoneAreaActivity.class);
                break;
            case R.id.tv_get_verify_code:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Strips the first character of the area label, e.g. "+86" becomes "86". This
                // relies on the label always starting with a one-character prefix; an empty label
                // throws.
                presenter.sendVerifyCode(new GetVerifyCodeBody(phone, numArea.getText().toString().substring(1)));
                break;
            case R.id.tv_user_rule:
                String userRule = getString(R.string.app_name)
                        + "用户协议";

                if (NetWorkUtil.isNetConnected(getActivity())) {
                    WebViewActivity.start(getActivity(), "https://portal.example/appPage/userAgreement.html", userRule, true, false, "", "");
                } else {
                    WebViewActivity.start(getActivity(), "file:///android_asset/示例应用用户服务协议.html", userRule, true, false, "", "");
                }
                break;
            case R.id.btn_login:
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifycode)) {
                    showToast("请输入验证码");
                    return;
                }
                // Same bind-or-login decision as the keyboard action; keep both in step.
                if ("确认绑定".equals(btnLogin.getText().toString())) {
                    //绑定
                    loginDialog.show();
                    BangByPhoneBody bangByPhoneBody = new BangByPhoneBody(verifycode, phone, loginTag);
                    presenter.bindPhone(bangByPhoneBody);
                } else {
                    //登录
                    if (cbPermiss.isChecked()) {
                        loginDialog.show();
                        presenter.loginByPhone(new LoginByPhoneBody(verifycode, phone, countryCode));
                    } else {
                        showToast("请先阅读并且同意服务使用协议");
                    }
                }
                break;
            case R.id.ll_wechat_login:
                // The agreement must be accepted before the WeChat request. The result returns
                // later as a WxLoginEvent handled by wxLoginEvent.
                if (cbPermiss.isChecked()) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    BaseApplication.wxApi.sendReq(req);
                } else {
                    showToast("请先阅读并且同意服务使用协议");
                }
                break;
        }
    }

    /**
     * Shared by phone login, WeChat login and phone binding. The token is set in memory and
     * persisted before the two presenter calls, so those requests can carry it.
     */
    public final void saveTokenAndLogin(String token) {
        BaseApplication.token = token;
        SharedPreferenceUtil.put(MyApplication.getInstance(), "token", token);
        MyApplication.getInstance().refreshLoginState();

        presenter.loadUserDetail();
        presenter.loadZoomToken();
    }

    @Override
    public void onZoomTokenLoaded(InterWebToken bean) {
        // A missing body or data is ignored, leaving the stored course token unchanged.
        if (bean != null && bean.getData() != null) {
            DataPreferences.getInstance().setCourseSchoolToken(bean.getData().getToken());
        }
    }

    /**
     * Generic failure path; it only reports and closes the dialog, leaving inputs and the timer as
     * they are.
     */
    @Override
    public void onRequestFailed(String msg) {
        showToast(msg);
        loginDialog.dismiss();
    }

    public final void loginWithWxCode(String code) {
        loginDialog.show();
        presenter.loginByWechat(code);
    }

    /**
     * A successful bind returns a token and then follows the normal login path.
     */
    @Override
    public void onBindUserLoaded(BindUserData bean) {
        loginDialog.dismiss();
        saveTokenAndLogin(bean.getData().getToken());
    }

    @Override
    public void onBindPhoneFailed(String msg) {
        loginDialog.dismiss();
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changePhoneArea(ChangePhoneAreaEvent event) {
        numArea.setText(event.getAreaCode());
        // Keeps countryCode in step with the label, e.g. "+852" gives 852. A code with anything
        // but digits, "+" and spaces makes parseInt throw.
        countryCode = Integer.parseInt(event.getAreaCode().replace("+", "").trim());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuccessEvent(LoginSuccessEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxLoginEvent(WxLoginEvent event) {
        // Stored even on failure, so showError later sees the most recent code.
        authCode = event.code;
        if (event.success) {
            loginWithWxCode(authCode);
        } else {
            showToast("登录失败");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        // The timer must be cancelled before the views go, or onTick would keep updating a
        // destroyed screen. Unregistering prevents events reaching a finished activity.
        cancelCountDown();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCountryListLoaded(LoginCountryBean loginCountryBean) {

    }

    /**
     * Locks the send button before the countdown starts, so a second request can't be sent during
     * the first tick.
     */
    @Override
    public void onVerifyCodeSent(BaseData bean) {
        setVerifyButtonEnabled(false);
        startCountDown();
        showToast("发送成功");
    }

    @Override
    public void onVerifyCodeFailed(String msg) {
        showToast(msg);
    }

    @Override
    public void onPhoneLoginSucceeded(LoginData bean) {
        saveTokenAndLogin(bean.getData().getToken());
    }

    @Override
    public void onWechatLoginSucceeded(LoginData bean) {
        saveTokenAndLogin(bean.getData().getToken());
    }

    /**
     * The server reported an existing account; the code is handed on to BindPhoneActivity under
     * the key "code".
     */
    @Override
    public void showAccountExists(String code) {
        loginDialog.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        startActivityWithExtras(BindPhoneActivity.class, bundle);
    }

    @Override
    public void showError(int code, String msg) {
        // Code 1011 means the WeChat account has no phone yet. A login screen is reopened with the
        // stored WeChat auth code as both tag and msg, so it starts in bind mode.
        if (code == 1011) {
            showToast("请先绑定手机号");
            String nickname = authCode;
            startActivityAndFinish(LoginActivity.class);
            startLoginActivity(this, nickname, nickname);
        } else {
            showToast(msg);
        }
        loginDialog.dismiss();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void showPhoneLoginError(String msg) {
        showToast(msg);
        loginDialog.dismiss();
    }

    /**
     * Rewrites the static base URL in HttpUrl, so it affects every later request in the process,
     * not just this screen.
     */
    public final void updateServerUrl(boolean isDebug) {
        if (isDebug) {
            swichDebug.setText("测试服");
            HttpUrl.BaseURL.BASE_URL = HttpUrl.buildBaseUrl(BaseApplication.testServer);
        } else {
            swichDebug.setText("正式服");
            HttpUrl.BaseURL.BASE_URL = HttpUrl.buildBaseUrl(BaseApplication.releaseServer);
        }
    }

    /**
     * Any non-null extras bundle puts the target into bind mode, and code becomes loginTag there.
     * msg is stored but this screen never reads it.
     */
    public static void startLoginActivity(MvpBaseActivity fragment, String code, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", code);
        bundle.putString("msg", msg);
        fragment.startActivityWithExtras(LoginActivity.class, bundle);
    }

    /**
     * Disabling leaves the countdown text and grey colour from onTick in place. Only enabling
     * restores the default label and black colour.
     */
    public final void setVerifyButtonEnabled(boolean mEnabled) {
        if (mEnabled) {
            tvGetVerifyCode.setText("获取验证码");
            tvGetVerifyCode.setTextColor(Color.parseColor("#000000"));
            tvGetVerifyCode.setEnabled(true);
        } else {
            tvGetVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void onFestivalAdLoaded(FestivalAdBean bean) {
        FestivalAD.imageUrl = bean.getData().getPrizeImage();
        FestivalAD.linkUrl = bean.getData().getJumpUrl();
        // Adds the query with "?" when the jump URL has no "type=" parameter, or with "&" when it
        // does. Either way the link ends in an empty uid parameter. A null jump URL throws on
        // contains.
        if (!FestivalAD.linkUrl.contains("type=")){
            FestivalAD.linkUrl = bean.getData().getJumpUrl()+"?type=alpacapaint&uid=";
        }else {
            FestivalAD.linkUrl = bean.getData().getJumpUrl()+"&uid=";
        }
        FestivalAD.title = bean.getData().getMiniprogramPath();
        FestivalAD.displayCount = bean.getData().getPrizeOpen();
    }

}
