/*
 * Reply holding one page of ratings. data wraps dataList, whose entries give the user's icon and
 * nickname, the text, a creation time, the course time and count as Strings, and a float star.
 * data and dataList may each be null.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** A page of course ratings. */
public class CourseEvaluateBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataSubBean> dataList;

        public List<DataSubBean> getDataList() {
            return dataList;
        }

        public static class DataSubBean {
            private String userIcon;
            private String userNickName;
            private String content;
            /**
             * createTime is a long and defaults to 0 when the reply lacks it.
             */
            private long createTime;
            private String courseTime;
            private String courseNum;
            /**
             * A float, so fractional stars such as 4.5 are kept; it reads 0.0 when absent.
             */
            private float star;

            public String getUserIcon() {
                return userIcon;
            }

            public String getUserNickName() {
                return userNickName;
            }

            public String getContent() {
                return content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getCourseTime() {
                return courseTime;
            }

            public String getCourseNum() {
                return courseNum;
            }

            public float getStar() {
                return star;
            }
        }
    }
}
