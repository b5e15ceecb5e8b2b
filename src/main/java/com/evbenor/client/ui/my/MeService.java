/*
 * Lists the Retrofit endpoints for the user profile, published works and personal information,
 * relative to the base URL that MeApiFactory supplies.
 */
package com.evbenor.client.ui.my;

import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.TestPlanUserInfo;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.module.user.UserInfo;
import com.evbenor.client.module.user.UserRecordBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * updateNickName and uploadAvatar post to the same path: the first sends only a nikeName query
 * parameter, the second only a multipart file part. The query key is spelled nikeName, so renaming
 * it changes what the server receives; deleteWork puts its id into the path instead.
 */
public interface MeService {
    /**
     * 修改头像和昵称
     */
    @POST("api/user/updateImageAndNikeName")
    Observable<BaseData> updateNickName(@Query("nikeName") String nikeName);

    /**
     * 获取用户信息
     */
    @GET("api/user/getUser")
    Observable<UserDetailBean> getUser();

    /**
     * 登出
     */
    @GET("api/user/logoutUser")
    Observable<BaseData> logout();


    /**
     * 获取发布的作品
     */
    @GET("api/videoUserWork/userList")
    Observable<UserRecordBean> getUserWorks(@Query("size") int pageSize,@Query("page") int pageNum);

    /**
     * 更新性别
     */
    @GET("api/user/updateUserSex")
    Observable<UserInfo> updateSex(@Query("sex")int sex);

    /**
     * 删除作品
     */
    @GET("api/videoUserWork/del/{id}")
    Observable<BaseData> deleteWork(@Path("id")int workId);

    /**
     * 上传头像
     */
    @Multipart
    @POST("api/user/updateImageAndNikeName")
    Observable<UserInfo> uploadAvatar(@Part List<MultipartBody.Part> body);

    @GET("api/userInformation/getUserInfo")
    Observable<TestPlanUserInfo> getUserInfo();

    /**
     * The DataBean becomes the request body through whichever converter the Retrofit instance was
     * built with.
     */
    @POST("api/userInformation/save")
    Observable<BaseData> saveUserInfo(@Body TestPlanUserInfo.DataBean dataBean);
}
