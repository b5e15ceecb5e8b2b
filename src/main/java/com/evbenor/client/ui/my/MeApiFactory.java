/*
 * Wraps each MeService call for the "my" screens. Every method builds a Retrofit for
 * HttpUrl.BaseURL.BASE_URL through ApiClient.getRetrofit, creates a MeService proxy from it, calls
 * the matching endpoint and applies the RxSchedulers.ioMain transformer, so callers only
 * subscribe. The returned Observables are cold: nothing is sent until a subscriber arrives, and
 * each subscription sends its own request.
 */
package com.evbenor.client.ui.my;

import com.client.ytkorean.library_base.net.ApiClient;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.TestPlanUserInfo;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.module.user.UserInfo;
import com.evbenor.client.module.user.UserRecordBean;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MeApiFactory {
    /**
     * 修改昵称
     */
    public static Observable<BaseData> updateNickName(String nickName) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .updateNickName(nickName)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取用户信息
     */
    public static Observable<UserDetailBean> getUser() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .getUser()
                .compose(RxSchedulers.ioMain());
    }


    /**
     * 登出用户
     */
    public static Observable<BaseData> logout(){
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .logout()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * pageSize and pageNum map to the size and page query parameters declared in MeService.
     */
    public static Observable<UserRecordBean> getUserWorks(int pageSize, int pageNum) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .getUserWorks(pageSize, pageNum)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfo> updateSex(int sex) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .updateSex(sex)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> deleteWork(int workId) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .deleteWork(workId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<UserInfo> uploadAvatar(File file) {
        // The file is only referenced here; OkHttp reads it when the body is written, so a missing
        // or unreadable file surfaces as an error on the returned Observable rather than as an
        // exception from this method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The builder serves only to produce Part objects: the single form part is named "file"
        // and carries the file's own name, and the built body's boundary is discarded because
        // Retrofit's @Multipart assembles its own body from the list.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestBody);
        List<MultipartBody.Part> parts = builder.build().parts();
         return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .uploadAvatar(parts)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<TestPlanUserInfo> getUserInfo(){
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .getUserInfo()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> saveUserInfo(TestPlanUserInfo.DataBean dataBean){
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(MeService.class)
                .saveUserInfo(dataBean)
                .compose(RxSchedulers.ioMain());
    }
}
