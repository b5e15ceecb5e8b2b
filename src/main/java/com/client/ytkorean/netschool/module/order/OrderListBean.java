/*
 * Wraps one order entry as a view-type-0 list row; OrderStagingListBean wraps the same entry type
 * as type 1, so the type alone decides which layout an order gets.
 */
package com.client.ytkorean.netschool.module.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class OrderListBean implements MultiItemEntity {
    public OrderNormalBean.DataBean getData() {
        return data;
    }

    @SerializedName("data")
    public OrderNormalBean.DataBean data;

    public OrderListBean(OrderNormalBean.DataBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 0;
    }
}
