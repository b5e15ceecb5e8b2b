/*
 * Retrofit interface in which each method maps to one relative path under api/oneToOne. Each
 * method returns an RxJava Observable of its reply bean, and the interface is reached through
 * ExcApiFactory.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 1v1 endpoints of the course school (NET_SCHOOL_API): project types, teachers, a teacher's
 * half-hour slots and booking them.
 */
public interface ExcService {

    @GET("api/oneToOne/getProjectType")
    Observable<ProjectTypeBean> getProjectType();

    /**
     * All four parameters are required query values. The time bounds are longs sent as their
     * decimal text, in whatever unit the server expects.
     */
    @GET("api/oneToOne/getTeacherList")
    Observable<TeachersListBean> getTeacherList(@Query("eduStage") int eduStage, @Query("eduSubject") int eduSubject,
                                                @Query("startTime") long startTime, @Query("endTime") long endTime);

    @GET("api/oneToOne/getTeacherTime")
    Observable<TeacherTimeBean> getTeacherTime(@Query("teacherId") int teacherId, @Query("startTime") long startTime,
                                               @Query("endTime") long endTime);

    /**
     * The body is serialized by the Retrofit converter, and the reply is read only as the generic
     * BaseData.
     */
    @POST("api/oneToOne/uploadCourse")
    Observable<BaseData> uploadCourse(@Body UploadCourseBody body);
}
