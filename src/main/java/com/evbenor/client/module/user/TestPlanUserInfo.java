/*
 * Holds the six study-plan answers in DataBean, all as plain strings with no checks. Whatever text
 * a screen puts in is sent as it is, and what a reply returns is read back unchanged.
 */
package com.evbenor.client.module.user;

import com.evbenor.client.module.BaseData;

/** The user's study-plan answers; the inner bean is also the body that saves them. */
public class TestPlanUserInfo extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String statusQuo;
        private String learningGoals;
        private String jpLevel;
        private String learningTime;
        private String isJlpt;
        private String training;

        /**
         * Takes the answers in field order. Because all six are strings, swapping two arguments
         * still compiles, so keep the order statusQuo, learningGoals, jpLevel, learningTime,
         * isJlpt, training.
         */
        public DataBean(String statusQuo, String learningGoals, String jpLevel, String learningTime, String isJlpt, String training) {
            this.statusQuo = statusQuo;
            this.learningGoals = learningGoals;
            this.jpLevel = jpLevel;
            this.learningTime = learningTime;
            this.isJlpt = isJlpt;
            this.training = training;
        }

        public String getStatusQuo() {
            return statusQuo;
        }

        public String getLearningGoals() {
            return learningGoals;
        }

        public String getJpLevel() {
            return jpLevel;
        }

        public String getLearningTime() {
            return learningTime;
        }

        public String getIsJlpt() {
            return isJlpt;
        }

        public String getTraining() {
            return training;
        }
    }
}
