/*
 * Wraps each order endpoint in a static call that creates the Retrofit service for the
 * course-school base URL and applies the shared scheduler transformer. Callers subscribe to the
 * returned Observable and handle the result on the main thread. As with any Retrofit Observable,
 * no request is sent until something subscribes.
 */
package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.ApiClient;
import com.client.ytkorean.library_base.net.NetSchoolHttpUrl;
import com.client.ytkorean.library_base.utils.RxSchedulers;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;

import java.util.List;

import io.reactivex.Observable;

/**
 * Static entry points for the order endpoints (MyOrderService on NET_SCHOOL_API), on io with
 * results on the main thread.
 */
public class MyOrderApiFactory {

    /**
     * Asks ApiClient for the Retrofit instance of NET_SCHOOL_API on every call and creates the
     * service proxy from it.
     */
    public static MyOrderService service() {
        return ApiClient.getRetrofit(NetSchoolHttpUrl.BaseURL.NET_SCHOOL_API).create(MyOrderService.class);
    }

    public static Observable<NotPayOrderCountBean> getNotPayOrderCount() {
        return service().getNotPayOrderCount().compose(RxSchedulers.ioMain());
    }

    /**
     * status takes the values listed on MyOrderService.getOrderList; page and pageSize go out
     * unchanged as query parameters.
     */
    public static Observable<OrderNormalBean> getOrderList(int status, int page, int pageSize) {
        return service().getOrderList(status, page, pageSize).compose(RxSchedulers.ioMain());
    }

    public static Observable<OrderInfoBean> getOrderByNumber(String orderNo) {
        return service().getOrderByNumber(orderNo).compose(RxSchedulers.ioMain());
    }

    public static Observable<ProductInfoBean> getProductInfo(int productId) {
        return service().getProductInfo(productId).compose(RxSchedulers.ioMain());
    }

    public static Observable<GenerateOrderBean> createOrder(int productId, int projectType) {
        return service().createOrder(productId, projectType).compose(RxSchedulers.ioMain());
    }

    public static Observable<BaseData> cancelOrder(String orderNo, String reason) {
        return service().cancelOrder(orderNo, reason).compose(RxSchedulers.ioMain());
    }

    /**
     * Retrofit repeats a list query parameter once per element, so ids [3, 4] are sent as
     * ids=3&ids=4; an empty list adds no ids parameter at all.
     */
    public static Observable<GenerateOrderBean> payInstallments(String orderNo, int projectType, int productId, List<Integer> ids) {
        return service().payInstallments(orderNo, projectType, productId, ids).compose(RxSchedulers.ioMain());
    }
}
