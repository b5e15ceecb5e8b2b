/*
 * Drives the course screen's server calls: each load method starts one request through
 * MyCourseApiFactory, registers the subscription with addDisposable, and routes the result to the
 * view. Every response is judged by its msg field alone; only the exact string "success" counts as
 * success, and anything else, including a null msg, goes to that method's failure callback with
 * the msg as its text. The six methods share no state beyond mView and set no order among
 * themselves. Each one pairs with its own view failure method, so the view can tell which request
 * failed from the callback it receives.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCourseContract;

import io.reactivex.functions.Consumer;

public class ClassesCoursePresenter extends BasePresenter<ClassesCourseContract.View>
        implements ClassesCourseContract.Presenter {
    public ClassesCoursePresenter(ClassesCourseContract.View view) {
        super(view);
    }

    @Override
    public void loadCourseDetail(final long courseId, final boolean flag) {
        // The flag argument plays no part in the request; it is captured and passed through
        // unchanged to showCourseDetail, so the view gets back whatever the caller chose.
        addDisposable(MyCourseApiFactory.queryLessonByCourseId(courseId)
                .subscribe(new Consumer<MyCourseDetailBean>() {
                    @Override
                    public void accept(MyCourseDetailBean myCourseDetailBean) {
                        // Comparing from the literal keeps a null msg from throwing: null simply
                        // counts as failure, and showRequestError then receives null.
                        if (!"success".equals(myCourseDetailBean.getMsg())) {
                            mView.showRequestError(myCourseDetailBean.getMsg());
                        } else {
                            // With RxJava 2's two-consumer subscribe, an exception thrown inside
                            // showCourseDetail is delivered to the error consumer below, so a
                            // failure in the view also ends up in showRequestError.
                            mView.showCourseDetail(myCourseDetailBean, flag);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network errors and a non-success msg both reach showRequestError, so the view
                        // gets only a message string. That string may be null when the throwable
                        // carries no message.
                        mView.showRequestError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadBackFlowInfo(long courseId) {
        // Uses the same BackFlowInfoBean as loadBackFlowRecord but a different endpoint,
        // getBackFlowInfo, and reports to showBackFlowInfo and showLoadError rather than to that
        // method's pair.
        addDisposable(MyCourseApiFactory.getBackFlowInfo(courseId)
                .subscribe(new Consumer<BackFlowInfoBean>() {
                    @Override
                    public void accept(BackFlowInfoBean backFlowInfoBean) {
                        if (!"success".equals(backFlowInfoBean.getMsg())) {
                            mView.showLoadError(backFlowInfoBean.getMsg());
                        } else {
                            mView.showBackFlowInfo(backFlowInfoBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showLoadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadSystemTime() {
        addDisposable(MyCourseApiFactory.getSystemTime()
                .subscribe(new Consumer<SystemTimeBean>() {
                    @Override
                    public void accept(SystemTimeBean systemTimeBean) {
                        // Success hands the whole SystemTimeBean to the view; failures of either
                        // kind go to showWarning, not to an error callback.
                        if ("success".equals(systemTimeBean.getMsg())) {
                            mView.showSystemTime(systemTimeBean);
                        } else {
                            mView.showWarning(systemTimeBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showWarning(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadLessonPlay(final CourseStudyRecord record) {
        // The five record fields are read when this method runs, before the request is built, so
        // later changes to record do not alter what is sent; a null record throws here rather than
        // reaching the error consumer.
        addDisposable(MyCourseApiFactory.saveLessonPlay(record.videoId, record.duration, record.playTime,
                record.currentPositionWhenPlaying, record.lessonsIndex)
                .subscribe(new Consumer<LessonPlayBean>() {
                    @Override
                    public void accept(LessonPlayBean lessonPlayBean) {
                        if ("success".equals(lessonPlayBean.getMsg())) {
                            // record is captured as final so that the view gets back the exact
                            // record that was sent, together with the server's reply.
                            mView.showLessonPlay(lessonPlayBean, record);
                        }else {
                            mView.showMessage(lessonPlayBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadBaseData(long lessonId, long courseId, long resourceId) {
        // Arguments keep this method's lessonId, courseId, resourceId order, as
        // collectLesson takes them.
        addDisposable(MyCourseApiFactory.collectLesson(lessonId, courseId, resourceId)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) {
                        if ("success".equals(baseData.getMsg())) {
                            // On success the BaseData is passed on whole; msg is the only field
                            // read from it here.
                            mView.showBaseData(baseData);
                        } else {
                            mView.showFailure(baseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showFailure(throwable.getMessage());
                    }
                }));

    }

    @Override
    public void loadBackFlowRecord(long courseId) {
        // Failures here go to showError, separate from loadBackFlowInfo's showLoadError, so the
        // two back-flow requests report their errors to the view independently.
        addDisposable(MyCourseApiFactory.getBackFlowInfoByBuy(courseId)
                .subscribe(new Consumer<BackFlowInfoBean>() {
                    @Override
                    public void accept(BackFlowInfoBean backFlowInfoBean) {
                        if ("success".equals(backFlowInfoBean.getMsg())) {
                            mView.showBackFlowDetail(backFlowInfoBean);
                        } else {
                            mView.showError(backFlowInfoBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showError(throwable.getMessage());
                    }
                }));
    }
}
