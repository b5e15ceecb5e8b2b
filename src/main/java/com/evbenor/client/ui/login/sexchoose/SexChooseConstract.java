/*
 * Declares the sex-choice view callbacks: a success callback that carries both the response and
 * the requested sex value, and an error-message callback.
 */
package com.evbenor.client.ui.login.sexchoose;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.user.UserInfo;

/**
 * 性别选择 Contract。
 */
public class SexChooseConstract {

    public interface View extends IBaseView {
        void onSexSaved(UserInfo userInfo, int sex);

        void showErrorMessage(String msg);
    }

    public interface Presenter {
    }
}
