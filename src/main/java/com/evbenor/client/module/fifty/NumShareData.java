/*
 * Holds a round's score for the share card as counts inside data: rightNum of allCount, e.g. 8
 * right of 10, plus the test name and a time value.
 */
package com.evbenor.client.module.fifty;

import com.evbenor.client.module.BaseData;

/** The result of a practice round, shown on the share card. */
public class NumShareData extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int time;
        private String testName;
        private int allCount;
        private int rightNum;

        public int getTime() {
            return time;
        }

        public String getTestName() {
            return testName;
        }

        public int getAllCount() {
            return allCount;
        }

        public int getRightNum() {
            return rightNum;
        }
    }
}
