/*
 * Holds the privilege-centre reply: a DataBean with a list of privileges and a list of banners.
 * Each PrivilegesBean has a name, presentation text, an image path and an int status. The banners
 * use the shared VideoStudyBean type.
 */
package com.evbenor.client.module.vip;

import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.video.VideoStudyBean;
import java.util.List;

/** The member privileges and the privilege-centre banners. */
public class MembersListInfoData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PrivilegesBean> privileges;
        /**
         * Uses the same entry type as HomeInfoBean's banners, so one banner view can display
         * either list.
         */
        private List<VideoStudyBean.BannersBean> banners;

        public List<PrivilegesBean> getPrivileges() {
            return privileges;
        }

        public List<VideoStudyBean.BannersBean> getBanners() {
            return banners;
        }

        public static class PrivilegesBean {
            private String name;
            private String presentation;
            private String imagePath;
            /**
             * An int whose values are not defined in this file.
             */
            private int status;

            public String getName() {
                return name;
            }

            public String getPresentation() {
                return presentation;
            }

            public String getImagePath() {
                return imagePath;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
