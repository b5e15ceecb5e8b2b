/*
 * Wraps each ExcService call so that callers get an Observable already composed with
 * RxSchedulers.ioMain. Every method first calls service(), which asks ApiClient for the Retrofit
 * instance of the course-school base URL and creates the interface proxy from it. Each method then
 * passes its arguments straight through to that proxy.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeacherTimeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;
import com.client.ytkorean.netschool.module.netBody.UploadCourseBody;

import io.reactivex.Observable;

/**
 * Static entry points for the 1v1 endpoints (ExcService on NET_SCHOOL_API), on io with results on
 * the main thread.
 */
public class ExcApiFactory {

    /**
     * Each method below calls this anew, so a proxy is created per request; whether ApiClient
     * reuses the Retrofit instance is decided inside ApiClient.
     */
    public static ExcService service() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API).create(ExcService.class);
    }

    public static Observable<ProjectTypeBean> getProjectType() {
        return service().getProjectType().compose(RxSchedulers.ioMain());
    }

    /**
     * The arguments go unchanged into the query string, and no check of the time window is made
     * here.
     */
    public static Observable<TeachersListBean> getTeacherList(int eduStage, int eduSubject, long startTime, long endTime) {
        return service().getTeacherList(eduStage, eduSubject, startTime, endTime).compose(RxSchedulers.ioMain());
    }

    public static Observable<TeacherTimeBean> getTeacherTime(int teacherId, long startTime, long endTime) {
        return service().getTeacherTime(teacherId, startTime, endTime).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> uploadCourse(UploadCourseBody body) {
        return service().uploadCourse(body).compose(RxSchedulers.ioMain());
    }
}
