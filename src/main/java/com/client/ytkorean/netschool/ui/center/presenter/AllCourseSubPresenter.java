/*
 * Loads three paged course lists, interest, learn and open, and routes each result to the view.
 * Each loader follows the same pattern: a response whose msg is exactly "success" goes to that
 * list's show method, and any other msg or stream error goes to an error method. The three loads
 * are independent of one another and of call order. Each subscription is registered through
 * addDisposable, and the page number is forwarded unchanged.
 */
package com.client.ytkorean.netschool.ui.center.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.center.AllCourseInterestBean;
import com.client.ytkorean.netschool.module.center.AllCourseLearnBean;
import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.client.ytkorean.netschool.ui.center.CenterCourseApiFactory;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseSubContract;

import io.reactivex.functions.Consumer;

public class AllCourseSubPresenter extends BasePresenter<AllCourseSubContract.View> implements AllCourseSubContract.Presenter {
    public AllCourseSubPresenter(AllCourseSubContract.View view) {
        super(view);
    }

    @Override
    public void loadInterestCourses(int pageNum) {
        addDisposable(CenterCourseApiFactory.getInterestCourses(pageNum).subscribe(
            new Consumer<AllCourseInterestBean>() {
                @Override
                public void accept(AllCourseInterestBean allCourseInterestBean) throws Exception {
                    if ("success".equals(allCourseInterestBean.getMsg())) {
                        mView.showInterestData(allCourseInterestBean);
                    } else {
                        mView.showInterestError(allCourseInterestBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // getMessage may be null, so showInterestError can receive null instead of a
                    // message.
                    mView.showInterestError(throwable.getMessage());
                }
            }
        ));
    }

    @Override
    public void loadLearnCourses(int pageNum) {
        addDisposable(CenterCourseApiFactory.getLearnCourses(pageNum).subscribe(
            new Consumer<AllCourseLearnBean>() {
                @Override
                public void accept(AllCourseLearnBean allCourseLearnBean) throws Exception {
                    if ("success".equals(allCourseLearnBean.getMsg())) {
                        mView.showLearnData(allCourseLearnBean);
                    } else {
                        mView.showOpenError(allCourseLearnBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showOpenError(throwable.getMessage());
                }
            }
        ));
    }

    @Override
    public void loadOpenCourses(int pageNum) {
        addDisposable(CenterCourseApiFactory.getOpenCourses(pageNum).subscribe(
            new Consumer<AllCourseOpenBean>() {
                @Override
                public void accept(AllCourseOpenBean allCourseOpenBean) throws Exception {
                    if ("success".equals(allCourseOpenBean.getMsg())) {
                        mView.showOpenData(allCourseOpenBean);
                    } else {
                        mView.showRefreshError(allCourseOpenBean.getMsg());
                    }
                }
            },
            new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.showRefreshError(throwable.getMessage());
                }
            }
        ));
    }
}
