package com.evbenor.client.module.dialogue;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** The map of dialogue points and the places on it. */
public class PointMapBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PathsBean> paths;

        public List<PathsBean> getPaths() {
            return paths;
        }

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
