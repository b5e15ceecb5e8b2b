/*
 * Reply carrying a tag's courses to learn; each entry holds an id, a leessonId, a name, a
 * description and a cover URL. The fields are private and have only getters, so they keep null or
 * 0 unless set from outside this class.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** Courses to learn of a tag. */
public class AllCourseLearnBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private long leessonId;
        private String name;
        private String desc;
        private String coverImg;

        public long getId() {
            return id;
        }

        public long getLeessonId() {
            return leessonId;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
