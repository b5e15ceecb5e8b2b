package com.evbenor.client.event;

import com.evbenor.client.module.user.UserDetailBean;

public class LoginSuccessEvent {
    private UserDetailBean userDetail;

    public LoginSuccessEvent(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }
}
