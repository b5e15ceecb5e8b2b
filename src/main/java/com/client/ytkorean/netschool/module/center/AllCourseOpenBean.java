/*
 * Reply carrying a tag's open courses, each with a title, a video URL and a video image URL.
 */
package com.client.ytkorean.netschool.module.center;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** Open courses of a tag. */
public class AllCourseOpenBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements MultiItemEntity {
        private String title;
        private String videoUrl;
        private String videoImg;

        /**
         * Every entry reports item type 2, so a multi-type adapter working through MultiItemEntity
         * lays it out with whatever layout it registers for type 2.
         */
        @Override
        public int getItemType() {
            return 2;
        }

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
