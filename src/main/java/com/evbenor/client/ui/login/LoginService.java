/*
 * Declares the login endpoints as a Retrofit interface. Each method's path is resolved against the
 * base URL that LoginApiFactory passes to ApiClient. @Body arguments become the request body and
 * @Query arguments are appended to the URL. Every method returns an RxJava Observable, which
 * requires an RxJava call adapter on the Retrofit instance.
 */
package com.evbenor.client.ui.login;

import com.client.ytkorean.library_base.module.ActionType;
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

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LoginService {

  /**
   * The reply only acknowledges the request; LoginPresenter decides success from its msg.
   */
  @POST("api/message/sendSms")
  Observable<BaseData> sendSms(@Body GetVerifyCodeBody body);
  /**
   * 完善用戶信息
   */
  @GET("api/auth/addUser")
  Observable<BaseData> addUser(@Query("ageGroup") String nianling, @Query("purpose") String moshi,
                               @Query("isGet") String music);

  /**
   * A POST with no request body.
   */
  @POST("api/user/savePushMessage")
  Observable<BaseData> savePushMessage();

  @POST("api/auth/loginPhone")
  Observable<LoginData> loginPhone(@Body LoginByPhoneBody body);

  /**
   * All three values travel in the query string of a GET request.
   */
  @GET("api/geetest/login")
  Observable<LoginData> geetestLogin(@Query("processId") String processId, @Query("token") String token, @Query("authCode")  String authCode);

  @GET("api/auth/loginWxClient")
    Observable<LoginData> loginWxClient(@Query("code") String wechatCode);

  @GET("api/auth/getZoomToken")
  Observable<InterWebToken> zoomToken();

  /**
   * Same path as bindPhone; choosing between the two methods only changes the body and response
   * types.
   */
  @POST("api/auth/validationUserPhone")
  Observable<LoginData> validateUserPhone(@Body BindPhoneEntity entity);

  @POST("api/auth/validationUserPhone")
  Observable<BindUserData> bindPhone(@Body BangByPhoneBody body);

  @POST("api/message/countryList")
  Observable<LoginCountryBean> countryList();

  // 用户信息
  @GET("api/user/getUser")
  Observable<UserDetailBean> getUser();

  // 冷却时间激活数据上报
  @POST("api/appActivation/saveActivationRefluxTime")
  Observable<BaseData>saveActivationRefluxTime(@Body ActionType actionType);

}
