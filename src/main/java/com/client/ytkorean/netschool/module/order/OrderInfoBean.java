/*
 * Gson model of one order's details: commodity id, money, status, payment URL, create, update, end
 * and pay times, plus its installment list, which reuses the installment type from OrderNormalBean
 * so both responses share one shape.
 */
package com.client.ytkorean.netschool.module.order;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfoBean {

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public static class DataBean {
        public int getCommodityId() {
            return commodityId;
        }

        /**
         * Time fields are raw longs as sent; a missing key leaves 0.
         */
        public long getCreateTime() {
            return createTime;
        }

        public long getEndTime() {
            return endTime;
        }

        /**
         * Money is a string as sent, not a number, so no rounding happens here.
         */
        public String getMoney() {
            return money;
        }

        /**
         * Unlike OrderNormalBean's getPayInstallments, this returns null rather than an empty list
         * when the key is absent.
         */
        public List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> getPayInstallments() {
            return payInstallments;
        }

        public String getPayUrl() {
            return payUrl;
        }

        /**
         * Status is the raw int code; its meaning is not decoded anywhere in this model.
         */
        public int getStatus() {
            return status;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        @SerializedName("commodityId")
        public int commodityId;
        @SerializedName("createTime")
        public long createTime;
        @SerializedName("endTime")
        public long endTime;
        @SerializedName("money")
        public String money;
        @SerializedName("payInstallments")
        public List<OrderNormalBean.DataBean.OrderBean.PayInstallmentsBean> payInstallments;
        @SerializedName("payUrl")
        public String payUrl;
        @SerializedName("status")
        public int status;
        @SerializedName("updateTime")
        public long updateTime;
        /** When the order was paid (epoch ms), 0 while unpaid. */
        @SerializedName("payTime")
        public long payTime;

        public long getPayTime() {
            return payTime;
        }
    }
}
