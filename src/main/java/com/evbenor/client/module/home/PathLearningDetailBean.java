/*
 * Holds the parsed detail of one learning path: an id and title plus two lists, software entries
 * and course videos, nested under a data field. Gson fills the annotated fields by JSON key. The
 * activity's showDetail puts softwares into the top list and courseVideos into the bottom one.
 */
package com.evbenor.client.module.home;

import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.pathlearning.SoftwareBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

import java.io.Serializable;
import java.util.List;

public class PathLearningDetailBean extends BaseData {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Marked Serializable. A list missing from the JSON stays null, and showDetail then skips it
     * and keeps the rows already shown.
     */
    public static class DataBean implements Serializable {

        @com.google.gson.annotations.SerializedName("id")
        public int id;
        @com.google.gson.annotations.SerializedName("title")
        public String title;
        @com.google.gson.annotations.SerializedName("softwares")
        public List<SoftwareBean.DataBean> softwares;
        @com.google.gson.annotations.SerializedName("courseVideos")
        public List<TutorialVideoListBean.DataBean> courseVideos;

        public List<TutorialVideoListBean.DataBean> getCourseVideos() {
            return courseVideos;
        }

        public int getId() {
            return id;
        }

        public List<SoftwareBean.DataBean> getSoftwares() {
            return softwares;
        }

        public String getTitle() {
            return title;
        }

        public void setCourseVideos(List<TutorialVideoListBean.DataBean> courseVideos) {
            this.courseVideos = courseVideos;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSoftwares(List<SoftwareBean.DataBean> softwares) {
            this.softwares = softwares;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
