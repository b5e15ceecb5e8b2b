/*
 * Fetches one page of orders through MyOrderApiFactory and reports back to the view. A response
 * whose message is exactly "success" goes to showOrders; any other message, and any stream error,
 * goes to showError. The subscription is registered with addDisposable from BasePresenter.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.order.MyOrderApiFactory;

public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View> implements OrderInfoContract.Presenter {

    public OrderInfoPresenter(OrderInfoContract.View view) {
        super(view);
    }

    public void fetchOrders(int page, int pageNumber, int pageSize) {
        addDisposable(MyOrderApiFactory.getOrderList(page, pageNumber, pageSize).subscribe(orderInfoModel -> {
            if ("success".equals(orderInfoModel.getMessage())) {
                mView.showOrders(orderInfoModel);
            } else {
                mView.showError(orderInfoModel.getMessage());
            }
        }, throwable -> mView.showError(throwable.getMessage())));
    }
}
