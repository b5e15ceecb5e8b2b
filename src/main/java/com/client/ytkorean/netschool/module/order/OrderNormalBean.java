/*
 * Gson model of an order list: each entry pairs commodity details (name, description, image,
 * project name) with an order carrying its number, price or money, status, create and pay times
 * and installments. Two getters create missing objects on first call and store them, so callers
 * can chain calls such as getOrder().getPayInstallments() without null checks. The installment
 * type is shared with OrderInfoBean.
 */
package com.client.ytkorean.netschool.module.order;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class OrderNormalBean {

    public List<DataBean> getDataList() {
        return dataList;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public List<DataBean> dataList;

    public static class DataBean {

        public String getCommodityDesc() {
            return commodityDesc;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getImg() {
            return img;
        }

        public OrderBean getOrder() {
            // The created OrderBean is kept in the field, so later calls return the same empty
            // instance; its strings are null and its numbers 0.
            if (order == null) {
                order = new OrderBean();
            }
            return order;
        }

        public String getProName() {
            return proName;
        }

        @SerializedName("commodityDesc")
        public String commodityDesc;
        @SerializedName("commodityName")
        public String commodityName;
        @SerializedName("img")
        public String img;
        @SerializedName("proName")
        public String proName;
        @SerializedName("order")
        public OrderBean order;

        public static class OrderBean {
            public long getCreateTime() {
                return createTime;
            }

            public String getOrderNo() {
                return orderNo;
            }

            public List<PayInstallmentsBean> getPayInstallments() {
                // Same lazy fill as getOrder: an absent list becomes a stored empty ArrayList, so
                // iterating and size() work and items added to the returned list stay in the
                // order.
                if (payInstallments == null) {
                    payInstallments = new ArrayList<>();
                }
                return payInstallments;
            }

            public long getPayTime() {
                return payTime;
            }

            /**
             * Returns the price, or the money amount when no price is set.
             */
            public String getDisplayPrice() {
                // TextUtils.isEmpty treats null and "" alike, so price null with money "99"
                // returns "99", price "120" returns "120" whatever money holds, and both absent
                // returns null.
                if (TextUtils.isEmpty(price)) {
                    return money;
                }
                return price;
            }

            public int getStatus() {
                return status;
            }

            @SerializedName("createTime")
            public long createTime;
            @SerializedName("price")
            public String price;

            @SerializedName("orderNo")
            public String orderNo;

            @SerializedName("payInstallments")
            public List<PayInstallmentsBean> payInstallments;
            @SerializedName("payTime")
            public long payTime;

            @SerializedName("money")
            public String money;
            @SerializedName("status")
            public int status;

            /**
             * One installment of an order: its id, due date, price string and int status, also
             * used by OrderInfoBean.
             */
            public static class PayInstallmentsBean {

                public String getDueDate() {
                    return dueDate;
                }

                public int getId() {
                    return id;
                }

                public String getPrice() {
                    return price;
                }

                public int getStatus() {
                    return status;
                }

                @SerializedName("dueDate")
                public String dueDate;
                @SerializedName("id")
                public int id;
                @SerializedName("price")
                public String price;
                @SerializedName("status")
                public int status;

            }
        }
    }
}
