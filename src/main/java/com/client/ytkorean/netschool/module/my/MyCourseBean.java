/*
 * Reply listing lessons, each wrapped once more: data.get(i).getLessons() yields a lesson with
 * ids, start and end values, title texts and four int codes. Every field is private and has only a
 * getter, so values stay null or 0 unless set from outside.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The upcoming class lessons. */
public class MyCourseBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An extra wrapper level; getLessons may return null even when the list entry exists.
         */
        private DataSubBean lessons;

        public DataSubBean getLessons() {
            return lessons;
        }

        public static class DataSubBean {
            private long id;
            private long courseId;
            /**
             * startDate and endDate are longs; both read 0 when absent.
             */
            private long startDate;
            private long endDate;
            private String title;
            private String subTitle;
            private int showType;
            private int lessonType;
            private int lengthenNum;
            private int domain;

            public long getId() {
                return id;
            }

            public long getCourseId() {
                return courseId;
            }

            public long getStartDate() {
                return startDate;
            }

            public long getEndDate() {
                return endDate;
            }

            public String getTitle() {
                return title;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public int getShowType() {
                return showType;
            }

            public int getLessonType() {
                return lessonType;
            }

            public int getLengthenNum() {
                return lengthenNum;
            }

            public int getDomain() {
                return domain;
            }
        }
    }
}
