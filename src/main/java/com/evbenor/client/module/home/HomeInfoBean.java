/*
 * Holds a home-page reply: one DataBean under data, carrying a list of banner entries and a list
 * of HomepagesBean entries. Every field is read through getters only, so callers can read the
 * reply but cannot change it through this class.
 */
package com.evbenor.client.module.home;

import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.video.VideoStudyBean;
import java.util.List;

/** The home page: banners and the three top entries. */
public class HomeInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        // Null when the reply carried no data, so check it before reading either list.
        return data;
    }

    public static class DataBean {
        /**
         * Uses the banner type from VideoStudyBean, so changing that class also changes the
         * banners here and in MembersListInfoData.
         */
        private List<VideoStudyBean.BannersBean> banners;
        private List<HomepagesBean> homepages;

        public List<VideoStudyBean.BannersBean> getBanners() {
            return banners;
        }

        public List<HomepagesBean> getHomepages() {
            return homepages;
        }

        public static class HomepagesBean {
            private String title;
            private String describe;
            private String label;
            private String icon;

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }

            public String getLabel() {
                return label;
            }

            public String getIcon() {
                return icon;
            }
        }
    }
}
