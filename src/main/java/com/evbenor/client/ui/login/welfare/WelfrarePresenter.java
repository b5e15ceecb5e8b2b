/*
 * Sends the survey answers through LoginApiFactory.addUser and routes the reply to the view.
 */
package com.evbenor.client.ui.login.welfare;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.ui.login.LoginApiFactory;

public class WelfrarePresenter extends BasePresenter<WelfrareConstract.View> implements WelfrareConstract.Presenter {

    public WelfrarePresenter(WelfrareConstract.View view) {
        super(view);
    }

    public void submitChoices(String select1, String select2, String statu) {
        // Only a reply whose message is exactly "success" counts as success. Any other message, or
        // a thrown error's message, goes to showError. The subscription is kept through
        // addDisposable.
        addDisposable(LoginApiFactory.addUser(select1, select2, statu).subscribe(baseData -> {
            if ("success".equals(baseData.getMsg())) {
                view.showSuccess(baseData);
            } else {
                view.showError(baseData.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
