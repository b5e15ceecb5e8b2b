/*
 * Reply model for expired lessons, reusing the lesson entries of MyCourseBean's nested DataSubBean
 * as its list items.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The expired class lessons. */
public class MyExpiredCourseBean extends BaseData {
    private List<MyCourseBean.DataBean.DataSubBean> data;

    public List<MyCourseBean.DataBean.DataSubBean> getData() {
        return data;
    }
}
