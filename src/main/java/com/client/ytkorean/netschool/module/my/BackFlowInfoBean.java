/*
 * Reply holding one consultant record with a miniprogramPath and a qrCode string; data and both
 * strings stay null until filled from outside.
 */
package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** The course consultant: mini program path and QR code. */
public class BackFlowInfoBean extends BaseData {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String miniprogramPath;
        private String qrCode;

        public String getMiniprogramPath() {
            return miniprogramPath;
        }

        public String getQrCode() {
            return qrCode;
        }
    }
}
