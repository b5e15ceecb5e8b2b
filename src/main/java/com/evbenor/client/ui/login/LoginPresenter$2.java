package com.evbenor.client.ui.login;

import io.reactivex.functions.Consumer;

/**
 * Sends any error to onRequestFailed with the throwable's message. presenter must be set first.
 */
public class LoginPresenter$2 implements Consumer<Throwable> {
  public LoginPresenter presenter;

  @Override
  public void accept(Throwable throwable) {
((LoginConstract.View) LoginPresenter.getErrorView(presenter)).onRequestFailed(throwable.getMessage());
  }
}
