/*
 * Declares the Retrofit endpoints for courses, lessons and the user profile, which
 * MyCourseApiFactory turns into Observables. The paths have no leading slash, so Retrofit resolves
 * them against the base URL, including the base URL's own path. Arguments reach the server in
 * three ways: @Path values replace {name} segments and must not be null, @Query values are added
 * to the URL and skipped when null, and @Body or @Part values form the request body. Several POST
 * endpoints carry only query parameters.
 */
package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.module.my.TeacherCommentBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;
import com.client.ytkorean.netschool.module.order.HomeStagSignBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MyCourseService {
    /**
     * The server matches this path exactly, so queryAwitClassByApp must stay as written even
     * though the Java method is named queryAwaitingClass.
     */
    @GET("api/lesson/queryAwitClassByApp")
    Observable<MyCourseBean> queryAwaitingClass();

    @GET("api/lesson/queryLessonByCourseId/{courseId}")
    Observable<MyCourseDetailBean> queryLessonByCourseId(@Path("courseId") long courseId);

    @GET("api/student/getStuInfo")
    Observable<StudyInfoBean> getStudentInfo();

    @GET("api/auth/getUser")
    Observable<UserInfoBean> getUser();

    @GET("api/lesson/getSystemTime")
    Observable<SystemTimeBean> getSystemTime();

    /**
     * The cancel action is triggered through a GET, with lessonId as a path segment.
     */
    @GET("api/user/cancelClass/{lessonId}")
    Observable<BaseData> cancelClass(@Path("lessonId") long lessonId);

    @GET("api/course/getBackFlowInfo")
    Observable<BackFlowInfoBean> getBackFlowInfo(@Query("courseId") long courseId);

    @GET("api/course/getBackFlowInfoByBuy")
    Observable<BackFlowInfoBean> getBackFlowInfoByBuy(@Query("courseId") long courseId);

    /**
     * Shares BackFlowInfoBean with the two back-flow endpoints above but takes commodityId.
     */
    @GET("api/course/getSAssistantInfo")
    Observable<BackFlowInfoBean> getAssistantInfo(@Query("commodityId") long commodityId);

    @GET("api/lesson/getCollectLessons")
    Observable<CollectLessonsBean> getCollectLessons(@Query("courseId") long courseId);

    @GET("api/course/getCourseDatas")
    Observable<CourseEvaluateInfoBean> getCourseDatas(@Query("courseId") long courseId);

    /**
     * A POST with no parameters at all; because POST allows a body, Retrofit sends an empty
     * request body here.
     */
    @POST("api/projectCourse/getHomeUnPayOrder")
    Observable<HomeStagSignBean> getHomeUnPayOrder();

    @GET("api/lesson/historyCurriculum")
    Observable<MyExpiredCourseBean> getHistoryCurriculum();

    @GET("api/lesson/getOneToOneHistory")
    Observable<OneByOneCourseBean> getOneToOneHistory();

    @GET("api/lesson/get1v1ScheduleByApp")
    Observable<OneByOneCourseBean> getOneToOneSchedule();

    @GET("api/userCourse/getLessonComment")
    Observable<TeacherCommentBean> getLessonComment(@Query("lessonId") long lessonId);

    /**
     * A POST with only a courseId query parameter, so Retrofit sends an empty body, as it does for
     * lengthenPeriod.
     */
    @POST("api/userCourse/queryLengthenPeriod")
    Observable<LenthenPeriodBean> queryLengthenPeriod(@Query("courseId") long courseId);

    @GET("api/contract/judgeUserContract")
    Observable<ContractListBean> judgeUserContract();

    @GET("api/smsCountry/list")
    Observable<NumAreaBean> getSmsCountryList();

    /**
     * The Java parameter userNickName is sent under the wire name nickName.
     */
    @POST("api/user/updateUserNickName")
    Observable<BaseData> updateUserNickName(@Query("nickName") String userNickName);

    /**
     * Both paging values are path segments, so neither may be null and both appear in the URL in
     * this order.
     */
    @GET("api/user/queryRecharge/{page}/{pageSize}")
    Observable<BalanceBean> queryRecharge(@Path("page") int page, @Path("pageSize") int pageSize);

    @POST("api/user/modifierPhone")
    Observable<BaseData> modifyPhone(@Body MessageCodeDomainBody body);

    /**
     * The path placeholders are code and phone, while the Java parameter is named codeType. Only
     * the annotation names decide which segment each value fills.
     */
    @POST("api/user/alertPhone/{code}/{phone}")
    Observable<BaseData> alertPhone(@Path("code") int codeType, @Path("phone") String phone, @Query("areaCode") String areaCode);

    @POST("api/user/updateUserSex")
    Observable<BaseData> updateUserSex(@Query("sex") int sex);

    @Multipart
    @POST("api/user/updateUserIcon")
    Observable<UserInfoBean> uploadUserIcon(@Part List<MultipartBody.Part> parts);

    /**
     * The third argument goes out as number, and the factory passes its commodityId into it.
     */
    @GET("api/lesson/collectLesson")
    Observable<BaseData> collectLesson(@Query("lessonId") long lessonId, @Query("courseId") long courseId, @Query("number") long number);

    /**
     * Query names map in order: lessonId, then startTime as longTime, playTime, totalTime as
     * endTime and courseId as number. Reordering the Java parameters without moving their
     * annotations would send values under the wrong names.
     */
    @GET("api/lesson/saveLessonPlay")
    Observable<LessonPlayBean> saveLessonPlay(@Query("lessonId") long lessonId, @Query("longTime") long startTime, @Query("playTime") long playTime, @Query("endTime") long totalTime, @Query("number") long courseId);

    @POST("api/userCourse/lengthenPeriod")
    Observable<BaseData> lengthenPeriod(@Query("courseId") long courseId);

    /**
     * The page size is sent as size, while the factory calls it pageSize.
     */
    @GET("api/course/getCourseEvaluate")
    Observable<CourseEvaluateBean> getCourseEvaluate(@Query("courseId") long courseId, @Query("page") int page, @Query("size") int size);

    @HTTP(method = "POST", path = "api/user/lessonEvaluate", hasBody = true)
    Observable<BaseData> lessonEvaluate(@Body EvaluateBody evaluateBody);
}
