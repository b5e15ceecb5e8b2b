/*
 * Retrofit interface declaring the tutorial HTTP endpoints. Each method issues a GET with its int
 * arguments as query parameters and returns an RxJava Observable of the parsed bean. No request is
 * made until the returned Observable is subscribed.
 */
package com.evbenor.client.ui.tutorial;

import com.evbenor.client.module.home.PathLearningDetailBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;
import com.evbenor.client.module.tutorial.TutorialSectionDataBean;
import com.evbenor.client.module.tutorial.TutorialSingleVideoBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface TutorialService {

    @GET("api/courseVideo/queryAllTypes")
    Observable<TutorialTypeBean> queryAllTypes(@Query("type") int type);

    /**
     * recommendVideo sends both a videoId and a type query value.
     */
    @GET("api/courseVideo/recommendVideo")
    Observable<TutorialVideoListBean> recommendVideo(@Query("videoId") int videoId, @Query("type") int type);

    /**
     * queryVideoList and queryVideoListByTop call the same path. This one sends only secondType,
     * page and size, while the next one also sends topType.
     */
    @GET("api/courseVideo/queryVideoList")
    Observable<TutorialVideoListBean> queryVideoList(@Query("secondType") int secondType,
                                                     @Query("page") int page,
                                                     @Query("size") int size);

    @GET("api/courseVideo/queryVideoList")
    Observable<TutorialVideoListBean> queryVideoListByTop(@Query("topType") int topType,
                                                          @Query("secondType") int secondType,
                                                          @Query("page") int page,
                                                          @Query("size") int size);

    /**
     * addCollect and likeSortVideo share the LikeResultBean response type, but they call different
     * paths with the same videoId parameter.
     */
    @GET("api/courseVideo/addCollect")
    Observable<LikeResultBean> addCollect(@Query("videoId") int videoId);

    @GET("api/courseVideo/likeSortVideo")
    Observable<LikeResultBean> likeSortVideo(@Query("videoId") int videoId);

    @GET("api/courseVideo/videoDetail")
    Observable<TutorialSingleVideoBean> videoDetail(@Query("videoId") int videoId);

    @GET("api/courseVideo/pathDetail")
    Observable<PathLearningDetailBean> pathDetail(@Query("pathId") int pathId);

    @GET("api/courseVideo/courseDetail")
    Observable<TutorialDetailTwoBean> courseDetail(@Query("courseId") int courseId);

    @GET("api/courseVideo/queryQuestions")
    Observable<TutorialSectionDataBean> queryQuestions(@Query("chapterId") int chapterId);
}
