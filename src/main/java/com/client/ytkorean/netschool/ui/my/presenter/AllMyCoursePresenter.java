/*
 * Fetches the user's current courses, expired courses and extension-period details through
 * MyCourseApiFactory and passes each result to the view. Every method subscribes to one request
 * and passes the Disposable to addDisposable from BasePresenter. A reply whose msg equals
 * "success" goes to the matching show callback; any other msg, or a thrown error's message, goes
 * to a message callback instead. The methods share no state beyond mView and can be called in any
 * order.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.AllMyCourseContract;

import io.reactivex.functions.Consumer;

public class AllMyCoursePresenter extends BasePresenter<AllMyCourseContract.View> implements AllMyCourseContract.Presenter {

    public AllMyCoursePresenter(AllMyCourseContract.View view) {
        super(view);
    }

    @Override
    public void loadMyCourses() {
        // Requests the courses the user is waiting to attend; on success the whole MyCourseBean
        // goes to showMyCourse.
        addDisposable(MyCourseApiFactory.queryAwaitingClass()
                .subscribe(new Consumer<MyCourseBean>() {
                               @Override
                               public void accept(MyCourseBean myCourseBean) {
                                   // The literal comes first, so a null msg yields false and falls
                                   // to the else branch instead of throwing.
                                   if ("success".equals(myCourseBean.getMsg())) {
                                       mView.showMyCourse(myCourseBean);
                                   } else {
                                       mView.showLoading(myCourseBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Throwable.getMessage can be null, and that null is passed on to
                                // the view unchanged.
                                mView.showLoading(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void deleteCourse(long eid) {
        addDisposable(MyCourseApiFactory.lengthenPeriod(eid)
                .subscribe(new Consumer<BaseData>() {
                               @Override
                               public void accept(BaseData baseData) {
                                   if ("success".equals(baseData.getMsg())) {
                                       mView.hideLoading();
                                   } else {
                                       mView.showMessage(baseData.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                mView.showMessage(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void loadExpiredCourses() {
        // Loads the course history; success and failure share no callback, so showMyExpiredCourse
        // receives only replies whose msg is "success".
        addDisposable(MyCourseApiFactory.getHistoryCurriculum()
                .subscribe(new Consumer<MyExpiredCourseBean>() {
                               @Override
                               public void accept(MyExpiredCourseBean myExpiredCourseBean) {
                                   if ("success".equals(myExpiredCourseBean.getMsg())) {
                                       mView.showMyExpiredCourse(myExpiredCourseBean);
                                   } else {
                                       // A non-success reply and a network error both end in
                                       // showLongTip, so the view cannot tell them apart by
                                       // callback.
                                       mView.showLongTip(myExpiredCourseBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                mView.showLongTip(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void lengthenPeriod(long eid) {
        // Queries the extension period for the course identified by eid.
        addDisposable(MyCourseApiFactory.queryLengthenPeriod(eid)
                .subscribe(new Consumer<LenthenPeriodBean>() {
                               @Override
                               public void accept(LenthenPeriodBean LenthenPeriodBean) {
                                   if ("success".equals(LenthenPeriodBean.getMsg())) {
                                       // eid is passed back with the reply so the view knows which
                                       // course the period belongs to; the inner class can use it
                                       // because the parameter is effectively final.
                                       mView.showLenthenPeriod(LenthenPeriodBean, eid);
                                   } else {
                                       mView.showFailure(LenthenPeriodBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A request error is reported through the same showFailure used
                                // for a non-success msg.
                                mView.showFailure(throwable.getMessage());
                            }
                        }));
    }
}
