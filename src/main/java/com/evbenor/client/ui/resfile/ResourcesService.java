/*
 * Declares Retrofit GET endpoints relative to the base URL that ResourcesApiFactory supplies, each
 * returning an RxJava Observable of a response bean. Every method argument becomes a query
 * parameter. Two methods share the videoFileList path and differ only in whether topType is sent.
 */
package com.evbenor.client.ui.resfile;

import com.evbenor.client.module.resfile.AllFileBean;
import com.evbenor.client.module.resfile.SevenDayBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * getAllFiles sends its topType argument under the query name "type". getSevenDayList also uses
 * "type", for a string.
 */
public interface ResourcesService {

    /**
     * 签到列表
     */
    @GET("api/quick/getList")
    Observable<SevenDayBean> getSevenDayList(@Query("type") String type);

    /**
     * 系列教程
     */
    @GET("api/courseFile/videoFileList")
    Observable<TutorialVideoListBean> getVideoListBySecondType(@Query("secondType") int secondType, @Query("page") int page, @Query("size") int size);

    /**
     * 课件素材
     */
    @GET("api/courseFile/allFileTypes")
    Observable<TutorialTypeBean> getFileTypes();

    /**
     * 原创视频
     */
    @GET("api/courseFile/videoFileList")
    Observable<TutorialVideoListBean> getVideoListByTopType(@Query("topType") int topType, @Query("secondType") int secondType, @Query("page") int page, @Query("size") int size);

    /**
     * 课件列表
     */
    @GET("api/courseFile/allFile")
    Observable<AllFileBean> getAllFiles(@Query("type") int topType, @Query("page") int page, @Query("size") int size);
}
