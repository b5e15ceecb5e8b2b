/*
 * Reply listing course tags, each an int id with a name; getData returns the list as held, or null
 * when none was set.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The course tags (projects). */
public class AllCourseTagBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
