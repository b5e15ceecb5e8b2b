package com.client.ytkorean.netschool.module.my;

import com.client.ytkorean.library_base.module.BaseData;

/** How many extensions the course may still get. */
public class LenthenPeriodBean extends BaseData {
    private int data;

    public int getData() {
        return data;
    }
}
