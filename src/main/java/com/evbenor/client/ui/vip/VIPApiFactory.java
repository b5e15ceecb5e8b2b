/*
 * Builds the Observables for the VIP endpoints: each method gets a Retrofit instance for
 * HttpUrl.BaseURL.BASE_URL from ApiClient, creates the VIPService proxy, calls one endpoint and
 * composes RxSchedulers.ioMain() onto it. No request is sent until the caller subscribes.
 */
package com.evbenor.client.ui.vip;

import com.client.ytkorean.library_base.net.ApiClient;
import com.evbenor.client.module.netBody.Members;
import com.evbenor.client.module.vip.MembersListInfoData;
import com.evbenor.client.module.vip.VipCodeResult;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

/**
 * VIP相关
 */
public class VIPApiFactory {
    /**
     * 获取会员权益信息
     */
    public static Observable<MembersListInfoData> getMembersListInfo() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(VIPService.class)
                .getPrivilegeListInfo()
                .compose(RxSchedulers.<MembersListInfoData>ioMain());
    }

    /**
     * 更新vip兑换码
     */
    public static Observable<VipCodeResult> updateVipCode(Members members) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(VIPService.class)
                .updateCode(members)
                .compose(RxSchedulers.<VipCodeResult>ioMain());
    }
}
