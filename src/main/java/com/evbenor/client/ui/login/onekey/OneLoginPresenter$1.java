package com.evbenor.client.ui.login.onekey;

import com.evbenor.client.module.FestivalAdBean;

import io.reactivex.functions.Consumer;

/**
 * Handles the festival ad response. Only msg "success" reaches onFestivalAdLoaded, and anything
 * else goes to onLoginError. presenter must be set before accept runs.
 */
public class OneLoginPresenter$1 implements Consumer<FestivalAdBean> {

    public OneLoginPresenter presenter;

    @Override
    public void accept(FestivalAdBean festivalAdBean) {
        if ("success".equals(festivalAdBean.getMsg())) {
            ((OneLoginConstract.View) OneLoginPresenter.getSuccessView(this.presenter)).onFestivalAdLoaded(festivalAdBean);
        } else {
            ((OneLoginConstract.View) OneLoginPresenter.getFailureView(this.presenter)).onLoginError(festivalAdBean.getMsg());
        }
    }
}
