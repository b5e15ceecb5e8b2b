/*
 * Builds RxJava observables for the main screen's server calls. Each method creates a Retrofit
 * MainService on BASE_URL, calls one endpoint and applies the shared RxSchedulers.ioMain
 * transformer. Retrofit observables send their request only when subscribed, so nothing goes over
 * the network until a caller subscribes.
 */
package com.evbenor.client.ui.main;

import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.client.ytkorean.library_base.net.ApiClient;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.home.HomeInfoBean;
import com.evbenor.client.module.main.GetSingleWindowBean;
import com.evbenor.client.module.main.GetWindowBean;
import com.evbenor.client.module.netBody.WxTemplateBody;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

public class MainApiFactory {

    public static Observable<GetWindowBean> fetchHomeWindow() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).getWindow().compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> sendWxTemplate(WxTemplateBody body) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).postWxTemplate(body).compose(RxSchedulers.ioMain());
    }

    public static Observable<GetSingleWindowBean> fetchInitAd() {
        // Always queries the ad endpoint with the fixed value 7.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).queryAd(7).compose(RxSchedulers.ioMain());
    }

    /**
     * Passes uuid and channel to saveByUuid in that order.
     */
    public static Observable<BaseData> fetchSellChannel(String uuid, String channel) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).saveByUuid(uuid, channel).compose(RxSchedulers.ioMain());
    }

    /**
     * The argument reaches getWebAppInfo unchanged.
     */
    public static Observable<ChannelBaseBean> fetchChannelByParam(String ua) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).getWebAppInfo(ua).compose(RxSchedulers.ioMain());
    }

    public static Observable<HomeInfoBean> fetchHomeInfo() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(MainService.class).getHomePage().compose(RxSchedulers.ioMain());
    }
}
