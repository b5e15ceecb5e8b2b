/*
 * Defines a learning-path card through the nested DataBean: an id, title, subtitle, cover and a
 * count, num. The outer class declares no field of its own.
 */
package com.evbenor.client.module.home;

import com.evbenor.client.module.BaseData;
import java.io.Serializable;

/** Learning-path cards. */
public class PathLearningBean extends BaseData {

    /**
     * Serializable, so a card can be passed as a single object; each field is a primitive or a
     * String.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String subTitle;
        private String cover;
        private int num;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getCover() {
            return cover;
        }

        public int getNum() {
            return num;
        }
    }
}
