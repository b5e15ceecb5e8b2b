/*
 * Sends the chosen sex through MeApiFactory.updateSex, with loading shown around the request. A
 * "success" response is passed back together with the requested sex value.
 */
package com.evbenor.client.ui.login.sexchoose;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.my.MeApiFactory;

/**
 * 性别选择 Presenter。
 */
public class SexChoosePresenter extends BasePresenter<SexChooseConstract.View> implements SexChooseConstract.Presenter {

    public SexChoosePresenter(SexChooseConstract.View view) {
        super(view);
    }

    public void updateSex(int sex) {
        view.showLoading();
        addDisposable(MeApiFactory.updateSex(sex)
                .subscribe(userInfo -> {
                    // Loading is hidden before the msg check, so both branches leave the dialog
                    // dismissed. The error branch hides it after the toast.
                    view.hideLoading();
                    if ("success".equals(userInfo.getMsg())) {
                        view.onSexSaved(userInfo, sex);
                    } else {
                        view.showErrorMessage(userInfo.getMsg());
                    }
                }, throwable -> {
                    view.showErrorMessage(throwable.getMessage());
                    view.hideLoading();
                }));
    }
}
