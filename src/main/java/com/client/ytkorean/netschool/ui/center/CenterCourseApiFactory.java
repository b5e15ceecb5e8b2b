/*
 * Gives presenters one static call per course-centre request, each returning an Observable of the
 * parsed bean. Every method builds CenterCourseService from ApiClient's Retrofit for the
 * NET_SCHOOL_API base URL, calls the matching endpoint and composes the result with
 * RxSchedulers.ioMain(). No state is kept between calls. Because Retrofit's Observable calls are
 * cold, a request is sent only once a caller subscribes.
 */
package com.client.ytkorean.netschool.ui.center;

import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;

import io.reactivex.Observable;

public class CenterCourseApiFactory {

    /**
     * Backed by the api/course/getProjects endpoint.
     */
    public static Observable<AllCourseTagBean> getCourseTags() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getCourseTags()
                .compose(RxSchedulers.ioMain());
    }

    //首页推荐的课程
    public static Observable<CourseRecommendBean> getRecommendCourses() {
        // Maps to the service's api/course/getHoemCourse path.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getRecommendCourses()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Reads the api/course/getUserInfo endpoint.
     */
    public static Observable<HomeInfoBean> getHomeInfo() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getHomeInfo()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * sg is sent unchanged as the sg query parameter, so sg 2 becomes ?sg=2 on the request.
     * getLearnCourses and getInterestCourses pass theirs the same way.
     */
    public static Observable<AllCourseOpenBean> getOpenCourses(int sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getOpenCourses(sg)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<CourseAuditionOpenBean> getAuditionOpenCourses() {
        // The audition variants take no parameter, unlike the open, learn and interest lists.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getAuditionOpenCourse()
                .compose(RxSchedulers.ioMain());
    }

    //已学习课程列表
    public static Observable<AllCourseLearnBean> getLearnCourses(int sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getLearnCourses(sg)
                .compose(RxSchedulers.ioMain());
    }

    //感兴趣课程列表
    public static Observable<AllCourseInterestBean> getInterestCourses(int sg) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getInterestCourses(sg)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<CourseAuditionInterestBean> getAuditionInterestCourses() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getAuditionInterestCourse()
                .compose(RxSchedulers.ioMain());
    }

    //获取学科项目课程列表
    public static Observable<CourseListBean> getProjectCourses(int type) {
        // type is passed as the service's domain argument, so it reaches the server as the domain
        // query parameter; for example, type 5 sends ?domain=5.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(CenterCourseService.class)
                .getProjectCourses(type)
                .compose(RxSchedulers.ioMain());
    }
}
