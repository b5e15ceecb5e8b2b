/*
 * Wraps one order entry as a view-type-1 list row, the counterpart of OrderListBean's type 0 for
 * the same entry type; the entry is stored as passed.
 */
package com.client.ytkorean.netschool.module.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

public class OrderStagingListBean implements MultiItemEntity {
    public OrderNormalBean.DataBean getData() {
        return data;
    }

    @SerializedName("data")
    public OrderNormalBean.DataBean data;

    public OrderStagingListBean(OrderNormalBean.DataBean data) {
        this.data = data;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
