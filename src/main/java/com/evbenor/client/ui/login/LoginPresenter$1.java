package com.evbenor.client.ui.login;

import com.evbenor.client.module.FestivalAdBean;

import io.reactivex.functions.Consumer;

/**
 * Handles a FestivalAdBean response. msg "success" goes to onFestivalAdLoaded and anything else to
 * onRequestFailed. presenter must be set before accept runs, or reaching the view throws.
 */
public class LoginPresenter$1 implements Consumer<FestivalAdBean> {
  public LoginPresenter presenter;

  @Override
  public void accept(FestivalAdBean bean) {
    if ("success".equals(bean.getMsg()))
      ((LoginConstract.View) LoginPresenter.getAdSuccessView(presenter)).onFestivalAdLoaded(bean);
    else
      ((LoginConstract.View) LoginPresenter.getAdFailureView(presenter)).onRequestFailed(bean.getMsg());
  }
}
