/*
 * List row whose view type is whatever a caller stores in the public itemType field; it reads 0
 * until set.
 */
package com.client.ytkorean.netschool.module.order;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class OrderInfoMultiItem implements MultiItemEntity {
    @Override
    public int getItemType() {
        return itemType;
    }

    public int itemType;
}
