package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;

/**
 * The order list screen: it shows the unpaid-order count on the unpaid tab.
 */
public class MyOrderContract {

    public interface View extends IBaseView {
        void showNotPayOrderCount(NotPayOrderCountBean notPayOrderCountBean);
    }

    public interface Presenter {
        void fetchOrderCount();
    }
}
