/*
 * Drives the course center screen with six independent network loads and forwards each outcome to
 * the view. The loads cover category courses, the audition interest and open lists, exclusive
 * project types, recommendations and home info. Each load compares the response text with
 * "success": a match calls the matching show method, and anything else, or a stream error, calls
 * an error method. Five requests come from CenterCourseApiFactory and the project types from
 * ExcApiFactory. Category and project-type failures share showTypeError, so the view cannot tell
 * those two sources apart by callback.
 */
package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExcApiFactory;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;

import io.reactivex.functions.Consumer;

public class CourseCenterPresenter extends BasePresenter<CourseCenterContract.View> implements CourseCenterContract.Presenter {
    public CourseCenterPresenter(CourseCenterContract.View view) {
        super(view);
    }

    @Override
    public void loadCategoryCourses(int type) {
        addDisposable(CenterCourseApiFactory.getProjectCourses(type).subscribe(
            bean -> {
                if ("success".equals(bean.getMessage())) {
                    mView.showCourseList(bean);
                } else {
                    mView.showTypeError(bean.getMessage());
                }
            },
            throwable -> mView.showTypeError(throwable.getMessage())
        ));
    }

    @Override
    public void loadAuditionInterest() {
        addDisposable(CenterCourseApiFactory.getAuditionInterestCourses().subscribe(
            new Consumer<CourseAuditionInterestBean>() {
                @Override
                public void accept(CourseAuditionInterestBean courseAuditionInterestBean) throws Exception {
                    if ("success".equals(courseAuditionInterestBean.getMsg())) {
                        mView.showAuditionInterest(courseAuditionInterestBean);
                    } else {
                        mView.showRecommendError(courseAuditionInterestBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showRecommendError(throwable.getMessage());
                }
            }
        ));
    }

    @Override
    public void loadAuditionOpen() {
        addDisposable(CenterCourseApiFactory.getAuditionOpenCourses().subscribe(
            new Consumer<CourseAuditionOpenBean>() {
                @Override
                public void accept(CourseAuditionOpenBean courseAuditionOpenBean) throws Exception {
                    if ("success".equals(courseAuditionOpenBean.getMsg())) {
                        mView.showAuditionOpen(courseAuditionOpenBean);
                    } else {
                        mView.showInterestError(courseAuditionOpenBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showInterestError(throwable.getMessage());
                }
            }
        ));
    }

    @Override
    public void loadExclusiveCourses() {
        addDisposable(ExcApiFactory.getProjectType().subscribe(
            bean -> {
                if ("success".equals(bean.getMsg())) {
                    mView.showProjectTypes(bean);
                } else {
                    mView.showTypeError(bean.getMsg());
                }
            },
            throwable -> mView.showTypeError(throwable.getMessage())
        ));
    }

    @Override
    public void loadRecommendCourses() {
        addDisposable(CenterCourseApiFactory.getRecommendCourses().subscribe(
            new Consumer<CourseRecommendBean>() {
                @Override
                public void accept(CourseRecommendBean courseRecommendBean) throws Exception {
                    if ("success".equals(courseRecommendBean.getMsg())) {
                        mView.showRecommend(courseRecommendBean);
                    } else {
                        mView.showListError(courseRecommendBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showListError(throwable.getMessage());
                }
            }
        ));
    }

    @Override
    public void loadHomeInfo() {
        addDisposable(CenterCourseApiFactory.getHomeInfo().subscribe(
            new Consumer<HomeInfoBean>() {
                @Override
                public void accept(HomeInfoBean homeInfoBean) throws Exception {
                    if ("success".equals(homeInfoBean.getMsg())) {
                        mView.showHomeInfo(homeInfoBean);
                    } else {
                        mView.showHomeError(homeInfoBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showHomeError(throwable.getMessage());
                }
            }
        ));
    }
}
