/*
 * Reply listing teachers. Each entry has a userId, a username, an int makeStatus, a list of
 * subject names and a teacherExt block with a price, an icon, a description, an int isGold and a
 * video URL. All nested classes implement Serializable, so an entry can go through Java
 * serialization when its lists can too.
 */
package com.client.ytkorean.netschool.module.exclusive;

import com.client.ytkorean.library_base.module.BaseData;
import java.io.Serializable;
import java.util.List;

/** The 1v1 teachers. */
public class TeachersListBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int userId;
        private String username;
        /**
         * An int code whose values are not named here; it reads 0 when absent.
         */
        private int makeStatus;
        private List<SubjectsBean> subjects;
        private TeacherExtBean teacherExt;

        public int getUserId() {
            return userId;
        }

        public String getUsername() {
            return username;
        }

        public int getMakeStatus() {
            return makeStatus;
        }

        public List<SubjectsBean> getSubjects() {
            return subjects;
        }

        public TeacherExtBean getTeacherExt() {
            return teacherExt;
        }

        public static class SubjectsBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class TeacherExtBean implements Serializable {
            /**
             * price is a String, so formatting it or doing arithmetic with it needs parsing first.
             */
            private String price;
            private String icon;
            private String describe;
            /**
             * isGold is an int, not a boolean, so callers compare it with a number.
             */
            private int isGold;
            private String videoUrl;

            public String getPrice() {
                return price;
            }

            public String getIcon() {
                return icon;
            }

            public String getDescribe() {
                return describe;
            }

            public int getIsGold() {
                return isGold;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
