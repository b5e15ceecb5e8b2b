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
 * product, creating an order for it, cancel and instalment payment.
 */
public interface MyOrderService {

    @GET("api/projectCourse/getNotPayOrderCount")
    Observable<NotPayOrderCountBean> getNotPayOrderCount();

    /** status: -1 all, 0 unpaid, 1 paid, 3 closed. */
    @GET("api/projectCourse/getOrderList")
    Observable<OrderNormalBean> getOrderList(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("api/projectCourse/getOrderByNumber")
    Observable<OrderInfoBean> getOrderByNumber(@Query("orderNo") String orderNo);

    @GET("api/projectCourse/getProductInfo")
    Observable<ProductInfoBean> getProductInfo(@Query("productId") int productId);

    /** Creates an unpaid order for the product; the reply names the order and its payment page. */
    @POST("api/projectCourse/createOrder")
    Observable<GenerateOrderBean> createOrder(@Query("productId") int productId, @Query("projectType") int projectType);

    @POST("api/projectCourse/cancelOrder")
    Observable<BaseData> cancelOrder(@Query("orderNo") String orderNo, @Query("reason") String reason);

    @POST("api/projectCourse/payInstallments")
    Observable<GenerateOrderBean> payInstallments(@Query("orderNo") String orderNo, @Query("projectType") int projectType,
                                                  @Query("productId") int productId, @Query("ids") List<Integer> ids);
}
