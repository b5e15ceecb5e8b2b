package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.netschool.ui.my.contract.ClassesIntroduceContract;

import io.reactivex.functions.Consumer;

public class ClassesIntroducePresenter$2 implements Consumer<Throwable> {
    public ClassesIntroducePresenter presenter;

    /**
     * The throwable's message may be null. It is forwarded to the view as is.
     */
    @Override
    public void accept(Throwable throwable) {
        ((ClassesIntroduceContract.View) ClassesIntroducePresenter.getIntroduceView(presenter)).showNotice(throwable.getMessage());
    }
}
