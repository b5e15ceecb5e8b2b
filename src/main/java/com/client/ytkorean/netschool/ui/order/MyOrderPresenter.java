/*
 * Fetches the unpaid-order count for MyOrderActivity through MyOrderApiFactory and passes it to
 * the view.
 */
package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class MyOrderPresenter extends BasePresenter<MyOrderContract.View>
        implements MyOrderContract.Presenter {

    public MyOrderPresenter(MyOrderContract.View view) {
        super(view);
    }

    @Override
    public void fetchOrderCount() {
        addDisposable(MyOrderApiFactory.getNotPayOrderCount().subscribe(notPayOrderCountBean -> {
            mView.dismissLoading();
            // Loading is dismissed on any reply, but the count reaches the view only when msg is
            // exactly "success". The error callback does nothing.
            if ("success".equals(notPayOrderCountBean.getMsg())) {
                mView.showNotPayOrderCount(notPayOrderCountBean);
            }
        }, throwable -> {

        }));
    }
}
