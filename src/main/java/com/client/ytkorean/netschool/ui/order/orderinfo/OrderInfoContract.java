/*
 * Declares the callbacks an order-details screen receives from its presenter: order data, a cancel
 * result, assistant info, product info, a newly generated order and error text.
 */
package com.client.ytkorean.netschool.ui.order.orderinfo;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;

public class OrderInfoContract {
    public interface View extends IBaseView {
        void showOrderInfo(OrderInfoBean bean);

        void showResult(BaseData data);

        void showBackFlowInfo(BackFlowInfoBean bean);

        void showProductInfo(ProductInfoBean bean);
        void showGenerateOrder(GenerateOrderBean bean);

        void showError(String msg);
    }

    /**
     * Declares no methods, so the presenter's calls exist only on the implementing class.
     */
    public interface Presenter {
    }
}
