/*
 * A multi-type list item whose view type is whatever itemType holds, which is 0 until it is
 * assigned.
 */
package com.client.ytkorean.netschool.module.center;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseMultiItem implements MultiItemEntity {

    public int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

}
