package com.evbenor.client.module.dialogue;

import com.evbenor.client.module.BaseData;

/** The map of dialogue points and the places on it. */
public class PointMapBean extends BaseData {

    public static class DataBean {

        public static class PathsBean {
            private String name;
            private String img;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
