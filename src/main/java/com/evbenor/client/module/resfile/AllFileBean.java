/*
 * Holds a page of file entries. Each DataBean has a title, a description, one image, a list of
 * images and a cipher string, all read through getters only.
 */
package com.evbenor.client.module.resfile;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** A page of downloadable files. */
public class AllFileBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String desc;
        private String image;
        /**
         * Kept apart from image, and either one may be null, so a caller should not assume that
         * one being set means the other is.
         */
        private List<String> images;
        private String cipher;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public List<String> getImages() {
            return images;
        }

        public String getCipher() {
            return cipher;
        }
    }
}
