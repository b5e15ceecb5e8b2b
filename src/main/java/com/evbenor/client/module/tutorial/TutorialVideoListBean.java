/*
 * Holds a page of list entries that also serve as rows for a multi-type adapter. Each DataBean
 * reports its type field as its item type, and the adapter uses that to pick the row's layout. Ad
 * rows carry their button, image and links in an AdvertisingBean. The like flag and like count are
 * the only fields with setters, so a row can show a like toggle without reloading the page.
 */
package com.evbenor.client.module.tutorial;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.evbenor.client.module.BaseData;
import java.io.Serializable;
import java.util.List;

/** A page of tutorial videos (type 0) and ads (other types). */
public class TutorialVideoListBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable together with its AdvertisingBean, so a whole entry, ad included, can be
     * serialized; any new field must be serializable too.
     */
    public static class DataBean implements Serializable, MultiItemEntity {
        private int id;
        private int type;
        private boolean member;
        private String title;
        private String dealLabel;
        private String coverImageUrl;
        private String videoGif;
        private String previewVideo;
        private String videoUrl;
        private String cipher;
        private int likeNum;
        private int lookNum;
        private int shareNum;
        private int downNum;
        private int isLike;
        private int isExplain;
        private AdvertisingBean advertising;

        @Override
        public int getItemType() {
            // Returns the raw type value with no mapping, so every type the server sends needs a
            // layout registered with the adapter that shows these rows.
            return type;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public boolean isMember() {
            return member;
        }

        public String getTitle() {
            return title;
        }

        public String getDealLabel() {
            return dealLabel;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public String getVideoGif() {
            return videoGif;
        }

        public String getPreviewVideo() {
            return previewVideo;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getCipher() {
            return cipher;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * Together with setIsLike, this updates the entry in place after a like toggle; for
         * example, isLike goes from 0 to 1 and likeNum from 12 to 13, and the row shows the new
         * state without a refetch.
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getLookNum() {
            return lookNum;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getDownNum() {
            return downNum;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getIsExplain() {
            return isExplain;
        }

        public AdvertisingBean getAdvertising() {
            return advertising;
        }

        public static class AdvertisingBean implements Serializable {
            private String jumpUrl;
            private String btnText;
            private String miniprogramPath;
            private String extendString;
            private String image;

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getBtnText() {
                return btnText;
            }

            public String getMiniprogramPath() {
                return miniprogramPath;
            }

            public String getExtendString() {
                return extendString;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
