/*
 * Models a list of short videos parsed by Gson, carried as the List of DataBean held by BaseDataT.
 * Each DataBean is a single video or, by its type, a compilation whose members are nested
 * DataBeans, and type doubles as the multi-item view type. Several counters and flags arrive as
 * strings and are turned into ints by getters that fall back to 0 when StringUtils.isNumber
 * rejects them. getDealLabel and getVideoGif fill in and keep a derived value the first time they
 * are called.
 */
package com.evbenor.client.module.shotvideo;

import android.text.TextUtils;

import com.client.ytkorean.library_base.module.BaseDataT;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

public class ShotVideoBean extends BaseDataT<List<ShotVideoBean.DataBean>> {
    /**
     * DataBean, VideoUser and LabelsBean are all Serializable, so the whole graph, compilations
     * included, can be written with Java serialization. A new field of a non-Serializable type
     * would make that fail with NotSerializableException.
     */
    public static class DataBean implements Serializable, MultiItemEntity {

        @SerializedName("courseId")
        public int courseId;
        @SerializedName("coverImageUrl")
        public String coverImageUrl;
        @SerializedName("videoUrl")
        public String videoUrl;
        /**
         * Nested object; Gson leaves it null when the JSON has no videoUser key.
         */
        @SerializedName("videoUser")
        public VideoUser videoUser;
        @SerializedName("width")
        public int width;
        @SerializedName("title")
        public String title;
        @SerializedName("shareNum")
        public int shareNum;
        /**
         * The JSON key "videoDesc" lands in desc, so the Java name differs from the wire name.
         */
        @SerializedName("videoDesc")
        public String desc;
        @SerializedName("id")
        public String id;
        @SerializedName("createTime")
        public String createTime;
        /**
         * Kept as the raw string; read it through getIsLike or isLike to get a number.
         */
        @SerializedName("isLike")
        public String isLike;
        @SerializedName("playNum")
        public int playNum;
        @SerializedName("height")
        public int height;
        @SerializedName("topType")
        public int topType;
        @SerializedName("secondType")
        public int secondType;
        /**
         * likeNum and lookNum are strings in the JSON; their getters return int, with 0 for text
         * that is not numeric.
         */
        @SerializedName("likeNum")
        public String likeNum;
        @SerializedName("lookNum")
        public String lookNum;
        /**
         * Null when absent; getDealLabel then returns the "" default.
         */
        @SerializedName("labels")
        public List<LabelsBean> labels;
        @SerializedName("videoGif")
        public String videoGif;

        public boolean DismissTutorial;
        @SerializedName("timeTotal")
        public int timeTotal;

        /**
         * Cache for getDealLabel; "" means not yet built, so a value set through setDealLabel is
         * returned as it is.
         */
        public String dealLabel = "";

        /** 0 a single video, 1 a compilation whose videos are in compilations. */
        @SerializedName("type")
        public int type;
        /**
         * Each member is a full DataBean, so it carries its own type and fields.
         */
        @SerializedName("compilations")
        public List<DataBean> compilations;
        /** Set on the app side: the id of the compilation this video was opened from. */
        public String compilationsId;

        public int getType() {
            return type;
        }

        /**
         * Reuses type, so single videos bind as view type 0 and compilations as view type 1.
         */
        @Override
        public int getItemType() {
            return type;
        }

        public List<DataBean> getCompilations() {
            return compilations;
        }

        public String getCompilationsId() {
            return compilationsId;
        }

        public void setCompilationsId(String compilationsId) {
            this.compilationsId = compilationsId;
        }


        public int getCourseId() {
            return courseId;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        /**
         * Parses createTime on every call; text that fails StringUtils.isNumber gives 0 instead of
         * an exception.
         */
        public long getCreateTime() {
            if (!StringUtils.isNumber(createTime)) {
                return 0;
            } else {
                return Long.parseLong(createTime);
            }
        }

        // Joins at most the first three labels with " | " and caches the result
        public String getDealLabel() {
            // Labels a, b, c, d give "a | b | c". The separator depends on dealLabel being empty,
            // so an empty first label adds no separator: "", b gives "b". If every label is empty,
            // the result stays "" and the join is redone on each call.
            if (TextUtils.isEmpty(dealLabel) && ArrayListUtil.isNotEmpty(labels)) {
                for (int i = 0; i < labels.size(); i++) {
                    LabelsBean bean = labels.get(i);
                    if (TextUtils.isEmpty(dealLabel)) {
                        dealLabel += bean.getLabel();
                    } else {
                        dealLabel += String.format(" | %s", bean.getLabel());
                    }
                    if (i == 2) {
                        break;
                    }
                }
            }
            return dealLabel;
        }

        public String getDesc() {
            return desc;
        }

        public int getHeight() {
            return height;
        }

        public String getId() {
            return id;
        }

        public int getIsLike() {
            if (!StringUtils.isNumber(isLike)) {
                return 0;
            }
            return Integer.parseInt(isLike);
        }

        public List<LabelsBean> getLabels() {
            return labels;
        }

        public int getLikeNum() {
            if (!StringUtils.isNumber(likeNum)) {
                return 0;
            }
            return Integer.parseInt(likeNum);
        }

        public int getLookNum() {
            if (!StringUtils.isNumber(lookNum)) {
                return 0;
            }
            return Integer.parseInt(lookNum);
        }

        public int getPlayNum() {
            return playNum;
        }

        public int getSecondType() {
            return secondType;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getTimeTotal() {
            return timeTotal;
        }

        public String getTitle() {
            return title;
        }

        public int getTopType() {
            return topType;
        }

        public String getVideoGif() {
            // An empty gif falls back to the cover and is written back. Once this has been read, a
            // later setCoverImageUrl does not change what it returns; only setVideoGif does.
            if (TextUtils.isEmpty(videoGif)) {
                videoGif = coverImageUrl;
            }
            return videoGif;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public VideoUser getVideoUser() {
            return videoUser;
        }

        public int getWidth() {
            return width;
        }

        public boolean isDismissTutorial() {
            return DismissTutorial;
        }

        /**
         * True only when isLike parses to exactly 1; "0", "2" or text that is not numeric all give
         * false.
         */
        public boolean isLike() {
            return getIsLike() == 1;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDealLabel(String dealLabel) {
            this.dealLabel = dealLabel;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setDismissTutorial(boolean dismissTutorial) {
            DismissTutorial = dismissTutorial;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public void setLabels(List<LabelsBean> labels) {
            this.labels = labels;
        }

        public void setLikeNum(String likeNum) {
            this.likeNum = likeNum;
        }

        public void setLookNum(String lookNum) {
            this.lookNum = lookNum;
        }

        public void setPlayNum(int playNum) {
            this.playNum = playNum;
        }

        public void setSecondType(int secondType) {
            this.secondType = secondType;
        }

        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public void setTimeTotal(int timeTotal) {
            this.timeTotal = timeTotal;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTopType(int topType) {
            this.topType = topType;
        }

        public void setVideoGif(String videoGif) {
            this.videoGif = videoGif;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public void setVideoUser(VideoUser videoUser) {
            this.videoUser = videoUser;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public static class VideoUser implements Serializable {
            public VideoUser() {
            }

            @SerializedName("nickName")
            public String nickName;
            @SerializedName("icon")
            public String icon;


            public String getIcon() {
                return icon;
            }

            public String getNickName() {
                return nickName;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }
        }

        /**
         * getDealLabel reads only the label field; videoId plays no part there.
         */
        public static class LabelsBean implements Serializable {

            @SerializedName("label")
            public String label;
            @SerializedName("videoId")
            public int videoId;

            public String getLabel() {
                return label;
            }

            public int getVideoId() {
                return videoId;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setVideoId(int videoId) {
                this.videoId = videoId;
            }
        }
    }
}
