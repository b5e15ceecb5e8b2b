package com.evbenor.client.module.temp;

import com.evbenor.client.module.user.UserDetailBean;

/** Keeps the latest user detail in memory. */
public class TempBean {
    private UserDetailBean userDetailData;

    private static final TempBean INSTANCE = new TempBean();

    public static TempBean getInstance() {
        return INSTANCE;
    }

    public void setUserDetailData(UserDetailBean userDetailData) {
        this.userDetailData = userDetailData;
    }
}
