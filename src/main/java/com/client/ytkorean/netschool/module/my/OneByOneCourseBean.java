/*
 * Reply model for the user's 1v1 lessons. It holds a list of DataBean entries, each one lesson
 * with its id, start and end values, a user name and icon, two status codes, an ongoing flag and a
 * course link. All of it is read through getters only.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The 1v1 lessons. */
public class OneByOneCourseBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One lesson. The fields are private and have no setters or constructor, so they are filled
     * only by reflection during deserialization.
     */
    public static class DataBean {
        private long lessonId;
        private long startDate;
        private long endDate;
        private String username;
        private String icon;
        /**
         * teacherComment and cancelStatus are plain int codes, and nothing in this class gives
         * their values a meaning.
         */
        private int teacherComment;
        private int cancelStatus;
        private boolean ongoing;
        private String courseUrl;

        public long getLessonId() {
            return lessonId;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public String getUsername() {
            return username;
        }

        public String getIcon() {
            return icon;
        }

        public int getTeacherComment() {
            return teacherComment;
        }

        public int getCancelStatus() {
            return cancelStatus;
        }

        public boolean isOngoing() {
            return ongoing;
        }

        public String getCourseUrl() {
            return courseUrl;
        }
    }
}
