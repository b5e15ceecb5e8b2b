/*
 * Loads the receive page data and sends the reward claim through UserWelfareFactory streams, and
 * each subscription is registered with addDisposable. A reply counts as success only when its
 * message is exactly "success". Any other message, or a stream error, goes to showError with that
 * text.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.user_welfare.api.UserWelfareFactory;

public class ReceiveDataPresenter extends BasePresenter<ReceiveDataConstract.View> implements ReceiveDataConstract.Presenter {
    public ReceiveDataPresenter(ReceiveDataConstract.View view) {
        super(view);
    }

    public void loadReceiveData() {
        addDisposable(UserWelfareFactory.getReceiveData().subscribe(bean -> {
            // The match is case-sensitive, and a null message is sent to showError as well.
            if ("success".equals(bean.getMessage())) {
                mView.showReceiveData(bean);
            } else {
                mView.showError(bean.getMessage());
            }
        }, throwable -> mView.showError(throwable.getMessage())));
    }


    public void receiveReward() {
        addDisposable(UserWelfareFactory.receiveData().subscribe(data -> {
            // This reply type exposes its text through getMsg rather than getMessage.
            if ("success".equals(data.getMsg())) {
                mView.showReceiveResult(data);
            } else {
                mView.showError(data.getMsg());
            }
        }, throwable -> mView.showError(throwable.getMessage())));
    }
}
