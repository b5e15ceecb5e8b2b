/*
 * Runs the startup network requests and routes each result to the view. Each load method
 * subscribes to an observable from InitApiFactory or LoginApiFactory and registers the
 * subscription with addDisposable. It calls the matching success callback only when the response
 * msg equals "success"; any other msg, or a thrown error, goes to an error callback. The static
 * nested consumers apply the same routing for the download, online status and error paths, and
 * reach the view through the static getters.
 */
package com.evbenor.client.ui.init;

import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IMvpBaseView;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.login.LoginApiFactory;

import io.reactivex.functions.Consumer;

import okhttp3.ResponseBody;

public class InitPresenter extends BasePresenter<InitConstract.View> implements InitConstract.Presenter {

    public InitPresenter(InitConstract.View view) {
        super(view);
    }

    // 供同包的回调类访问视图
    public static IMvpBaseView getAccessErrorView(InitPresenter presenter) {
        // The view is returned typed as IMvpBaseView, so callers must cast it back to
        // InitConstract.View before calling its callbacks. getOnlineStatusView, getOnlineFailView,
        // getNoticeErrorView and getDownloadView return this same field.
        return presenter.view;
    }

    public static IMvpBaseView getOnlineStatusView(InitPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getOnlineFailView(InitPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getNoticeErrorView(InitPresenter presenter) {
        return presenter.view;
    }

    public static IMvpBaseView getDownloadView(InitPresenter presenter) {
        return presenter.view;
    }

    /**
     * The config goes to onAppConfig only when msg is exactly "success". A null msg also fails the
     * equals check, so onConfigError is then called with null.
     */
    public void loadAppConfig() {
        addDisposable(InitApiFactory.getAppConfig()
                        .subscribe(new Consumer<AppConfig>() {
                            @Override
                            public void accept(AppConfig bean) throws Exception {
                                if ("success".equals(bean.getMsg())) {
                                    view.onAppConfig(bean);
                                } else {
                                    view.onConfigError(bean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onConfigError(throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * Both a bad msg and a thrown error are reported through onNoticeError, the same callback that
     * checkVersion uses.
     */
    public void loadFestivalAd() {
        addDisposable(InitApiFactory.getFestivalAd()
                        .subscribe(new Consumer<FestivalAdBean>() {
                            @Override
                            public void accept(FestivalAdBean bean) throws Exception {
                                if ("success".equals(bean.getMsg())) {
                                    view.onFestivalAd(bean);
                                } else {
                                    view.onNoticeError(bean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onNoticeError(throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * The token bean goes to onLoginToken when msg is "success". Otherwise the msg or the
     * throwable's message goes to onUserError, which loadUserDetail also uses.
     */
    public void loginWithToken() {
        addDisposable(LoginApiFactory.getZoomToken()
                .subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.onLoginToken(bean);
                    } else {
                        view.onUserError(bean.getMsg());
                    }
                }, throwable -> view.onUserError(throwable.getMessage()))
        );
    }

    /**
     * This shares onUserError with loginWithToken, so the callback alone does not show which of
     * the two requests failed.
     */
    public void loadUserDetail() {
        addDisposable(InitApiFactory.getUserDetail()
                        .subscribe(new Consumer<UserDetailBean>() {
                            @Override
                            public void accept(UserDetailBean bean) throws Exception {
                                if ("success".equals(bean.getMsg())) {
                                    view.onUserDetail(bean);
                                } else {
                                    view.onUserError(bean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onUserError(throwable.getMessage());
                            }
                        })
        );
    }

    /**
     * Example: a response with msg "fail" calls onNoticeError("fail"), while msg "success" passes
     * the whole CheckVersionData to onCheckVersion.
     */
    public void checkVersion() {
        addDisposable(InitApiFactory.getVersionInfo()
                        .subscribe(new Consumer<CheckVersionData>() {
                            @Override
                            public void accept(CheckVersionData bean) throws Exception {
                                if ("success".equals(bean.getMsg())) {
                                    view.onCheckVersion(bean);
                                } else {
                                    view.onNoticeError(bean.getMsg());
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                view.onNoticeError(throwable.getMessage());
                            }
                        })
        );
    }

    public void loadOnlineStatus() {
        addDisposable(InitApiFactory.getWxConfig()
                .subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.onWxConfig(bean);
                    } else {
                        view.onNoticeError(bean.getMsg());
                    }
                }, throwable -> view.onNoticeError(throwable.getMessage()))
        );
    }

    /**
     * Both the response and any error are ignored, so the view is never notified either way.
     */
    public void logout() {
        addDisposable(LoginApiFactory.savePushMessage()
                .subscribe(data -> {
                }, throwable -> {
                })
        );
    }

    /**
     * Sends the given action through saveActivationRefluxTime. As in logout, both the result and
     * any error are dropped without reaching the view.
     */
    public void reportAction(ActionType action) {
        addDisposable(LoginApiFactory.saveActivationRefluxTime(action)
                .subscribe(data -> {
                }, throwable -> {
                })
        );
    }

    /**
     * Passes the downloaded body to onDownload. The presenter field must be assigned before this
     * consumer receives data, because accept reads the view through it.
     */
    public static class DownloadConsumer implements Consumer<ResponseBody> {
        public InitPresenter presenter;

        @Override
        public void accept(ResponseBody responseBody) throws Exception {
            ((InitConstract.View) InitPresenter.getDownloadView(presenter)).onDownload(responseBody);
        }
    }

    /**
     * Passes a throwable's message to onAccessError, the only code in this class that calls that
     * callback.
     */
    public static class AccessErrorConsumer implements Consumer<Throwable> {
        public InitPresenter presenter;

        @Override
        public void accept(Throwable throwable) throws Exception {
            ((InitConstract.View) InitPresenter.getAccessErrorView(presenter)).onAccessError(throwable.getMessage());
        }
    }

    public static class OnlineStatusConsumer implements Consumer<OnlineStatusBean> {
        public InitPresenter presenter;

        @Override
        public void accept(OnlineStatusBean bean) throws Exception {
            // This uses the same success check as the load methods. Msg "success" reaches
            // onOnlineStatus, and any other msg, including null, goes to onNoticeError.
            if ("success".equals(bean.getMsg())) {
                ((InitConstract.View) InitPresenter.getOnlineStatusView(presenter)).onOnlineStatus(bean);
            } else {
                ((InitConstract.View) InitPresenter.getOnlineFailView(presenter)).onNoticeError(bean.getMsg());
            }
        }
    }

    /**
     * Passes the throwable's message to onNoticeError, matching the inline error handlers of
     * loadFestivalAd and checkVersion.
     */
    public static class NoticeErrorConsumer implements Consumer<Throwable> {
        public InitPresenter presenter;

        @Override
        public void accept(Throwable throwable) throws Exception {
            ((InitConstract.View) InitPresenter.getNoticeErrorView(presenter)).onNoticeError(throwable.getMessage());
        }
    }
}
