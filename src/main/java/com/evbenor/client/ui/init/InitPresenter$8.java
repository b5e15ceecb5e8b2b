package com.evbenor.client.ui.init;

import io.reactivex.functions.Consumer;

public class InitPresenter$8 implements Consumer<Throwable> {
    public InitPresenter presenter;

    /**
     * Request failures report through onAccessError, and the message may be null.
     */
    @Override
    public void accept(Throwable throwable) throws Exception {
        ((InitConstract.View) InitPresenter.getAccessErrorView(presenter)).onAccessError(throwable.getMessage());
    }
}
