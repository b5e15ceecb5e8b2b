/*
 * Holds a title and subtitle as a multi-type list item that always reports view type 3, unlike
 * CourseMultiItem, whose type can be set.
 */
package com.client.ytkorean.netschool.module.center;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CourseTitleBean implements MultiItemEntity {

    public String title;
    public String subTitle;

    public CourseTitleBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
