package com.evbenor.client.ui.vip;

import com.evbenor.client.module.netBody.Members;
import com.evbenor.client.module.vip.MembersListInfoData;
import com.evbenor.client.module.vip.VipCodeResult;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * VIP相关
 */
public interface VIPService {

    /**
     * 获取会员权益信息
     */
    @GET("api/members/privilege/getListInfo")
    Observable<MembersListInfoData> getPrivilegeListInfo();

    /**
     * 更新vip兑换码
     */
    @POST("api/members/updateCode")
    Observable<VipCodeResult> updateCode(@Body Members members);
}
