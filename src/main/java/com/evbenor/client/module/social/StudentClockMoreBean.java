/*
 * Parses a response whose data is a bare list of works, the same StudentWorksBean type that
 * StudentDailyClockBean nests in each entry.
 */
package com.evbenor.client.module.social;

import com.evbenor.client.module.BaseData;

import java.util.List;

public class StudentClockMoreBean extends BaseData {

    /**
     * Has no annotation, so Gson maps it by the field name "data"; no entry here assigns these
     * works a parentId.
     */
    public List<StudentDailyClockBean.DataBean.StudentWorksBean> data;

    public List<StudentDailyClockBean.DataBean.StudentWorksBean> getData() {
        return data;
    }

    public void setData(List<StudentDailyClockBean.DataBean.StudentWorksBean> data) {
        this.data = data;
    }
}
