/*
 * Wraps each ShotVideoService endpoint in a static method that ShotVideoDetailPresenter and other
 * callers subscribe to. Every method asks ApiClient for the Retrofit of
 * BaseHttpUrl.BaseURL.DEFAULT_URL, creates the service from it, makes exactly one service call and
 * composes RxSchedulers.ioMain(), so all returned streams share the same scheduler setup. No state
 * is kept here and each call builds its request anew. With Retrofit's RxJava adapter, the HTTP
 * request runs when the returned Observable is subscribed, once per subscription.
 */
package com.evbenor.client.ui.shortvideo;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.BaseHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;

import io.reactivex.Observable;

public class ShotVideoApiFactory {

    /**
     * Sends only the size query to the shared queryVideoList endpoint, with no type, page or
     * compilation filter.
     */
    public static Observable<ShotVideoBean> fetchVideoList(int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .queryVideoList(size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * The argument order differs from the service: topType comes first here, but
     * queryVideoListByTopType takes size first, so keep the two in step when editing.
     */
    public static Observable<ShotVideoBean> fetchVideosByTopType(int topType, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .queryVideoListByTopType(size, topType)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Page and size go straight through as query values of the collect list request.
     */
    public static Observable<ShotVideoBean> fetchCollectList(int page, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .getCollectList(page, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * One page of the videos of a top type (the short-video list by type).
     */
    public static Observable<ShotVideoBean> getVideoList(int topType, int page, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .queryVideoListPage(topType, page, size)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ShotVideoBean> fetchCompilationVideos(int topType, String compilationsId, int size) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .queryCompilationVideos(topType, compilationsId, size)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * type is the only query parameter; the result is a ShotVideoTypeBean, not a video list.
     */
    public static Observable<ShotVideoTypeBean> fetchVideoTypes(int type) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .queryAllTypes(type)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<ShotVideoBean> fetchVideosBySecondType(int course, int secondType, int pageSize) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .queryVideoListBySecondType(pageSize, secondType)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Carries only the video id, with no like or unlike flag; the presenter keeps the intended
     * state itself and applies it to the view on success.
     */
    public static Observable<BaseData> likeVideo(String videoId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .likeSortVideo(videoId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> addPlayCount(String videoId) {
        return ApiClient.getRetrofit(BaseHttpUrl.BaseURL.DEFAULT_URL)
                .create(ShotVideoService.class)
                .addPlayNum(videoId)
                .compose(RxSchedulers.ioMain());
    }
}
