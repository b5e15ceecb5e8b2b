/*
 * Wraps the one-tap login server calls from LoginApiFactory. Each method subscribes to a request,
 * registers it through addDisposable, and passes a response whose msg equals "success" to the
 * matching view callback. Other responses and errors go to an error callback. In OneLoginActivity,
 * loginWithToken leads to onLoginSuccess, which starts loadUserInfo and loadInterWebToken. The two
 * nested Consumer classes handle festival ad results and errors the same way, reaching the view
 * through the static getters.
 */
package com.evbenor.client.ui.login.onekey;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IMvpBaseView;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.ui.login.LoginApiFactory;

import io.reactivex.functions.Consumer;

/**
 * 一键登录 Presenter。
 */
public class OneLoginPresenter extends BasePresenter<OneLoginConstract.View> implements OneLoginConstract.Presenter {

    public OneLoginPresenter(OneLoginConstract.View view) {
        super(view);
    }

    // 供 FestivalAdConsumer / LoginErrorConsumer 访问 view
    public static IMvpBaseView getSuccessView(OneLoginPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getFailureView(OneLoginPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getErrorView(OneLoginPresenter presenter) {
        return presenter.view;
    }

    /**
     * 使用一键登录返回的参数调用登录接口
     */
    public void loginWithToken(String token, String openId, String operator) {
        addDisposable(LoginApiFactory.loginGeetest(token, openId, operator)
                .subscribe(loginData -> {
                    // "success".equals(...) sends a null msg to the error branch instead of
                    // throwing.
                    if ("success".equals(loginData.getMsg())) {
                        view.onLoginSuccess(loginData);
                    } else {
                        // A rejected login only shows a toast, and the activity stays open.
                        view.showErrorMessage(loginData.getMsg());
                    }
                }, throwable -> view.showErrorMessage(throwable.getMessage())));
    }

    /**
     * 获取用户信息
     */
    public void loadUserInfo() {
        addDisposable(LoginApiFactory.getUser()
                .subscribe(userDetailBean -> {
                    if ("success".equals(userDetailBean.getMsg())) {
                        view.onUserInfoLoaded(userDetailBean);
                    } else {
                        // Unlike login, a failure here calls onLoginError, which in
                        // OneLoginActivity toasts and finishes.
                        view.onLoginError(userDetailBean.getMsg());
                    }
                }, throwable -> view.onLoginError(throwable.getMessage())));
    }

    /**
     * 获取课程学校的 token
     */
    public void loadInterWebToken() {
        addDisposable(LoginApiFactory.getZoomToken()
                .subscribe(interWebToken -> {
                    if ("success".equals(interWebToken.getMsg())) {
                        view.saveCourseSchoolToken(interWebToken);
                    } else {
                        // A failed second-token request also reaches onLoginError, which closes
                        // the page even though login itself succeeded.
                        view.onLoginError(interWebToken.getMsg());
                    }
                }, throwable -> view.onLoginError(throwable.getMessage())));
    }

    /**
     * Has no constructor, so the public presenter field must be assigned before accept runs.
     */
    public static class FestivalAdConsumer implements Consumer<FestivalAdBean> {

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

    /**
     * Sends the throwable's message to onLoginError; a throwable without a message passes null.
     */
    public static class LoginErrorConsumer implements Consumer<Throwable> {

        public OneLoginPresenter presenter;

        @Override
        public void accept(Throwable throwable) {
            ((OneLoginConstract.View) OneLoginPresenter.getErrorView(this.presenter)).onLoginError(throwable.getMessage());
        }
    }
}
