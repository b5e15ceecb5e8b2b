/*
 * Reply for the course-centre header, holding one user's icon, nickname and three int course
 * counts. When absent, the counts default to 0 and the strings to null, and data itself stays null
 * until set from outside.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;

/** The course-centre header: the user and the course counts. */
public class HomeInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String nickName;
        private int courseNum;
        private int startCourseNum;
        private int oneToOneNum;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public int getCourseNum() {
            return courseNum;
        }

        public int getStartCourseNum() {
            return startCourseNum;
        }

        public int getOneToOneNum() {
            return oneToOneNum;
        }
    }
}
