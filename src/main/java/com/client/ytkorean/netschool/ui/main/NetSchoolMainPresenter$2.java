package com.client.ytkorean.netschool.ui.main;

import io.reactivex.functions.Consumer;

/**
 * Contracts request error: the throwable's message is shown unchanged, even if null.
 */
public class NetSchoolMainPresenter$2 implements Consumer<Throwable> {
    public NetSchoolMainPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
        ((NetSchoolMainContract.View) NetSchoolMainPresenter.getContractsErrorView(presenter)).showMessage(throwable.getMessage());
    }
}
