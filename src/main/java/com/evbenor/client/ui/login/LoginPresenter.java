/*
 * Drives the login screens' requests. Each public method subscribes to one LoginApiFactory call,
 * hands the subscription to addDisposable, and reports back through the view given to the
 * constructor. A reply counts as success only when its msg equals "success"; any other msg,
 * including null, goes to the failure callback, and a thrown error passes its message to that same
 * callback. The two nested consumers handle festival-ad replies and errors outside these methods,
 * reaching the view through the static accessors; their presenter field must be assigned before
 * accept runs.
 */
package com.evbenor.client.ui.login;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IMvpBaseView;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.netBody.BangByPhoneBody;
import com.evbenor.client.module.netBody.GetVerifyCodeBody;
import com.evbenor.client.module.netBody.LoginByPhoneBody;

import io.reactivex.functions.Consumer;

public class LoginPresenter extends BasePresenter<LoginConstract.View> implements
    LoginConstract.Presenter {

  /**
   * BasePresenter keeps the view, which every callback below reads through the view field.
   */
  public LoginPresenter(LoginConstract.View view) {
    super(view);
  }

  /**
   * This and the next two accessors hand out the same view for FestivalAdConsumer and
   * RequestErrorConsumer.
   */
  public static IMvpBaseView getAdSuccessView(LoginPresenter presenter) {
    return presenter.view;
  }

  public static IMvpBaseView getAdFailureView(LoginPresenter presenter) {
    return presenter.view;
  }

  public static IMvpBaseView getErrorView(LoginPresenter presenter) {
    return presenter.view;
  }

  public void sendVerifyCode(GetVerifyCodeBody body) {
    addDisposable(LoginApiFactory.getVerifyCode(body)
        .subscribe(data -> {
          // The literal comes first, so a null msg falls to the else branch instead of throwing.
          if ("success".equals(data.getMsg())) {
            view.onVerifyCodeSent(data);
          } else {
            view.onVerifyCodeFailed(data.getMsg());
          }
        }, throwable -> view.onVerifyCodeFailed(throwable.getMessage())));
  }

  public void loadCountryList() {
    addDisposable(LoginApiFactory.getCountryList()
        .subscribe(data -> {
          if ("success".equals(data.getMsg())) {
            view.onCountryListLoaded(data);
          } else {
            view.onUserDetailFailed(data.getMsg());
          }
        }, throwable -> view.onUserDetailFailed(throwable.getMessage())));
  }

  public void loadZoomToken() {
    addDisposable(LoginApiFactory.getZoomToken()
        .subscribe(data -> {
          if ("success".equals(data.getMsg())) {
            view.onZoomTokenLoaded(data);
          } else {
            view.onRequestFailed(data.getMsg());
          }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
  }

  public void loadUserDetail() {
    addDisposable(LoginApiFactory.getUser()
        .subscribe(data -> {
          if ("success".equals(data.getMsg())) {
            view.onUserDetailLoaded(data);
          } else {
            view.onRequestFailed(data.getMsg());
          }
        }, throwable -> view.onRequestFailed(throwable.getMessage())));
  }

  public void loginByPhone(LoginByPhoneBody body) {
    addDisposable(LoginApiFactory.loginByPhone(body)
        .subscribe(data -> {
          if ("success".equals(data.getMsg())) {
            view.onPhoneLoginSucceeded(data);
          } else {
            view.showPhoneLoginError(data.getMsg());
          }
        }, throwable -> view.showPhoneLoginError(throwable.getMessage())));
  }

  public void loginByWechat(String code) {
    addDisposable(LoginApiFactory.loginByWechat(code)
        .subscribe(data -> {
          if ("success".equals(data.getMsg())) {
            view.onWechatLoginSucceeded(data);
          } else {
            // The code is turned into a String, so this check works for whatever numeric type
            // getCode returns. For example, a reply with msg "fail" and code 1011 goes to
            // showAccountExists, while code 500 goes to showError(500, "fail").
            if ("1011".equals(String.valueOf(data.getCode()))) {
              view.showAccountExists(data.getMsg());
            } else {
              view.showError(data.getCode(), data.getMsg());
            }
          }
        }, throwable -> view.showError(-1, throwable.getMessage())));
  }

  public void bindPhone(BangByPhoneBody body) {
    addDisposable(LoginApiFactory.bindPhone(body)
        .subscribe(data -> {
          if ("success".equals(data.getMsg())) {
            view.onBindUserLoaded(data);
          } else {
            view.onBindPhoneFailed(data.getMsg());
          }
        }, throwable -> view.onBindPhoneFailed(throwable.getMessage())));
  }

  /**
   * The cast is needed because the accessors return IMvpBaseView; accept fails with a
   * NullPointerException if presenter is unset.
   */
  public static class FestivalAdConsumer implements Consumer<FestivalAdBean> {
    public LoginPresenter presenter;

    @Override
    public void accept(FestivalAdBean bean) {
      if ("success".equals(bean.getMsg()))
        ((LoginConstract.View) LoginPresenter.getAdSuccessView(presenter)).onFestivalAdLoaded(bean);
      else
        ((LoginConstract.View) LoginPresenter.getAdFailureView(presenter)).onRequestFailed(bean.getMsg());
    }
  }

  /**
   * Sends any error's message to onRequestFailed; like FestivalAdConsumer, it needs presenter set
   * first.
   */
  public static class RequestErrorConsumer implements Consumer<Throwable> {
    public LoginPresenter presenter;

    @Override
    public void accept(Throwable throwable) {
      ((LoginConstract.View) LoginPresenter.getErrorView(presenter)).onRequestFailed(throwable.getMessage());
    }
  }
}
