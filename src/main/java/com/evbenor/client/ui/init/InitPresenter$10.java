package com.evbenor.client.ui.init;

import io.reactivex.functions.Consumer;

public class InitPresenter$10 implements Consumer<Throwable> {
    public InitPresenter presenter;

    /**
     * presenter must be assigned before subscribing, or accept throws NullPointerException.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((InitConstract.View) InitPresenter.getNoticeErrorView(presenter)).onNoticeError(throwable.getMessage());
    }
}
