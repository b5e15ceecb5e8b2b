/*
 * Reply holding a single audition block of open courses: a title, a subtitle and tabs. Each tab
 * has an id, a label and videos, and each video carries a title, a video URL and an image URL.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** Audition open courses, in tabs of videos. */
public class CourseAuditionOpenBean extends BaseData {
    /**
     * A single object here, unlike the list in the interest reply, so getData may return null
     * rather than an empty list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String subTitle;
        private List<DataSubBean> subBean;

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public List<DataSubBean> getSubBean() {
            return subBean;
        }

        public static class DataSubBean {
            private int id;
            private String tab;
            private List<VideoBean> videoBean;

            public int getId() {
                return id;
            }

            public String getTab() {
                return tab;
            }

            public List<VideoBean> getVideoBean() {
                return videoBean;
            }

            /**
             * Reached as data.getSubBean().get(tab).getVideoBean().get(n); unlike the other video
             * entries, it has no id field.
             */
            public static class VideoBean {
                private String title;
                private String videoUrl;
                private String videoImg;

                public String getTitle() {
                    return title;
                }

                public String getVideoUrl() {
                    return videoUrl;
                }

                public String getVideoImg() {
                    return videoImg;
                }
            }
        }
    }
}
