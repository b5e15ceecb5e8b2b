/*
 * Declares the contract between LoginPresenter and the screens that show its results. View lists
 * the callbacks the presenter invokes once a request succeeds or fails, and Presenter is an empty
 * marker.
 */
package com.evbenor.client.ui.login;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.login.BindUserData;
import com.evbenor.client.module.login.LoginCountryBean;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.user.UserDetailBean;

/**
 * 登录页面
 */

public class LoginConstract {

  /**
   * Implemented by PhoneAreaActivity, among others. Each presenter request method ends in exactly
   * one success or one failure callback here.
   */
  public interface View extends IBaseView {

    void onRequestFailed(String errorMessage);

    void onVerifyCodeSent(BaseData data);

    void onVerifyCodeFailed(String errorMessage);

    void onPhoneLoginSucceeded(LoginData data);

    void showPhoneLoginError(String errorMessage);

    void onFestivalAdLoaded(FestivalAdBean data);

    void onZoomTokenLoaded(InterWebToken data);

    void onBindUserLoaded(BindUserData data);

    void onBindPhoneFailed(String errorMessage);

    void onWechatLoginSucceeded(LoginData data);

    /**
     * Called by loginByWechat when a non-success reply carries code 1011.
     */
    void showAccountExists(String errorMessage);

    /**
     * Receives -1 as the code when the WeChat login request itself fails.
     */
    void showError(int code, String errorMessage);

    void onCountryListLoaded(LoginCountryBean data);

    void onUserDetailLoaded(UserDetailBean data);

    void onUserDetailFailed(String errorMessage);
  }

  public interface Presenter{}
}
