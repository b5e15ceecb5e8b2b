/*
 * Reply model for the user's study summary: a list of DataBean entries with avatar, nickname,
 * payment, minutes, day count and balance, read through getters.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;
import java.util.List;

/** The study summary of the user. */
public class StudyInfoBean extends BaseData {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String icon;
        private String nickName;
        private int payment;
        private int minutes;
        private int day;
        /**
         * Unlike the int counters above, balance stays as text, so it is neither parsed nor
         * range-checked here.
         */
        private String balance;

        public String getIcon() {
            return icon;
        }

        public String getNickName() {
            return nickName;
        }

        public int getPayment() {
            return payment;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getDay() {
            return day;
        }

        public String getBalance() {
            return balance;
        }
    }
}
