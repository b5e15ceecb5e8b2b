/*
 * Parses a course list response: msg goes to message, and data holds one commodity course
 * (SupervisionCourseBean), a list of opened courses that reuses AllCourseOpenBean.DataBean, and a
 * list of interest courses. Gson fills every field from the named keys, and each getter returns
 * its field as parsed, so an absent key gives null.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.netschool.module.center.AllCourseOpenBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CourseListBean {
    @SerializedName("data")
    public DataBean data;
    @SerializedName("msg")
    public String message;

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataBean {
        @SerializedName("commodityCourse")
        public SupervisionCourseBean commodityCourse;
        @SerializedName("courseOpens")
        public List<AllCourseOpenBean.DataBean> courseOpens;
        @SerializedName("interestCourses")
        public List<InterestCoursesBean> interestCourses;

        public SupervisionCourseBean getCommodityCourse() {
            return commodityCourse;
        }

        public List<AllCourseOpenBean.DataBean> getCourseOpens() {
            return courseOpens;
        }

        public List<InterestCoursesBean> getInterestCourses() {
            return interestCourses;
        }

        public static class CourseOpensBean {

        }

        /**
         * Interest course entry; the JSON key desc lands in description, and id is an int, so a
         * missing id reads as 0.
         */
        public static class InterestCoursesBean {
            @SerializedName("coverImg")
            public String coverImg;
            @SerializedName("desc")
            public String description;
            @SerializedName("id")
            public int id;
            @SerializedName("name")
            public String name;

            public String getCoverImg() {
                return coverImg;
            }

            public String getDescription() {
                return description;
            }

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }

}
