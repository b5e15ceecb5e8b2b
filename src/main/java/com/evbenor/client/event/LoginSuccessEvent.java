package com.evbenor.client.event;

import com.evbenor.client.module.user.UserDetailBean;

/** The user logged in and their profile was loaded. */
public class LoginSuccessEvent {
    private UserDetailBean userDetail;

    public LoginSuccessEvent(UserDetailBean userDetail) {
        this.userDetail = userDetail;
    }

    public UserDetailBean getUserDetail() {
        return userDetail;
    }
}
