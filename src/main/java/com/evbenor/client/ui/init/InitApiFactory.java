/*
 * Builds the RxJava observables for the launch-screen requests. Each method asks ApiClient for a
 * Retrofit instance for a base URL, creates InitService and calls one endpoint, then composes the
 * stream through RxSchedulers.ioMain. A request goes out only when a subscriber subscribes.
 */
package com.evbenor.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * @description 初始化接口工厂类
 */

public class InitApiFactory {
    /**
     * 获取用户信息
     */
    public static Observable<UserDetailBean> getUserDetail() {
        // User, config and version requests use the app's HttpUrl base URL.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getUser()
                .compose(RxSchedulers.<UserDetailBean>ioMain());
    }

    /**
     * 获取app配置接口信息
     */
    public static Observable<AppConfig> getAppConfig() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .getAppConfig()
                .compose(RxSchedulers.<AppConfig>ioMain());
    }

    /**
     * 检查版本
     */
    public static Observable<CheckVersionData> getVersionInfo() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(InitService.class)
                .checkVersion()
                .compose(RxSchedulers.<CheckVersionData>ioMain());
    }

    /**
     * 获取resource文件
     */
    public static Observable<ResponseBody> getResourceBody(String saveNames) {
        // Uses a separate resource host; saveNames selects the file, and the ResponseBody is
        // emitted raw, without parsing.
        return ApiClient.getRetrofit("http://res.example/")
                .create(InitService.class)
                .downloadFile(saveNames)
                .compose(RxSchedulers.<ResponseBody>ioMain());
    }

    /**
     * 获取节日活动配置
     */
    public static Observable<FestivalAdBean> getFestivalAd() {
        // Festival and Wx settings use BaseHttpUrl's default URL instead of the app's HttpUrl.
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(InitService.class)
                .getPrizeConfig()
                .compose(RxSchedulers.<FestivalAdBean>ioMain());
    }

    /**
     * 获取微信配置开关
     */
    public static Observable<WxCfgBean> getWxConfig() {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(InitService.class)
                .getWxConfig()
                .compose(RxSchedulers.<WxCfgBean>ioMain());
    }
}
