package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** The server clock (epoch ms, as text). */
public class SystemTimeBean extends BaseData {
    private String data;

    public String getData() {
        return data;
    }
}
