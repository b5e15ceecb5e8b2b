/*
 * Backs the "my courses" screen: each load method sends one request through an API factory,
 * registers the resulting subscription with addDisposable, and routes the reply to the view. Every
 * success callback compares the reply's message with the literal "success". A match hands the
 * whole bean to a view method. Anything else, including a null message, goes to that method's
 * paired error, warning or retry call along with the message text. The methods share no state
 * beyond mView, and each reply is delivered on its own.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.MyCourseContract;
import com.client.ytkorean.netschool.ui.order.MyOrderApiFactory;

import io.reactivex.functions.Consumer;

public class MyCoursePresenter extends BasePresenter<MyCourseContract.View> implements MyCourseContract.Presenter {
    public MyCoursePresenter(MyCourseContract.View view) {
        super(view);
    }

    @Override
    public void loadCourses() {
        // dismissLoading runs only when a reply arrives, before the message check, so a failure
        // reply still clears the loading indicator. The error path calls only
        // showContractListError and does not dismiss loading.
        addDisposable(MyCourseApiFactory.judgeUserContract()
                .subscribe(contractListBean -> {
                    mView.dismissLoading();
                    // This reply type exposes its status through getMessage rather than getMsg.
                    // The comparison is exact and case-sensitive, so "Success" or a null message
                    // takes the error branch.
                    if ("success".equals(contractListBean.getMessage())) {
                        mView.showContractList(contractListBean);
                    } else {
                        mView.showContractListError(contractListBean.getMessage());
                    }
                }, throwable -> {
                    // throwable.getMessage() can be null for some exceptions, and then null
                    // reaches the view. In RxJava an exception thrown by the success consumer
                    // above is also delivered to this handler.
                    mView.showContractListError(throwable.getMessage());
                }));
    }

    @Override
    public void loadPendingCourses() {
        // Same shape as loadCourses, including dismissLoading on any reply, but a failure message
        // goes to the general showError instead of a contract-specific call.
        addDisposable(MyCourseApiFactory.getHomeUnPayOrder()
                .subscribe(homeStagSignBean -> {
                    mView.dismissLoading();
                    if ("success".equals(homeStagSignBean.getMessage())) {
                        mView.showStagSign(homeStagSignBean);
                    } else {
                        mView.showError(homeStagSignBean.getMessage());
                    }
                }, throwable -> {
                    mView.showError(throwable.getMessage());
                }));
    }

    @Override
    public void loadMyCourses() {
        addDisposable(MyCourseApiFactory.queryAwaitingClass()
                .subscribe(new Consumer<MyCourseBean>() {
                    @Override
                    public void accept(MyCourseBean syBean) throws Exception {
                        // Unlike the two loads above, this handler never calls dismissLoading.
                        // Both a non-success message and a thrown error surface through
                        // showWarning.
                        if ("success".equals(syBean.getMsg())) {
                            mView.showMyCourse(syBean);
                        } else {
                            mView.showWarning(syBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showWarning(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadRecommendedCourses() {
        // Recommendations come from CenterCourseApiFactory rather than MyCourseApiFactory. Every
        // failure, whether a reply message or an exception, is routed to showRetry.
        addDisposable(CenterCourseApiFactory.getRecommendCourses()
                .subscribe(new Consumer<CourseRecommendBean>() {
                    @Override
                    public void accept(CourseRecommendBean courseRecommendBean) throws Exception {
                        if ("success".equals(courseRecommendBean.getMsg())) {
                            mView.showRecommend(courseRecommendBean);
                        } else {
                            mView.showRetry(courseRecommendBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showRetry(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadStudyInfo() {
        addDisposable(MyCourseApiFactory.getStudentInfo()
                .subscribe(new Consumer<StudyInfoBean>() {
                    @Override
                    public void accept(StudyInfoBean studyInfoBean) throws Exception {
                        // A non-success message and a thrown error both end in showLoadError, so
                        // the view has a single failure entry point for study info.
                        if ("success".equals(studyInfoBean.getMsg())) {
                            mView.showStudyInfo(studyInfoBean);
                        } else {
                            mView.showLoadError(studyInfoBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showLoadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadOrders() {
        addDisposable(MyOrderApiFactory.getNotPayOrderCount()
                .subscribe(notPayOrderCountBean -> {
                    // dismissLoading runs for every reply. Only a "success" reply reaches the view
                    // through showNotPayCount; any other message is dropped and the view receives
                    // no call at all.
                    mView.dismissLoading();
                    if ("success".equals(notPayOrderCountBean.getMsg())) {
                        mView.showNotPayCount(notPayOrderCountBean);
                    }
                }, throwable -> {
                    // errors are ignored here
                }));
    }

    @Override
    public void loadOneByOneCourses() {
        addDisposable(MyCourseApiFactory.getOneToOneSchedule()
                .subscribe(new Consumer<OneByOneCourseBean>() {
                    @Override
                    public void accept(OneByOneCourseBean oneByOneCourseBean) throws Exception {
                        // The one-to-one schedule reports both reply failures and exceptions
                        // through the generic showMessage.
                        if ("success".equals(oneByOneCourseBean.getMsg())) {
                            mView.showOneByOneCourse(oneByOneCourseBean);
                        } else {
                            mView.showMessage(oneByOneCourseBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showMessage(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void deleteCourse(long id) {
        // The id is passed unchanged to cancelClass. On success the only view call is hideLoading,
        // so the view gets no confirmation other than the indicator being hidden; failures go to
        // showFailure.
        addDisposable(MyCourseApiFactory.cancelClass(id)
        .subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if("success".equals(baseData.getMsg())){
                    mView.hideLoading();
                }else{
                    mView.showFailure(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showFailure(throwable.getMessage());
            }
        }));
    }
}
