/*
 * Loads the one-to-one lesson schedule and history, cancels a class and fetches a lesson's teacher
 * comment, each with one MyCourseApiFactory request. Every method passes its Disposable to
 * addDisposable. A reply whose msg equals "success" reaches a success callback; otherwise msg, or
 * a thrown error's message, reaches a message callback. Schedule and history both arrive as
 * OneByOneCourseBean, so the view tells them apart only by which callback fires. No state is
 * shared between calls.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.TeacherCommentBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.AllMyOneByOneCourseContract;

import io.reactivex.functions.Consumer;

public class AllMyOneByOneCoursePresenter extends BasePresenter<AllMyOneByOneCourseContract.View> implements AllMyOneByOneCourseContract.Presenter {

    public AllMyOneByOneCoursePresenter(AllMyOneByOneCourseContract.View view) {
        super(view);
    }

    @Override
    public void loadOneByOneCourses() {
        // Requests the upcoming one-to-one schedule; compare loadOneByOneCourseList, which
        // requests the history.
        addDisposable(MyCourseApiFactory.getOneToOneSchedule()
                .subscribe(new Consumer<OneByOneCourseBean>() {
                               @Override
                               public void accept(OneByOneCourseBean myCourseBean) {
                                   // Comparing from the literal means a null msg counts as failure
                                   // instead of throwing a NullPointerException.
                                   if ("success".equals(myCourseBean.getMsg())) {
                                       mView.showOneByOneCourse(myCourseBean);
                                   } else {
                                       // Non-success replies and errors both go to
                                       // showRefreshFailure.
                                       mView.showRefreshFailure(myCourseBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                mView.showRefreshFailure(throwable.getMessage());
                            }
                        }));
    }



    @Override
    public void loadOneByOneCourseList() {
        // Requests past one-to-one lessons; success goes to showOneByOneCourseDetail rather than
        // showOneByOneCourse.
        addDisposable(MyCourseApiFactory.getOneToOneHistory()
                .subscribe(new Consumer<OneByOneCourseBean>() {
                               @Override
                               public void accept(OneByOneCourseBean myOneByOneCourseBean) {
                                   if ("success".equals(myOneByOneCourseBean.getMsg())) {
                                       mView.showOneByOneCourseDetail(myOneByOneCourseBean);
                                   } else {
                                       mView.showWarning(myOneByOneCourseBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Errors share showWarning with non-success replies from the
                                // history request.
                                mView.showWarning(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void deleteCourse(long eid) {
        // Cancels the class identified by eid.
        addDisposable(MyCourseApiFactory.cancelClass(eid)
                .subscribe(new Consumer<BaseData>() {
                               @Override
                               public void accept(BaseData BaseData) {
                                   if ("success".equals(BaseData.getMsg())) {
                                       // The success callback carries no data; the reply body is
                                       // not passed on.
                                       mView.onCancelCourseSuccess();
                                   } else {
                                       mView.showTipMessage(BaseData.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                mView.showTipMessage(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void loadTeacherComment(long eid) {
        // Fetches the teacher's comment for the lesson identified by eid.
        addDisposable(MyCourseApiFactory.getLessonComment(eid)
                .subscribe(new Consumer<TeacherCommentBean>() {
                               @Override
                               public void accept(TeacherCommentBean TeacherCommentBean) {
                                   // An exception thrown inside this consumer, such as from a null
                                   // getData(), is routed by RxJava to the error consumer below
                                   // and so ends in showTipMessage.
                                   if ("success".equals(TeacherCommentBean.getMsg())) {
                                       mView.showLoadError(TeacherCommentBean.getData().getTeacherComment());
                                   } else {
                                       mView.showTipMessage(TeacherCommentBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Cancel and comment errors both surface through showTipMessage.
                                mView.showTipMessage(throwable.getMessage());
                            }
                        }));
    }
}
