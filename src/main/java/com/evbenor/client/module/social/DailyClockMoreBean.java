/*
 * Carries no data; it only marks a list row as item type 2.
 */
package com.evbenor.client.module.social;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class DailyClockMoreBean implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 2;
    }
}
