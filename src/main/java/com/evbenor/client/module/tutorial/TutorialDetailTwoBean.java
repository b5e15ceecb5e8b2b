/*
 * Holds one course reply: a DataBean with a cover, title, description and a list of chapters. Each
 * chapter has an id, title, section name, member flag, status and video URL. Only the chapter type
 * is Serializable, so a chapter can be passed on its own but the course DataBean cannot.
 */
package com.evbenor.client.module.tutorial;

import com.evbenor.client.module.BaseData;
import java.io.Serializable;
import java.util.List;

/** A course with its chapters. */
public class TutorialDetailTwoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String cover;
        private String title;
        private String desc;
        private List<ChapterDataBean> chapterList;

        public String getCover() {
            return cover;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public List<ChapterDataBean> getChapterList() {
            return chapterList;
        }

        /**
         * Serializable, so any field added here must also be serializable; all current fields are
         * primitives or strings.
         */
        public static class ChapterDataBean implements Serializable {
            private int id;
            private String title;
            private String sectionName;
            private boolean needMember;
            private int status;
            private String videoUrl;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getSectionName() {
                return sectionName;
            }

            public boolean isNeedMember() {
                return needMember;
            }

            public int getStatus() {
                return status;
            }

            public String getVideoUrl() {
                return videoUrl;
            }
        }
    }
}
