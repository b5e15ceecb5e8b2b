/*
 * Reply holding one course's rating summary: an icon, a project name, a long study count and two
 * String fields, goodReputatio and hotSale. studyNum reads 0 when absent and the strings read
 * null, so callers that display them must guard against null.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** The rating summary of a course. */
public class CourseEvaluateInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String projectName;
        private long studyNum;
        private String goodReputatio;
        private String hotSale;

        public String getIcon() {
            return icon;
        }

        public String getProjectName() {
            return projectName;
        }

        public long getStudyNum() {
            return studyNum;
        }

        public String getGoodReputatio() {
            return goodReputatio;
        }

        public String getHotSale() {
            return hotSale;
        }
    }
}
