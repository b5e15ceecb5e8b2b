/*
 * Describes one software row through the nested DataBean: an id, a background colour string, a
 * logo, a title and a subtitle. The outer class does not extend BaseData.
 */
package com.evbenor.client.module.pathlearning;

import java.io.Serializable;

/** A software row of a learning path. */
public class SoftwareBean {

    /**
     * Serializable, so a row can be passed whole; every field is a primitive or a String.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String bgColor;
        private String logo;
        private String title;
        private String subTitle;

        public int getId() {
            return id;
        }

        public String getBgColor() {
            return bgColor;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }
    }
}
