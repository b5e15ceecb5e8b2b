/*
 * Declares the Retrofit GET endpoints for short videos, each returning an RxJava Observable. Five
 * methods share the queryVideoList path and differ only in which query parameters they send; int
 * parameters are always sent, so each variant fixes which filters the request carries.
 */
package com.evbenor.client.ui.shortvideo;

import com.client.ytkorean.library_base.module.BaseData;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ShotVideoService {

    /**
     * 视频列表
     *
     * @param size 数量
     */
    @GET("api/AppreciateVideo/queryVideoList")
    Observable<ShotVideoBean> queryVideoList(@Query("size") int size);

    /**
     * 根据大类型的视频列表
     *
     * @param size    数量
     * @param topType 大类型ID
     */
    @GET("api/AppreciateVideo/queryVideoList")
    Observable<ShotVideoBean> queryVideoListByTopType(@Query("size") int size, @Query("topType") int topType);

    /**
     * 根据大类型的视频列表（分页）
     */
    @GET("api/AppreciateVideo/queryVideoList")
    Observable<ShotVideoBean> queryVideoListPage(@Query("topType") int topType, @Query("page") int page, @Query("size") int size);

    /**
     * 合集的视频列表
     */
    @GET("api/AppreciateVideo/queryVideoList")
    Observable<ShotVideoBean> queryCompilationVideos(@Query("topType") int topType, @Query("compilationsId") String compilationsId, @Query("size") int size);

    /**
     * 收藏列表
     *
     * @param page 页码
     * @param size 数量
     */
    @GET("api/AppreciateVideo/getCollectList")
    Observable<ShotVideoBean> getCollectList(@Query("page") int page, @Query("size") int size);

    /**
     * 所有类型
     */
    @GET("api/AppreciateVideo/queryAllTypes")
    Observable<ShotVideoTypeBean> queryAllTypes(@Query("type") int type);

    /**
     * 根据小类型的视频列表
     *
     * @param size       数量
     * @param secondType 小类型ID
     */
    @GET("api/AppreciateVideo/queryVideoList")
    Observable<ShotVideoBean> queryVideoListBySecondType(@Query("size") int size, @Query("secondType") int secondType);

    /**
     * 点赞或反赞-作品
     *
     * @param videoId 作品ID
     */
    @GET("api/AppreciateVideo/likeSortVideo")
    Observable<BaseData> likeSortVideo(@Query("videoId") String videoId);

    /**
     * 作品浏览量加1
     *
     * @param videoId 作品ID
     */
    @GET("api/AppreciateVideo/addPlayNum")
    Observable<BaseData> addPlayNum(@Query("videoId") String videoId);

}
