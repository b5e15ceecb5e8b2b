package com.evbenor.client.ui.login.onekey;

import io.reactivex.functions.Consumer;

/**
 * Routes request errors to onLoginError. presenter must be set before accept runs.
 */
public class OneLoginPresenter$2 implements Consumer<Throwable> {

    public OneLoginPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((OneLoginConstract.View) OneLoginPresenter.getErrorView(this.presenter)).onLoginError(throwable.getMessage());
    }
}
