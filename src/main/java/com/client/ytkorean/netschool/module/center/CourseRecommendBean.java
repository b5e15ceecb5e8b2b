/*
 * Reply listing recommended course blocks. Each block carries an int type, a title, a subtitle, a
 * course count kept as a String, and tabs whose videos hold an id, a sectionId, texts and a cover
 * URL. The nesting is three lists deep, and any of those lists may be null.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** Recommended course blocks, each with tabs of videos. */
public class CourseRecommendBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * A plain int with no named constants here; it reads 0 when absent.
         */
        private int type;
        private String title;
        private String subTitle;
        /**
         * Kept as a String, so a reader who needs arithmetic must parse it and handle null or
         * non-numeric text.
         */
        private String courseNum;
        private List<DataSubBean> subBean;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getCourseNum() {
            return courseNum;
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
             * Leaf reached as data.get(block).getSubBean().get(tab).getVideoBean().get(n); it has
             * a sectionId where the audition interest videos have a leessonId.
             */
            public static class VideoBean {
                private long id;
                private long sectionId;
                private String title;
                private String subTitle;
                private String coverUrl;

                public long getId() {
                    return id;
                }

                public long getSectionId() {
                    return sectionId;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public String getCoverUrl() {
                    return coverUrl;
                }
            }
        }
    }
}
