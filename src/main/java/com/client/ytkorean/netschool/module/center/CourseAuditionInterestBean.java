/*
 * Reply nesting audition interest courses three levels deep. Each row has a title, a subtitle and
 * tabs; each tab has an id, a label and videos; each video carries ids, texts, a cover URL and an
 * icon. A list at any level may be null, since nothing here gives it a default.
 */
package com.client.ytkorean.netschool.module.center;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** Audition interest courses, in rows of tabs of videos. */
public class CourseAuditionInterestBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String subTitle;
        /**
         * Tabs of this row; the list can be null, so readers must check it before iterating.
         */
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
             * Leaf of the nesting: data.get(row).getSubBean().get(tab).getVideoBean().get(n)
             * reaches one video.
             */
            public static class VideoBean {
                private long id;
                private long leessonId;
                private String title;
                private String subTitle;
                private String coverUrl;
                private String icon;

                public long getId() {
                    return id;
                }

                public long getLeessonId() {
                    return leessonId;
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

                public String getIcon() {
                    return icon;
                }
            }
        }
    }
}
