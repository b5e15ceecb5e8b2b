/*
 * Loads the course evaluation screen's data: a paged list of evaluations and a summary for one
 * course, each through its own MyCourseApiFactory request registered with addDisposable. A
 * response counts as successful only when its msg equals "success". The list reports failures to
 * showLoadError and the summary to showError, so the view can tell the two apart. The two calls
 * share no state and can be made in either order.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.CourseEvaluateBean;
import com.client.ytkorean.netschool.module.my.CourseEvaluateInfoBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesEvaluateContract;

import io.reactivex.functions.Consumer;

public class ClassesEvaluatePresenter extends BasePresenter<ClassesEvaluateContract.View>
        implements ClassesEvaluateContract.Presenter {
    public ClassesEvaluatePresenter(ClassesEvaluateContract.View view) {
        super(view);
    }

    @Override
    public void loadEvaluations(long courseId, int page, int pageSize) {
        // page and pageSize are forwarded untouched; no range check happens here, so the server's
        // handling decides what out-of-range values return.
        addDisposable(MyCourseApiFactory.getCourseEvaluate(courseId, page, pageSize)
                .subscribe(new Consumer<CourseEvaluateBean>() {
                    @Override
                    public void accept(CourseEvaluateBean courseEvaluateBean) {
                        if ("success".equals(courseEvaluateBean.getMsg())) {
                            // The whole bean is passed on; this presenter keeps no page count or
                            // accumulated list, so any merging of pages happens outside this
                            // class.
                            mView.showEvaluate(courseEvaluateBean);
                        } else {
                            mView.showLoadError(courseEvaluateBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Server refusals and transport errors both reach showLoadError. The message
                        // may be null if the throwable has none.
                        mView.showLoadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadEvaluateInfo(long courseId) {
        addDisposable(MyCourseApiFactory.getCourseDatas(courseId)
                .subscribe(new Consumer<CourseEvaluateInfoBean>() {
                    @Override
                    public void accept(CourseEvaluateInfoBean courseEvaluateInfoBean) {
                        // A null msg fails the equals test and reaches showError as null, just as
                        // a thrown error with no message does.
                        if ("success".equals(courseEvaluateInfoBean.getMsg())) {
                            mView.showEvaluateInfo(courseEvaluateInfoBean);
                        } else {
                            mView.showError(courseEvaluateInfoBean.getMsg());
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
