/*
 * Holds a response whose data payload maps string keys to lists of item records. Each record
 * carries media, text, link and two int fields, and Gson's SerializedName binds each JSON key to a
 * field. The accessors only read and write the public fields, so calling them and touching the
 * fields directly are interchangeable.
 */
package com.evbenor.client.module.resfile;

import com.google.gson.annotations.SerializedName;
import com.evbenor.client.module.BaseData;

import java.util.List;
import java.util.Map;

public class SevenDayBean extends BaseData {


    @SerializedName("data")
    public Map<String, List<SevenDayListBean>> data;

    public Map<String, List<SevenDayListBean>> getData() {
        return data;
    }

    public void setData(Map<String, List<SevenDayListBean>> data) {
        this.data = data;
    }

    /**
     * A missing key leaves a String field null and an int field 0, so an absent courseId or day
     * cannot be told apart from an explicit 0.
     */
    public static class SevenDayListBean {

        @SerializedName("image")
        public String videoCover;
        @SerializedName("button")
        public String bottomText;
        @SerializedName("jumpUrl")
        public String jumpUrl;
        @SerializedName("title")
        public String title;
        @SerializedName("videoDesc")
        public String videoDesc;
        @SerializedName("videoUrl")
        public String videoUrl;
        @SerializedName("extendString")
        public String extendString;
        @SerializedName("courseId")
        public int courseId;
        @SerializedName("day")
        public int day;

        public String getBottomText() {
            return bottomText;
        }

        public int getCourseId() {
            return courseId;
        }

        public int getDay() {
            return day;
        }

        public String getExtendString() {
            return extendString;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoCover() {
            return videoCover;
        }

        public String getVideoDesc() {
            return videoDesc;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setBottomText(String bottomText) {
            this.bottomText = bottomText;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setExtendString(String extendString) {
            this.extendString = extendString;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public void setVideoDesc(String videoDesc) {
            this.videoDesc = videoDesc;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
