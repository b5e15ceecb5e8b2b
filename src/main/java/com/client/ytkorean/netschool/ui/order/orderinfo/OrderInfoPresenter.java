/*
 * Runs the order screen's network requests and reports each outcome to the view. Each method
 * subscribes to a request from MyOrderApiFactory or MyCourseApiFactory and registers the
 * subscription with addDisposable. A response whose message equals "success" goes to the matching
 * show callback; any other message, or a thrown error, goes to showError. Five methods wrap the
 * request in showLoading and hideLoading, calling hideLoading on both the success and error paths,
 * while loadBackFlow never touches the loading indicator.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.order.MyOrderApiFactory;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View> implements OrderInfoContract.Presenter {
    public OrderInfoPresenter(OrderInfoContract.View view) {
        super(view);
    }

    /** Loads the product (course package) with this id. */
    public void loadOrderById(int id) {
        mView.showLoading();
        addDisposable(MyOrderApiFactory.getProductInfo(id)
                .subscribe(bean -> {
                    mView.hideLoading();
                    // Comparing constant-first means a null message goes to showError rather than
                    // throwing.
                    if ("success".equals(bean.getMessage())) {
                        mView.showProductInfo(bean);
                    } else {
                        mView.showError(bean.getMessage());
                    }
                }, e -> {
                    mView.hideLoading();
                    // e.getMessage() can be null, in which case showError receives null.
                    mView.showError(e.getMessage());
                }));

    }

    /** Creates an order for the product; the new order comes back through showGenerateOrder. */
    public void loadOrderPage(int productId, int projectType) {
        mView.showLoading();
        addDisposable(MyOrderApiFactory.createOrder(productId, projectType)
                .subscribe(bean -> {
                    mView.hideLoading();
                    if ("success".equals(bean.getMessage())) {
                        mView.showGenerateOrder(bean);
                    } else {
                        mView.showError(bean.getMessage());
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.showError(e.getMessage());
                }));

    }

    /**
     * Fetches assistant info for productId with no loading indicator, and checks getMsg() rather
     * than getMessage() on its result.
     */
    public void loadBackFlow(int productId) {
        addDisposable(MyCourseApiFactory.getAssistantInfo(productId)
                .subscribe(new Consumer<BackFlowInfoBean>() {
                    @Override
                    public void accept(BackFlowInfoBean bean) {
                        if ("success".equals(bean.getMsg())) {
                            mView.showBackFlowInfo(bean);
                        } else {
                            mView.showError(bean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        mView.showError(e.getMessage());
                    }
                }));

    }

    /**
     * Looks up a full order by its number string; success delivers it through showOrderInfo.
     */
    public void loadOrderByNumber(String number) {
        mView.showLoading();
        addDisposable(MyOrderApiFactory.getOrderByNumber(number)
                .subscribe(bean -> {
                    mView.hideLoading();
                    if ("success".equals(bean.getMessage())) {
                        mView.showOrderInfo(bean);
                    } else {
                        mView.showError(bean.getMessage());
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.showError(e.getMessage());
                }));

    }

    /**
     * Cancels order num with the given reason. On success the whole response object goes to
     * showResult, and its status text is read with getMsg().
     */
    public void cancelOrder(String num, String reason) {
        mView.showLoading();
        addDisposable(MyOrderApiFactory.cancelOrder(num, reason)
                .subscribe(data -> {
                    mView.hideLoading();
                    if ("success".equals(data.getMsg())) {
                        mView.showResult(data);
                    } else {
                        mView.showError(data.getMsg());
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.showError(e.getMessage());
                }));

    }

    /**
     * Pays the chosen installments of order num, passing ids through unchanged. Success reuses
     * showGenerateOrder, as loadOrderPage does, so the view handles both results through one
     * callback.
     */
    public void payInstallments(String num, int payway, int type, List<Integer> ids) {
        mView.showLoading();
        addDisposable(MyOrderApiFactory.payInstallments(num, payway, type, ids)
                .subscribe(bean -> {
                    mView.hideLoading();
                    if ("success".equals(bean.getMessage())) {
                        mView.showGenerateOrder(bean);
                    } else {
                        mView.showError(bean.getMessage());
                    }
                }, e -> {
                    mView.hideLoading();
                    mView.showError(e.getMessage());
                }));

    }
}
