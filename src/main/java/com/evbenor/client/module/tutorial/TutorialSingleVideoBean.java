/*
 * Holds one tutorial video reply: counters, like and collect flags, a cipher, the video URL, a
 * nested short-video entry, a list of step chapters and the uploader. Each chapter marks where it
 * begins with startTime and has a cover that callers may replace through the file's one setter.
 */
package com.evbenor.client.module.tutorial;

import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import java.util.List;

/** One tutorial video with its steps. */
public class TutorialSingleVideoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String title;
        private String dealLabel;
        private int learnNum;
        private int lookNum;
        private int likeNum;
        private int shareNum;
        /**
         * Kept as an int, like isCollect; nothing in this file fixes which value means on.
         */
        private int isLike;
        private int isCollect;
        private String cipher;
        private String videoUrl;
        /**
         * Typed as ShotVideoBean.DataBean, so its fields follow that class rather than this file.
         */
        private ShotVideoBean.DataBean videoEntity;
        private List<ChaptersBean> chapters;
        /**
         * Carries only the uploader's icon and nickname.
         */
        private VideoUserBean videoUser;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDealLabel() {
            return dealLabel;
        }

        public int getLearnNum() {
            return learnNum;
        }

        public int getLookNum() {
            return lookNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public String getCipher() {
            return cipher;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public ShotVideoBean.DataBean getVideoEntity() {
            return videoEntity;
        }

        public List<ChaptersBean> getChapters() {
            return chapters;
        }

        public VideoUserBean getVideoUser() {
            return videoUser;
        }

        public static class ChaptersBean {
            private String title;
            private String desc;
            /**
             * An int whose unit is not defined here, so compare it only with other values from the
             * same reply.
             */
            private int startTime;
            private String videoCover;

            public String getTitle() {
                return title;
            }

            public String getDesc() {
                return desc;
            }

            public int getStartTime() {
                return startTime;
            }

            public String getVideoCover() {
                return videoCover;
            }

            /**
             * The only setter in the file; it lets a caller fill in or replace a chapter cover
             * after the reply arrives, while every other field stays as received.
             */
            public void setVideoCover(String videoCover) {
                this.videoCover = videoCover;
            }
        }

        public static class VideoUserBean {
            private String icon;
            private String nickName;

            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }
        }
    }
}
