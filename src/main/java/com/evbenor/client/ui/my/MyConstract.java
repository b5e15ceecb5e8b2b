/*
 * Contract between MyFragment and MyPresenter: the View receives results and errors, while the
 * Presenter interface declares nothing, so callers use MyPresenter's public methods directly.
 */
package com.evbenor.client.ui.my;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.user.UserDetailBean;

public class MyConstract {
    public interface View extends IBaseView {
        void showError(String errorMsg);

        void onLogout();

        void onUserLoaded(UserDetailBean userDetailBean);
        void onWebTokenLoaded(InterWebToken webToken);
    }

    public interface Presenter {

    }
}
