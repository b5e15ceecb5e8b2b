/*
 * Runs a one-tap login. initData shows a loading dialog and asks OneLoginUtils for a token, and
 * the listener sends each outcome either to the presenter's loginWithToken or to LoginActivity.
 * After the server login succeeds, the token goes into BaseApplication.token and shared
 * preferences, and the presenter then loads the user info and a second token. onUserInfoLoaded
 * saves the profile, sets a push alias and posts LoginSuccessEvent. It then opens a welfare route
 * or posts a window event, and finishes. The dialog and OneLoginUtils are created lazily and
 * reused when startOneLogin runs again.
 */
package com.evbenor.client.ui.login.onekey;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.umeng.message.PushAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.LoginSuccessEvent;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.login.LoginActivity;
import com.evbenor.client.utils.OneLoginUtils;
import com.evbenor.client.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 一键登录页面。
 */
public class OneLoginActivity extends BaseActivity implements OneLoginConstract.View {

    /**
     * Created on the first startOneLogin. It is shown before the token request, and each listener
     * callback dismisses it through hideLoadingDialog.
     */
    public LoadingDialog numberLoadingDialog;
    /**
     * Holds the listener built in startOneLogin. closeAuthAndGoLogin dereferences it, so that
     * method may run only after startOneLogin.
     */
    public OneLoginUtils oneLoginUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_one_login;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // The token request starts as soon as page data is initialised, with no user action
        // needed.
        startOneLogin();
    }

    /**
     * The null checks let repeated calls reuse the dialog and the utility object, but
     * oneLoginInit, show and requestToken run on every call. The dialog is shown before
     * requestToken so that the callbacks have a visible dialog to dismiss.
     */
    public final void startOneLogin() {
        if (numberLoadingDialog == null) {
            numberLoadingDialog = createNumberLoadingDialog();
        }
        if (oneLoginUtils == null) {
            oneLoginUtils = new OneLoginUtils(this, new OneLoginUtils.OneLoginListener() {
                @Override
                public void onPreGetTokenFinish() {
                    // Only hides the dialog and leaves the auth screen open for the user.
                    hideLoadingDialog();
                }

                @Override
                public void onPreGetTokenFaild() {
                    // When pre-fetching fails, this falls back to the regular LoginActivity.
                    hideLoadingDialog();
                    closeAuthAndGoLogin();
                    finish();
                }

                @Override
                public void onAuthBackPressed() {
                    hideLoadingDialog();
                    // Back on the auth screen closes it and this activity without opening the
                    // regular login page.
                    oneLoginUtils.closeAuthActivity();
                    finish();
                }

                @Override
                public void onRequestTokenSuccess(String token, String openId, String operator) {
                    hideLoadingDialog();
                    // The auth screen closes before the server login starts. This activity stays
                    // open until the presenter chain ends in onUserInfoLoaded or onLoginError.
                    oneLoginUtils.closeAuthActivity();
                    // The string "1" is stored under "ruleVersion" before the server call, so it
                    // is written even if the login later fails.
                    SharedPreferenceUtil.put(getActivity(), "ruleVersion", "1");
                    ((OneLoginPresenter) presenter).loginWithToken(token, openId, operator);
                }

                @Override
                public void onRequestTokenFilad() {
                    // A failed token request takes the same path as a failed pre-fetch.
                    hideLoadingDialog();
                    closeAuthAndGoLogin();
                    finish();
                }

                @Override
                public void onCustomButtonClick() {
                    hideLoadingDialog();
                    // No finish() call here; only closeAuthAndGoLogin runs.
                    closeAuthAndGoLogin();
                }
            });
        }
        oneLoginUtils.oneLoginInit();
        numberLoadingDialog.show();
        oneLoginUtils.requestToken();
    }

    public final void hideLoadingDialog() {
        // Checks both null and isShowing, so every callback can call it, even before the dialog
        // exists or after it was dismissed.
        if (numberLoadingDialog != null && numberLoadingDialog.isShowing()) {
            numberLoadingDialog.dismiss();
        }
    }

    public final void closeAuthAndGoLogin() {
        // Closes the auth screen first, then switches to LoginActivity.
        oneLoginUtils.closeAuthActivity();
        startActivityAndFinish(LoginActivity.class);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public OneLoginPresenter createPresenter() {
        return new OneLoginPresenter(this);
    }

    // ==================== OneLoginConstract.View 实现 ====================

    @Override
    public void onLoginSuccess(LoginData loginData) {
        // The global token is set and saved under "token" before the two follow-up requests start.
        BaseApplication.token = loginData.getData().getToken();
        SharedPreferenceUtil.put(MyApplication.getInstance(), "token", BaseApplication.token);
        ((OneLoginPresenter) presenter).loadUserInfo();
        ((OneLoginPresenter) presenter).loadInterWebToken();
    }

    @Override
    public void onLoginError(String message) {
        showToast(message);
        finish();
    }

    @Override
    public void onUserInfoLoaded(UserDetailBean userDetailBean) {
        UserInfoUtils.saveUserInfos(
                this,
                userDetailBean.getData(),
                userDetailBean.getData().getNickName(),
                userDetailBean.getData().getIcon(),
                userDetailBean.getData().getUid(),
                userDetailBean.getData().getSex(),
                userDetailBean.getData().getCreateTime(),
                userDetailBean.getData().getIsMembers(),
                userDetailBean.getData().getIsOldMembers(),
                userDetailBean.getData().getEndTime(),
                userDetailBean.getData().getLikeNum(),
                userDetailBean.getData().getWorksCnt()
        );

        // The alias is built from Constants.User.userId, which is read after saveUserInfos has
        // run. The callback ignores the result.
        PushAgent.getInstance(this).setAlias(
                "userid_paint_" + Constants.User.userId,
                "WEIXIN",
                (success, message) -> { }
        );
        EventBus.getDefault().post(new LoginSuccessEvent(userDetailBean));
        // 注册一分钟内视为新用户
        long time = userDetailBean.getData().getCreateTime() + 1000 * 60;
        if (System.currentTimeMillis() > time) {
            EventBus.getDefault().post(new getWindowEvent());
        } else {
            // New users get the welfare route only when welfareJumpType is 0. Any other value
            // posts the same window event as existing users.
            if (Constants.AppConfig.welfareJumpType == 0) {
                // 新用户跳转福利页
                ARouter.getInstance().build("/Welfare/Welfare").navigation();
            } else {
                EventBus.getDefault().post(new getWindowEvent());
            }
        }
        // Runs after whichever branch above was taken, so the page closes once the events are
        // posted.
        finish();
    }

    @Override
    public void saveCourseSchoolToken(InterWebToken courseSchoolToken) {
        // A null response or null data is ignored, and the stored course token stays unchanged.
        if (courseSchoolToken != null && courseSchoolToken.getData() != null) {
            DataPreferences instance = DataPreferences.getInstance();
            instance.setCourseSchoolToken(courseSchoolToken.getData().getToken());
        }
    }

    @Override
    public void onFestivalAdLoaded(FestivalAdBean festivalAdBean) {
        // Copies the ad fields into the static FestivalAD holder. getMiniprogramPath goes to title
        // and getPrizeOpen goes to displayCount. A null bean or null data changes nothing.
        if (festivalAdBean != null) {
            if (festivalAdBean.getData() != null) {
                com.evbenor.client.common.Constants.FestivalAD.imageUrl = festivalAdBean.getData().getPrizeImage();
                com.evbenor.client.common.Constants.FestivalAD.linkUrl = festivalAdBean.getData().getJumpUrl();
                com.evbenor.client.common.Constants.FestivalAD.title = festivalAdBean.getData().getMiniprogramPath();
                com.evbenor.client.common.Constants.FestivalAD.displayCount = festivalAdBean.getData().getPrizeOpen();
            }
        }
    }
}
