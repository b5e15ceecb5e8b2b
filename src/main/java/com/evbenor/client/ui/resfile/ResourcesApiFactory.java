/*
 * Builds RxJava observables for the endpoints declared in ResourcesService. Each method gets a
 * Retrofit instance for BASE_URL, creates the service and calls the matching endpoint. It then
 * applies the ioMain transformer from RxSchedulers before returning, so callers only subscribe. No
 * request is sent until a caller subscribes.
 */
package com.evbenor.client.ui.resfile;

import com.client.ytkorean.library_base.net.ApiClient;
import com.evbenor.client.module.resfile.AllFileBean;
import com.evbenor.client.module.resfile.SevenDayBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

public class ResourcesApiFactory {

    /**
     * 签到列表
     */
    public static Observable<SevenDayBean> getSevenDayList(String type) {
        // type is passed unchanged as the "type" query parameter.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(ResourcesService.class)
                .getSevenDayList(type)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 系列教程
     */
    public static Observable<TutorialVideoListBean> getVideoListBySecondType(int secondType, int page, int size) {
        // This method and getVideoListByTopType hit the same path. This one sends only secondType,
        // page and size, with no topType.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(ResourcesService.class)
                .getVideoListBySecondType(secondType, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 课件素材
     */
    public static Observable<TutorialTypeBean> getFileTypes() {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(ResourcesService.class)
                .getFileTypes()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 原创视频
     */
    public static Observable<TutorialVideoListBean> getVideoListByTopType(int topType, int secondType, int page, int size) {
        // topType and secondType are both sent, so the server filters on both.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(ResourcesService.class)
                .getVideoListByTopType(topType, secondType, page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 课件列表
     */
    public static Observable<AllFileBean> getAllFiles(int topType, int page, int size) {
        // topType is sent under the query name "type", not "topType".
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL)
                .create(ResourcesService.class)
                .getAllFiles(topType, page, size)
                .compose(RxSchedulers.ioMain());
    }
}
