/*
 * Wraps each tutorial, video and learning-path request in a static method that returns an RxJava
 * Observable. Every method creates the TutorialService from the Retrofit instance that ApiClient
 * returns for HttpUrl.BaseURL.BASE_URL. It then calls one service endpoint with the caller's ids
 * or paging values and applies the RxSchedulers.ioMain() transformer. No state is kept between
 * calls, so the methods can be used in any order. With Retrofit's RxJava adapter, no request is
 * made until the returned Observable is subscribed.
 */
package com.evbenor.client.ui.tutorial;

import com.client.ytkorean.library_base.net.ApiClient;
import com.evbenor.client.module.home.PathLearningDetailBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;
import com.evbenor.client.module.tutorial.TutorialSectionDataBean;
import com.evbenor.client.module.tutorial.TutorialSingleVideoBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.net.HttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;

import io.reactivex.Observable;

/**
 * <p> 教程列表API工厂 </p>
 */
public class TutorialApiFactory {
    
    /**
     * 点赞视频
     */
    public static Observable<LikeResultBean> likeVideo(int id) {
        // The id is passed unchanged to likeSortVideo; callers get the LikeResultBean that the
        // service returns.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .likeSortVideo(id).compose(RxSchedulers.ioMain());
    }
    
    /**
     * 取消点赞视频
     */
    public static Observable<LikeResultBean> unlikeVideo(int id) {
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .addCollect(id).compose(RxSchedulers.ioMain());
    }
    
    /**
     * 获取教程类型列表
     */
    public static Observable<TutorialTypeBean> fetchTutorialTypes(int type) {
        // The type value is forwarded as-is to queryAllTypes; the result fills the category chips.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .queryAllTypes(type).compose(RxSchedulers.ioMain());
    }
    
    /**
     * 获取视频详情
     */
    public static Observable<TutorialSingleVideoBean> fetchVideoDetail(int id) {
        // Fetches one video by its id through the videoDetail endpoint.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .videoDetail(id).compose(RxSchedulers.ioMain());
    }
    
    /**
     * 获取视频列表（分页）
     */
    public static Observable<TutorialVideoListBean> fetchVideoListPaged(int type,
                                                                        int second_type,
                                                                        int like_status,
                                                                        int page) {
        // All four filters go to queryVideoListByTop in this order, so a swapped pair such as type
        // and second_type reaches the server unnoticed because both are plain ints.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .queryVideoListByTop(type, second_type, like_status, page)
                .compose(RxSchedulers.ioMain());
    }
    
    /**
     * 获取视频列表
     */
    public static Observable<TutorialVideoListBean> fetchFirstVideoPage(int secondType, int size) {
        // The first page (page=1) of size items.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .queryVideoList(secondType, 1, size).compose(RxSchedulers.ioMain());
    }
    
    /**
     * 获取后续视频
     */
    public static Observable<TutorialVideoListBean> fetchVideoListByType(int secondType, int page) {
        // The page number is passed through without checks, so the caller decides where paging
        // starts.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .recommendVideo(secondType, page).compose(RxSchedulers.ioMain());
    }

    /**
     * 学习路径详情: the path's softwares and course videos
     */
    public static Observable<PathLearningDetailBean> getPathLearningDetail(int pathId) {
        // The pathId is sent to the pathDetail endpoint.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .pathDetail(pathId).compose(RxSchedulers.ioMain());
    }

    /**
     * 课程详情: the course with its chapters
     */
    public static Observable<TutorialDetailTwoBean> getTutorialDetailTwo(int courseId) {
        // The courseId is sent to the courseDetail endpoint.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .courseDetail(courseId).compose(RxSchedulers.ioMain());
    }

    /**
     * 章节的小节与题目
     */
    public static Observable<TutorialSectionDataBean> getSectionQuestions(int chapterId) {
        // Takes a chapter id and asks queryQuestions for that chapter's data.
        return ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(TutorialService.class)
                .queryQuestions(chapterId).compose(RxSchedulers.ioMain());
    }
}
