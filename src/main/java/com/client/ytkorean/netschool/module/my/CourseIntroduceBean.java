package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** Reply of the course introduction. */
public class CourseIntroduceBean extends BaseData {
}
