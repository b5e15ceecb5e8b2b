/*
 * Declares the view callbacks that the one-tap login presenter calls, one for each kind of server
 * response, plus an empty presenter interface.
 */
package com.evbenor.client.ui.login.onekey;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.user.UserDetailBean;

/**
 * 一键登录 Contract。
 */
public class OneLoginConstract {

    public interface View extends IBaseView {
        void showErrorMessage(String msg);

        void onLoginSuccess(LoginData loginData);

        void onLoginError(String message);

        void onUserInfoLoaded(UserDetailBean userDetailBean);

        void saveCourseSchoolToken(InterWebToken courseSchoolToken);

        void onFestivalAdLoaded(FestivalAdBean festivalAdBean);
    }

    /**
     * Empty: OneLoginActivity reaches the presenter's methods by casting to OneLoginPresenter.
     */
    public interface Presenter {
    }
}
