/*
 * Reply holding a balance and its records. data wraps eduUserExt, whose balance is a String, and
 * recordList, whose entries give an icon, a way string and code, a count string and a time.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The course-points balance and its records. */
public class BalanceBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private EduUserExtBean eduUserExt;
        private List<Record> recordList;

        public EduUserExtBean getEduUserExt() {
            return eduUserExt;
        }

        public List<Record> getRecordList() {
            return recordList;
        }

        public static class EduUserExtBean {
            private String balance;

            public String getBalance() {
                return balance;
            }
        }

        /**
         * consumptionCount stays a String, so sums over records need parsing; consumptionTime is a
         * long that reads 0 when absent.
         */
        public static class Record {
            private String userIcon;
            private String consumptionWayStr;
            private String consumptionCount;
            /**
             * A raw code beside consumptionWayStr; the two are set separately, and nothing here
             * keeps them in step.
             */
            private String consumptionWay;
            private long consumptionTime;

            public String getUserIcon() {
                return userIcon;
            }

            public String getConsumptionWayStr() {
                return consumptionWayStr;
            }

            public String getConsumptionCount() {
                return consumptionCount;
            }

            public String getConsumptionWay() {
                return consumptionWay;
            }

            public long getConsumptionTime() {
                return consumptionTime;
            }
        }
    }
}
