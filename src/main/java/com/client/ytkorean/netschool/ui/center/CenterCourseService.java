/*
 * Declares the course-centre GET endpoints as a Retrofit interface. Each method returns an RxJava
 * Observable of the bean for one path and takes at most one int query parameter.
 */
package com.client.ytkorean.netschool.ui.center;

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

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints, resolved against NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API as used by
 * CenterCourseApiFactory. Paths have no leading slash, so they append to the base URL's path
 * instead of replacing it.
 */
public interface CenterCourseService {

    /**
     * The path reads projects while the result is AllCourseTagBean. The factory exposes it as
     * getCourseTags.
     */
    @GET("api/course/getProjects")
    Observable<AllCourseTagBean> getCourseTags();

    @GET("api/course/getHoemCourse")
    Observable<CourseRecommendBean> getRecommendCourses();//首页推荐的课程

    @GET("api/course/getUserInfo")
    Observable<HomeInfoBean> getHomeInfo();

    @GET("api/commodity/openCourse")
    Observable<AllCourseOpenBean> getOpenCourses(@Query("sg") int sg);

    /**
     * The audition endpoints take no query parameters.
     */
    @GET("api/commodity/auditionOpenCourse")
    Observable<CourseAuditionOpenBean> getAuditionOpenCourse();

    @GET("api/commodity/learnCourse")
    Observable<AllCourseLearnBean> getLearnCourses(@Query("sg") int sg);//已学习课程列表

    @GET("api/commodity/interestCourse")
    Observable<AllCourseInterestBean> getInterestCourses(@Query("sg") int sg);//感兴趣课程列表

    @GET("api/commodity/auditionInterestCourse")
    Observable<CourseAuditionInterestBean> getAuditionInterestCourse();

    /**
     * The query key is domain whatever the caller names its argument. CenterCourseApiFactory
     * passes its type value here.
     */
    @GET("api/projectCourse/projectCourses")
    Observable<CourseListBean> getProjectCourses(@Query("domain") int domain);//获取学科项目课程列表
}
