/*
 * Reply carrying the interest courses of one tag as a list of entries, each with an id, a
 * leessonId, a name and a cover URL. There are no setters, so the fields hold their defaults (null
 * or 0) unless filled from outside.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** Interest courses of a tag. */
public class AllCourseInterestBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private long leessonId;
        private String leessonName;
        private String coverImg;

        public long getId() {
            return id;
        }

        public long getLeessonId() {
            return leessonId;
        }

        public String getLeessonName() {
            return leessonName;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
