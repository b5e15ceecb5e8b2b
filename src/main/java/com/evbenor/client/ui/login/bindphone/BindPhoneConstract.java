/*
 * Declares the callbacks BindPhonePresenter uses to report results to BindPhoneActivity. There is
 * one success and one error callback for each of the login, verification-code and user-detail
 * requests.
 */
package com.evbenor.client.ui.login.bindphone;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.user.UserDetailBean;

public class BindPhoneConstract {
    public interface View extends IBaseView {
        void onLoginSuccess(LoginData entity);
        void onLoginError(String msg);
        void onUserInfoError(String msg);
        void onVerifyCodeError(String msg);
        void onSendCodeSuccess(BaseData entity);
        void onUserDetailSuccess(UserDetailBean entity);
    }
    public interface Presenter {

    }
}
