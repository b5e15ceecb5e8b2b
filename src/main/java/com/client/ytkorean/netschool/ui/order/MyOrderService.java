package com.client.ytkorean.netschool.ui.order;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.order.GenerateOrderBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.module.order.OrderInfoBean;
import com.client.ytkorean.netschool.module.order.OrderNormalBean;
import com.client.ytkorean.netschool.module.order.ProductInfoBean;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Order endpoints of the course school (NET_SCHOOL_API): unpaid count, order list, one order, a
 * product, cancel and instalment payment.
 */
public interface MyOrderService {

    @GET("api/order/getNotPayOrderCount")
    Observable<NotPayOrderCountBean> getNotPayOrderCount();

    /** status: -1 all, 0 unpaid, 1 paid, 3 closed. */
    @GET("api/order/getOrderList")
    Observable<OrderNormalBean> getOrderList(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/order/getOrderByNumber")
    Observable<OrderInfoBean> getOrderByNumber(@Query("orderNo") String orderNo);

    @GET("api/order/getOrderById")
    Observable<OrderInfoBean> getOrderById(@Query("id") int id);

    @GET("api/order/getProductInfo")
    Observable<ProductInfoBean> getProductInfo(@Query("productId") int productId, @Query("projectType") int projectType);

    @POST("api/order/cancelOrder")
    Observable<BaseData> cancelOrder(@Query("orderNo") String orderNo, @Query("reason") String reason);

    @POST("api/order/payInstallments")
    Observable<GenerateOrderBean> payInstallments(@Query("orderNo") String orderNo, @Query("payway") int payway,
                                                  @Query("type") int type, @Query("ids") List<Integer> ids);
}
