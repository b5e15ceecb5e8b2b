/*
 * Builds the login screens' network calls. Every static method asks ApiClient for a Retrofit
 * instance on HttpUrl.BaseURL.BASE_URL, creates a LoginService proxy from it, calls one endpoint
 * and applies the RxSchedulers.ioMain() transformer. The returned Observable is cold: with
 * Retrofit's RxJava adapter, no request is sent until something subscribes, as LoginPresenter
 * does. The methods share no state of their own, and each call repeats the lookup and the proxy
 * creation.
 */
package com.evbenor.client.ui.login;

import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.net.ApiClient;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.login.BindPhoneEntity;
import com.evbenor.client.module.login.BindUserData;
import com.evbenor.client.module.login.LoginCountryBean;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.netBody.BangByPhoneBody;
import com.evbenor.client.module.netBody.GetVerifyCodeBody;
import com.evbenor.client.module.netBody.LoginByPhoneBody;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

public class LoginApiFactory {

  public static Observable<BaseData> getVerifyCode(GetVerifyCodeBody body) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .sendSms(body)
        .compose(RxSchedulers.ioMain());
  }

  /**
   * The three strings are sent positionally as the ageGroup, purpose and isGet query parameters of
   * a GET request.
   */
  public static Observable<BaseData> addUser(String nianling, String moshi, String music) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .addUser(nianling,moshi,music)
        .compose(RxSchedulers.ioMain());
  }

  public static Observable<UserDetailBean> getUser() {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .getUser()
        .compose(RxSchedulers.ioMain());
  }

  public static Observable<BaseData> savePushMessage() {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .savePushMessage()
        .compose(RxSchedulers.ioMain());
  }

  /**
   * The result goes to LoginPresenter.loginByPhone, which checks the reply's msg for "success".
   */
  public static Observable<LoginData> loginByPhone(LoginByPhoneBody body) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .loginPhone(body)
        .compose(RxSchedulers.ioMain());
  }

  public static Observable<InterWebToken> getZoomToken() {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .zoomToken()
        .compose(RxSchedulers.ioMain());
  }

  /**
   * Sends the three values as query parameters on GET api/geetest/login; none of them is checked
   * here.
   */
  public static Observable<LoginData> loginGeetest(String processId, String token, String authCode) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .geetestLogin(processId, token, authCode)
        .compose(RxSchedulers.ioMain());
  }

  /**
   * The code is sent as the single "code" query parameter.
   */
  public static Observable<LoginData> loginByWechat(String wechatCode) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .loginWxClient(wechatCode)
        .compose(RxSchedulers.ioMain());
  }

  /**
   * Uses the same endpoint path as bindPhone below, but with a different body type, and the reply
   * is parsed as LoginData.
   */
  public static Observable<LoginData> validatePhone(BindPhoneEntity body) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .validateUserPhone(body)
        .compose(RxSchedulers.ioMain());
  }

  /**
   * Shares the validationUserPhone path with validatePhone, but the reply is parsed as
   * BindUserData instead.
   */
  public static Observable<BindUserData> bindPhone(BangByPhoneBody body) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .bindPhone(body)
        .compose(RxSchedulers.ioMain());
  }

  public static Observable<LoginCountryBean> getCountryList() {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .countryList()
        .compose(RxSchedulers.ioMain());
  }

  /**
   * The ActionType object is sent as the request body of a POST.
   */
  public static Observable<BaseData> saveActivationRefluxTime(ActionType actionType) {
    return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
        .create(LoginService.class)
        .saveActivationRefluxTime(actionType)
        .compose(RxSchedulers.ioMain());
  }

}
