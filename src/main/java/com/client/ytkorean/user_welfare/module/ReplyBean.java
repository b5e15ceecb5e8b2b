/*
 * Chat item models for QuestionAdapter. Each implements MultiItemEntity, so the item type it
 * reports picks its layout. Text items carry a side flag and a string; picture items carry a list
 * of URL holders shown in a nested list.
 */
package com.client.ytkorean.user_welfare.module;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ReplyBean {

    public static class ReplyTextBean implements MultiItemEntity {

        /**
         * True for messages from the question side, shown in the left bubble; false for the user's
         * own answer, shown in the right bubble.
         */
        public boolean isLeft;
        public String text;

        public ReplyTextBean(boolean isLeft, String text) {
            this.isLeft = isLeft;
            this.text = text;
        }

        @Override
        public int getItemType() {
            // Must match type 0, which QuestionAdapter registers for the text layout.
            return 0;
        }

        public String getText() {
            return text;
        }

        public boolean isLeft() {
            return isLeft;
        }
    }

    public static class ReplyPictureBean implements MultiItemEntity {

        public ReplyPictureBean(List<ReplyPictureData> pictures) {
            this.pictures = pictures;
        }

        public List<ReplyPictureData> pictures;

        @Override
        public int getItemType() {
            // Type 1 maps to the picture layout registered in QuestionAdapter.
            return 1;
        }

        public List<ReplyPictureData> getPictures() {
            return pictures;
        }

        public static class ReplyPictureData {
            public String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

    }

    public static class ReplyBeanMultiItem implements MultiItemEntity {
        public int itemType;

        @Override
        public int getItemType() {
            return itemType;
        }
    }

}
