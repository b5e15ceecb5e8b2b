/*
 * Runs the "my" tab's requests for the user detail, the course web token and logout, and forwards
 * each reply to MyConstract.View. A reply whose msg is "success" goes to the matching callback;
 * any other reply has its msg shown, and a failed request has its exception message shown, which
 * may be null. Subscriptions are handed to addDisposable from BasePresenter.
 */
package com.evbenor.client.ui.my;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.login.LoginApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MyPresenter extends BasePresenter<MyConstract.View> implements MyConstract.Presenter {
    public MyPresenter(MyConstract.View view) {
        super(view);
    }

    public void loadWebToken(){
        // The token comes from LoginApiFactory.getZoomToken; MyFragment calls this only when no
        // course school token is stored.
        Disposable disposable = LoginApiFactory.getZoomToken()
                .subscribe(new Consumer<InterWebToken>() {
                    @Override
                    public void accept(InterWebToken interWebToken) throws Exception {
                        // The literal comes first so a null msg is treated as failure and passed
                        // to showError.
                        if ("success".equals(interWebToken.getMsg())) {
                            view.onWebTokenLoaded(interWebToken);
                        } else {
                            view.showError(interWebToken.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.showError(e.getMessage());
                    }
                });
        addDisposable(disposable);
    }
    public void loadUserDetail() {
        // Success goes to onUserLoaded, which the fragment turns into a LoginSuccessEvent.
        Disposable disposable = MeApiFactory.getUser()
                .subscribe(new Consumer<UserDetailBean>() {
                    @Override
                    public void accept(UserDetailBean userDetailBean) throws Exception {
                        if ("success".equals(userDetailBean.getMsg())) {
                            view.onUserLoaded(userDetailBean);
                        } else {
                            view.showError(userDetailBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.showError(e.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    public void logoutUser(){
        // Unlike the other two methods, failures here use showMessage rather than showError, and
        // only a success reply lets the view clear local login state.
        Disposable disposable = MeApiFactory.logout()
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) throws Exception {
                        if ("success".equals(baseData.getMsg())) {
                            view.onLogout();
                        }else {
                            view.showMessage(baseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        view.showMessage(e.getMessage());
                    }
                });
        addDisposable(disposable);
    }
}
