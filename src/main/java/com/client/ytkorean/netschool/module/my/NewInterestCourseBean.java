/*
 * Holds a list of interest courses as one row of a multi-type list, reporting view type 1 so an
 * adapter can give it its own layout; the list is stored as passed, without copying.
 */
package com.client.ytkorean.netschool.module.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class NewInterestCourseBean implements MultiItemEntity {

    public List<CourseListBean.DataBean.InterestCoursesBean> interestCourses;

    public NewInterestCourseBean(List<CourseListBean.DataBean.InterestCoursesBean> interestCourses) {
        this.interestCourses = interestCourses;
    }

    public List<CourseListBean.DataBean.InterestCoursesBean> getInterestCourses() {
        return interestCourses;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
