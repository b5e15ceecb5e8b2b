/*
 * Wraps each MyCourseService endpoint in a static method that returns an RxJava Observable, so
 * screens can load course, lesson, profile, balance and evaluation data without touching Retrofit
 * directly. Every method asks ApiClient for the Retrofit instance for
 * NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API, creates a MyCourseService proxy, calls the matching
 * endpoint and applies RxSchedulers.ioMain() through compose. The class has no fields, so the
 * methods keep no state of their own and may be called in any order. Retrofit's Observables are
 * cold: nothing is sent until the caller subscribes, and each subscription sends its own request.
 */
package com.client.ytkorean.netschool.ui.my;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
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

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyCourseApiFactory {

    /**
     * Returns the same OneByOneCourseBean type as getOneToOneHistory, so both one-to-one lists can
     * be handled with one model.
     */
    public static Observable<OneByOneCourseBean> getOneToOneSchedule() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getOneToOneSchedule()
                .compose(RxSchedulers.ioMain());
    }

    //判断是否有合同
    public static Observable<ContractListBean> judgeUserContract() {
        // No user id or other argument is passed, so the request carries no parameter naming whose
        // contracts are checked.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .judgeUserContract()
                .compose(RxSchedulers.ioMain());
    }

    //获取短信区号
    public static Observable<NumAreaBean> getSmsCountryList() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getSmsCountryList()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 历史课程
     */
    public static Observable<MyExpiredCourseBean> getHistoryCurriculum() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getHistoryCurriculum()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * 获取未支付订单信息
     */
    public static Observable<HomeStagSignBean> getHomeUnPayOrder() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getHomeUnPayOrder()
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<MyCourseBean> queryAwaitingClass() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .queryAwaitingClass()
                .compose(RxSchedulers.ioMain());
    }

    /**
     * courseId becomes a path segment, so 42 requests api/lesson/queryLessonByCourseId/42, while
     * most other course calls here send courseId as a query parameter.
     */
    public static Observable<MyCourseDetailBean> queryLessonByCourseId(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .queryLessonByCourseId(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<StudyInfoBean> getStudentInfo() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getStudentInfo()
                .compose(RxSchedulers.ioMain());
    }
    //延遲課程
    public static Observable<BaseData> lengthenPeriod(long courseId) {
        // Sent as a POST whose only data is the courseId query parameter, and the reply is just
        // the generic BaseData.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .lengthenPeriod(courseId)
                .compose(RxSchedulers.ioMain());
    }
    //获取用户信息
    public static Observable<UserInfoBean> getUser() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getUser()
                .compose(RxSchedulers.ioMain());
    }
    //取消課程
    public static Observable<BaseData> cancelClass(long lessonId) {
        // lessonId is a path segment of a GET request, so lessonId 7 calls api/user/cancelClass/7.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .cancelClass(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * getBackFlowInfo and getBackFlowInfoByBuy take the same courseId and return the same
     * BackFlowInfoBean type but call different endpoints, so the result type alone does not show
     * which one produced it.
     */
    public static Observable<BackFlowInfoBean> getBackFlowInfo(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getBackFlowInfo(courseId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<BackFlowInfoBean> getBackFlowInfoByBuy(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getBackFlowInfoByBuy(courseId)
                .compose(RxSchedulers.ioMain());
    }

    /**
     * Returns BackFlowInfoBean like the two calls above, but it is keyed by commodityId rather
     * than courseId.
     */
    public static Observable<BackFlowInfoBean> getAssistantInfo(long commodityId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getAssistantInfo(commodityId)
                .compose(RxSchedulers.ioMain());
    }

    //  查询收藏课时
    public static Observable<CollectLessonsBean> getCollectLessons(long courseId) {
        // courseId is sent as a query parameter, giving api/lesson/getCollectLessons?courseId=42
        // for 42.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getCollectLessons(courseId)
                .compose(RxSchedulers.ioMain());
    }
    //  获取课程评价
    public static Observable<CourseEvaluateInfoBean> getCourseDatas(long courseId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getCourseDatas(courseId)
                .compose(RxSchedulers.ioMain());
    }

    //1对1历史课程
    public static Observable<OneByOneCourseBean> getOneToOneHistory() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getOneToOneHistory()
                .compose(RxSchedulers.ioMain());
    }

    //查询老师评语
    public static Observable<TeacherCommentBean> getLessonComment(long lessonId) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getLessonComment(lessonId)
                .compose(RxSchedulers.ioMain());
    }

    public static Observable<SystemTimeBean> getSystemTime() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getSystemTime()
                .compose(RxSchedulers.ioMain());
    }

    //获取顺延课程
    public static Observable<LenthenPeriodBean> queryLengthenPeriod(long courseId) {
     // Sent as a POST even though it only reads data; courseId goes in the query string, not in a
     // body.
     return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
             .create(MyCourseService.class)
             .queryLengthenPeriod(courseId)
             .compose(RxSchedulers.ioMain());
    }

    //修改用户性别
    public static Observable<BaseData> updateUserSex(int sex) {
        // Any int is passed through unchanged, because the client does not check which sex codes
        // the server accepts.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .updateUserSex(sex)
                .compose(RxSchedulers.ioMain());
    }

    //上传用户头像
    public static Observable<UserInfoBean> uploadUserIcon(File file) {
        // The part's declared type is multipart/form-data. OkHttp reads the file's bytes only when
        // the request body is written, so a missing or unreadable file fails after subscription,
        // not here.
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // Builds a temporary form body only to get its parts: one part named file, with the file's
        // own name as the filename (avatar.jpg stays avatar.jpg). Retrofit then puts that part
        // into the multipart body of uploadUserIcon. file must not be null, because file.getName()
        // runs right away.
        List<MultipartBody.Part> parts = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), requestFile)
                .build().parts();
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .uploadUserIcon(parts)
                .compose(RxSchedulers.ioMain());
    }

    //更新用户昵称
    public static Observable<BaseData> updateUserNickName(String userNickName) {
        // The nickname goes as the nickName query parameter of a POST. Retrofit URL-encodes it,
        // and a null name is left out of the URL instead of being sent empty.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .updateUserNickName(userNickName)
                .compose(RxSchedulers.ioMain());
    }

    //查询余额
    public static Observable<BalanceBean> queryRecharge(int page, int pageSize) {
        // page and pageSize become path segments, so 1 and 20 give api/user/queryRecharge/1/20.
        // Nothing here checks that they are positive.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .queryRecharge(page, pageSize)
                .compose(RxSchedulers.ioMain());
    }

    //更换手机号
    public static Observable<BaseData> modifyPhone(MessageCodeDomainBody body) {
        // The MessageCodeDomainBody object is turned into the request body by the converter
        // configured on the Retrofit instance.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .modifyPhone(body)
                .compose(RxSchedulers.ioMain());
    }

    //修改手机号
    public static Observable<BaseData> alertPhone(int codeType, String phone, String areaCode) {
        // codeType and phone fill path segments and areaCode becomes a query parameter, so 1,
        // "5550100" and "86" give api/user/alertPhone/1/5550100?areaCode=86. A null phone makes
        // Retrofit throw; a null areaCode is simply dropped.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .alertPhone(codeType, phone, areaCode)
                .compose(RxSchedulers.ioMain());
    }

    //保存课时播放记录
    public static Observable<LessonPlayBean> saveLessonPlay(long lessonId, long startTime,long playTime, long totalTime, long courseId) {
        // The Java names differ from the names sent: startTime goes out as longTime, totalTime as
        // endTime and courseId as number. The wire names live in MyCourseService, so change them
        // there.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .saveLessonPlay(lessonId, startTime, playTime, totalTime, courseId)
                .compose(RxSchedulers.ioMain());
    }

    //收藏课时
    public static Observable<BaseData> collectLesson(long lessonId, long courseId, long commodityId) {
        // commodityId is sent under the query name number, the same wire name saveLessonPlay uses
        // for its courseId.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .collectLesson(lessonId, courseId, commodityId)
                .compose(RxSchedulers.ioMain());
    }

    //评价课时
    public static Observable<BaseData> lessonEvaluate(EvaluateBody evaluateBody) {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .lessonEvaluate(evaluateBody)
                .compose(RxSchedulers.ioMain());
    }

    //课程评价列表
    public static Observable<CourseEvaluateBean> getCourseEvaluate(long courseId,int page,int pageSize) {
        // pageSize is sent as the query parameter size, so courseId 5, page 2 and pageSize 10 give
        // ?courseId=5&page=2&size=10.
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API)
                .create(MyCourseService.class)
                .getCourseEvaluate(courseId, page, pageSize)
                .compose(RxSchedulers.ioMain());
    }

}
