/*
 * Declares the Retrofit endpoints used at startup. Each method returns an RxJava Observable of the
 * parsed response, and the relative paths resolve against the Retrofit instance's base URL.
 */
package com.evbenor.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.user.UserDetailBean;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface InitService {
    //加载APP配置
    @GET("api/appIndex/appCfg")
    Observable<AppConfig> getAppConfig();

    //加载奖品配置
    @GET("api/prize/prizeCfg")
    Observable<FestivalAdBean> getPrizeConfig();

    //检查版本更新
    @GET("api/appVersion/check")
    Observable<CheckVersionData> checkVersion();

    //加载个人信息
    @GET("api/user/getUser")
    Observable<UserDetailBean> getUser();

    //加载微信配置
    @GET("api/appIndex/app_wx_config")
    Observable<WxCfgBean> getWxConfig();

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String apkUrl);
}
