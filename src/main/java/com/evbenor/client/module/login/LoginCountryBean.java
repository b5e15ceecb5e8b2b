/*
 * Holds the country list of a reply as DataBean entries, each pairing a phone area code with a
 * Chinese country name, both kept as strings.
 */
package com.evbenor.client.module.login;

import com.evbenor.client.module.BaseData;
import java.util.List;

/** The countries with their phone area codes. */
public class LoginCountryBean extends BaseData {
    /**
     * Null when the reply has no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String phonecode;
        private String nameZh;

        public String getPhonecode() {
            return phonecode;
        }

        public String getNameZh() {
            return nameZh;
        }
    }
}
