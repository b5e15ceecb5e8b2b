/*
 * Fetches one page of balance data: loadPoints forwards page and pageSize to
 * MyCourseApiFactory.queryRecharge, registers the subscription with addDisposable, and sends the
 * result to the view.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.BalanceBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.CoursePointsContract;

import io.reactivex.functions.Consumer;

public class CoursePointsPresenter extends BasePresenter<CoursePointsContract.View>
        implements CoursePointsContract.Presenter {
    public CoursePointsPresenter(CoursePointsContract.View view) {
        super(view);
    }

    @Override
    public void loadPoints(int page, int pageSize) {
        // No paging state is kept here, so each call fetches exactly the page it is given, and
        // repeated calls for the same page are each sent.
        addDisposable(MyCourseApiFactory.queryRecharge(page, pageSize)
                .subscribe(new Consumer<BalanceBean>() {
                    @Override
                    public void accept(BalanceBean balanceBean) {
                        // Success is decided by msg alone; the BalanceBean goes to showBalance
                        // whole, with no fields read or totals computed in this class.
                        if ("success".equals(balanceBean.getMsg())) {
                            mView.showBalance(balanceBean);
                        } else {
                            // A non-success msg and a thrown error both reach showPointsFailure, possibly
                            // with a null message.
                            mView.showPointsFailure(balanceBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showPointsFailure(throwable.getMessage());
                    }
                }));
    }
}
