/*
 * Sends the three network requests of the phone-binding screen through LoginApiFactory and passes
 * each outcome to the view. Each subscription is registered with addDisposable. A response counts
 * as success only when its message equals "success" exactly. Any other message, including null,
 * goes to the matching error callback, and so does the message of a thrown error.
 */
package com.evbenor.client.ui.login.bindphone;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.login.BindPhoneEntity;
import com.evbenor.client.module.netBody.GetVerifyCodeBody;
import com.evbenor.client.ui.login.LoginApiFactory;

public class BindPhonePresenter extends BasePresenter<BindPhoneConstract.View> implements BindPhoneConstract.Presenter{

    public BindPhonePresenter(BindPhoneConstract.View view) {
        super(view);
    }

    public void loginWithPhone(BindPhoneEntity entity){
        addDisposable(LoginApiFactory.validatePhone(entity)
                .subscribe(result -> {
                    // Because the comparison starts from the literal, a null message takes the
                    // error branch instead of throwing.
                    if ("success" .equals(result.getMsg())) {
                        view.onLoginSuccess(result);
                    } else {
                        view.onLoginError(result.getMsg());
                    }
                }, error -> {
                    // A throwable's message may itself be null, and it is passed on unchanged.
                    view.onLoginError(error.getMessage());
                }));
    }

    public void fetchUserDetail() {
        // Called by the activity only after the token has been saved, making this the second step
        // of login.
        addDisposable(LoginApiFactory.getUser()
                .subscribe(result -> {
                    if ("success".equals(result.getMsg())) {
                        view.onUserDetailSuccess(result);
                    } else {
                        view.onUserInfoError(result.getMsg());
                    }
                }, error -> {
                    view.onUserInfoError(error.getMessage());
                }));
    }

    public void sendVerifyCode(GetVerifyCodeBody entity) {
        addDisposable(LoginApiFactory.getVerifyCode(entity)
                .subscribe(result -> {
                    if ("success".equals(result.getMsg())) {
                        view.onSendCodeSuccess(result);
                    } else {
                        view.onVerifyCodeError(result.getMsg());
                    }
                }, error -> {
                    view.onVerifyCodeError(error.getMessage());
                }));
    }
}
