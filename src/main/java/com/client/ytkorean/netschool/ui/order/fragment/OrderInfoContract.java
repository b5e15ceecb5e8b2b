/*
 * Declares the two view callbacks the order presenter reports to, for a loaded page or an error;
 * Presenter declares nothing.
 */
package com.client.ytkorean.netschool.ui.order.fragment;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;

public class OrderInfoContract {
    public interface View extends IBaseView {
        void showOrders(OrderNormalBean records);

        void showError(String error);
    }

    public interface Presenter {
    }
}
