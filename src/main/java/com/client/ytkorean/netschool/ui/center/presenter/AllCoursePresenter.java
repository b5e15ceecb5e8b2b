/*
 * Fetches the course tag list for the all-courses screen and passes the outcome to the view. A
 * response whose msg is exactly "success" goes to showTags. Any other msg, or an error on the
 * stream, goes to showLoadError as text.
 */
package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseContract;

import io.reactivex.functions.Consumer;

public class AllCoursePresenter extends BasePresenter<AllCourseContract.View> implements AllCourseContract.Presenter {
    public AllCoursePresenter(AllCourseContract.View view) {
        super(view);
    }

    @Override
    public void loadCourseTags() {
        // The subscription is registered through addDisposable from BasePresenter. The equals test
        // is case-sensitive and null-tolerant, so a null or "Success" msg takes the error branch,
        // and showLoadError then receives that value.
        addDisposable(CenterCourseApiFactory.getCourseTags().subscribe(
            new Consumer<AllCourseTagBean>() {
                @Override
                public void accept(AllCourseTagBean allCourseTagBean) throws Exception {
                    if ("success".equals(allCourseTagBean.getMsg())) {
                        mView.showTags(allCourseTagBean);
                    } else {
                        mView.showLoadError(allCourseTagBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Throwable.getMessage may return null, so the view can get a null error text
                    // here.
                    mView.showLoadError(throwable.getMessage());
                }
            }
        ));
    }
}
