/*
 * Holds an in-memory list of guide pages, each a title, a description and an integer image value,
 * built by code through the constructors. The list is kept by reference, so later changes to the
 * caller's list show here.
 */
package com.evbenor.client.module;

import java.util.List;

/**
 * @Description 新用户引导信息
 */
public class NewGuideBean {

    public List<DataBean> data;

    public NewGuideBean(List<DataBean> data) {
        this.data = data;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }


    public static class DataBean {

        public String title;
        public String desc;
        public int drawableImage;

        /**
         * All three values are required at construction, but nothing is checked, so a null title
         * or desc is stored as given.
         */
        public DataBean(String title,String desc, int drawableImage) {
            this.title = title;
            this.desc = desc;
            this.drawableImage = drawableImage;
        }

        public String getDesc() {
            return desc;
        }

        public int getDrawableImage() {
            return drawableImage;
        }

        public String getTitle() {
            return title;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDrawableImage(int drawableImage) {
            this.drawableImage = drawableImage;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
