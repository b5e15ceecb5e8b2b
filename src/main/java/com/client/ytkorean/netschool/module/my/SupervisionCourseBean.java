/*
 * Gson model of one titled group of commodity courses, shown as a view-type-0 row in a multi-type
 * list; each course carries its cover image, description, id, name, price and project name.
 */
package com.client.ytkorean.netschool.module.my;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SupervisionCourseBean implements MultiItemEntity {


    @SerializedName("subTitle")
    public String subTitle;
    @SerializedName("title")
    public String title;
    @SerializedName("commodityCourses")
    public List<CommodityCoursesBean> commodityCourses;

    /**
     * Null when the response has no commodityCourses key, since Gson leaves absent fields unset.
     */
    public List<CommodityCoursesBean> getCommodityCourses() {
        return commodityCourses;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getItemType() {
        // Fixed type 0 tells a multi-type adapter which layout to use for this row.
        return 0;
    }

    public static class CommodityCoursesBean {

        @SerializedName("coverImg")
        public String coverImg;
        @SerializedName("desc")
        public String desc;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        /**
         * Price stays a string as sent, so any formatting or arithmetic is left to the caller.
         */
        @SerializedName("price")
        public String price;
        @SerializedName("projectName")
        public String projectName;

        public String getCoverImg() {
            return coverImg;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getProjectName() {
            return projectName;
        }
    }
}
