/*
 * Reply listing the collected lessons of a course; each entry carries ids, date values as longs,
 * several int codes and a record URL. Only evaluate has any logic: it is held as a String but read
 * as an int, and it is the one field with a setter.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The collected lessons of a course. */
public class CollectLessonsBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private long courseId;
        private long lessonsIndex;
        private String subTitle;
        private long sectionId;
        private String recordUrl;
        /**
         * collectTime, startDate and endDate are longs that read 0 when absent.
         */
        private long collectTime;
        private long startDate;
        private long endDate;
        private int isAuthorization;
        private int lessonType;
        private int domain;
        private int status;
        private int showPlayback;
        private String evaluate;

        /**
         * Turns the stored text into an int: null or "" gives 0, "4" gives 4, and text such as
         * "4.5" makes Integer.parseInt throw NumberFormatException.
         */
        public int getEvaluate() {
            return evaluate == null || evaluate.isEmpty() ? 0 : Integer.parseInt(evaluate);
        }

        /**
         * Stores the text without a check, so a bad value shows up only when getEvaluate parses
         * it.
         */
        public void setEvaluate(String evaluate) {
            this.evaluate = evaluate;
        }

        public long getId() {
            return id;
        }

        public long getCourseId() {
            return courseId;
        }

        public long getLessonsIndex() {
            return lessonsIndex;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public long getSectionId() {
            return sectionId;
        }

        public String getRecordUrl() {
            return recordUrl;
        }

        public long getCollectTime() {
            return collectTime;
        }

        public long getStartDate() {
            return startDate;
        }

        public long getEndDate() {
            return endDate;
        }

        public int getIsAuthorization() {
            return isAuthorization;
        }

        public int getLessonType() {
            return lessonType;
        }

        public int getDomain() {
            return domain;
        }

        public int getStatus() {
            return status;
        }

        public int getShowPlayback() {
            return showPlayback;
        }
    }
}
