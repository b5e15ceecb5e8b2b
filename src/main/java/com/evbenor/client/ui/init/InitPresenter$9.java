package com.evbenor.client.ui.init;

import com.client.ytkorean.library_base.module.OnlineStatusBean;

import io.reactivex.functions.Consumer;

public class InitPresenter$9 implements Consumer<OnlineStatusBean> {
    public InitPresenter presenter;

    @Override
    public void accept(OnlineStatusBean bean) throws Exception {
        // Only a msg equal to "success" calls onOnlineStatus. Anything else, including null, calls
        // onNoticeError with that msg.
        if ("success".equals(bean.getMsg())) {
            ((InitConstract.View) InitPresenter.getOnlineStatusView(presenter)).onOnlineStatus(bean);
        } else {
            ((InitConstract.View) InitPresenter.getOnlineFailView(presenter)).onNoticeError(bean.getMsg());
        }
    }
}
