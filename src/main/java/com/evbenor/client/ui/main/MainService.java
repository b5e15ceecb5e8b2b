/*
 * Declares the Retrofit endpoints behind the main screen; each method returns a cold Observable,
 * so the HTTP call runs only when something subscribes.
 */
package com.evbenor.client.ui.main;

import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.home.HomeInfoBean;
import com.evbenor.client.module.main.GetSingleWindowBean;
import com.evbenor.client.module.main.GetWindowBean;
import com.evbenor.client.module.netBody.WxTemplateBody;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MainService {
    /**
     * 获取APP推送框
     */
    @GET("api/appPush/getWindow")
    Observable<GetWindowBean> getWindow();

    /**
     * 获取APp单个推送
     */
    @GET("api/homePage/queryAd")
    Observable<GetSingleWindowBean> queryAd(@Query("type") int type);


    @POST("api/wx/template")
    Observable<BaseData> postWxTemplate(@Body WxTemplateBody body);

    /**
     * Although this is a POST, sign travels in the query string and the request has no body.
     */
    @POST("api/webApp/getInfo")
    Observable<ChannelBaseBean> getWebAppInfo(@Query("sign") String sign);

    /**
     * Both ids go in the query string of a GET; Retrofit leaves out a query parameter whose value
     * is null.
     */
    @GET("api/webApp/saveByUuid")
    Observable<BaseData> saveByUuid(@Query("channelId") String channelId,
                                    @Query("sellId") String sellId);

    @GET("api/appIndex/homePage")
    Observable<HomeInfoBean> getHomePage();
}
