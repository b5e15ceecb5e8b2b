/*
 * Runs the main screen's network requests and relays each reply to MainConstract.View. Every
 * public method follows one pattern: it calls a static API factory, subscribes with a success
 * consumer and an error consumer, and hands the resulting Disposable to addDisposable from
 * BasePresenter. A reply reaches the view only when its msg equals "success"; any other msg, and
 * every error, ends with no view callback. No state is held beyond the view from the base class,
 * so the methods can be called in any order and more than once.
 */
package com.evbenor.client.ui.main;

import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.main.GetSingleWindowBean;
import com.evbenor.client.module.main.GetWindowBean;
import com.evbenor.client.module.netBody.WxTemplateBody;
import com.evbenor.client.ui.init.InitApiFactory;
import com.evbenor.client.ui.login.LoginApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class MainPresenter extends BasePresenter<MainConstract.View> implements MainConstract.Presenter {
    /**
     * The view is passed up to BasePresenter; the callbacks below read it through the inherited
     * view field.
     */
    public MainPresenter(MainConstract.View view) {
        super(view);
    }

    public void loadWindow() {
        Disposable disposable = MainApiFactory.fetchHomeWindow()
                .subscribe(new Consumer<GetWindowBean>() {
                    @Override
                    public void accept(GetWindowBean loginBean) throws Exception {
                        // The literal goes first so a null msg counts as not success instead of
                        // throwing; the same check guards every success callback in this class.
                        if ("success".equals(loginBean.getMsg())) {
                            view.showHomeAd(loginBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // An error consumer is needed even though it does nothing: subscribing in
                    // RxJava 2 without one sends failures to the global error handler, which by
                    // default crashes the app.
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    public void loadInitInfo() {
        Disposable disposable = InitApiFactory.getWxConfig()
                .subscribe(new Consumer<WxCfgBean>() {
                    @Override
                    public void accept(WxCfgBean loginBean) throws Exception {
                        if ("success".equals(loginBean.getMsg())) {
                            view.showWxConfig(loginBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Despite its name, this loads one window via fetchInitAd and reports it through
     * onSingleWindowLoaded.
     */
    public void loadHomePage() {
        // Requests the single init ad and, on a success msg, hands the whole bean to
        // view.showInitAd.
        Disposable disposable = MainApiFactory.fetchInitAd()
                .subscribe(new Consumer<GetSingleWindowBean>() {
                    @Override
                    public void accept(GetSingleWindowBean loginBean) throws Exception {
                        if ("success".equals(loginBean.getMsg())) {
                            view.showInitAd(loginBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Only the reply's msg is checked here; the BaseData itself goes to showRewardResult for the
     * view to read.
     */
    public void sendWxTemplate(WxTemplateBody body) {
        Disposable disposable = MainApiFactory.sendWxTemplate(body)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData loginBean) throws Exception {
                        if ("success".equals(loginBean.getMsg())) {
                            view.showRewardResult(loginBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * channelId and sellId are forwarded unchanged to fetchSellChannel; the view hears back
     * through onUuidSaved only on success, and nothing retries a failure.
     */
    public void saveChannel(String channelId,String sellId) {
        Disposable disposable = MainApiFactory.fetchSellChannel(channelId,sellId)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) throws Exception {
                        if ("success".equals(baseData.getMsg())){
                            view.onUuidSaved(baseData);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * sgin is forwarded as the lookup parameter; a success reply's ChannelBaseBean goes to
     * showChannel.
     */
    public void loadChannelInfo(String sgin) {
        Disposable disposable = MainApiFactory.fetchChannelByParam(sgin)
                .subscribe(new Consumer<ChannelBaseBean>() {
                    @Override
                    public void accept(ChannelBaseBean channelBaseBean) throws Exception {
                        if ("success".equals(channelBaseBean.getMsg())){
                            view.showChannel(channelBaseBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Fire-and-forget: both consumers are empty, so the reply and any error are dropped and the
     * caller gets no signal either way. The request goes through
     * LoginApiFactory.saveActivationRefluxTime rather than MainApiFactory.
     */
    public void submitAction(ActionType actionBean) {
        Disposable disposable = LoginApiFactory.saveActivationRefluxTime(actionBean)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
        addDisposable(disposable);
    }

    /**
     * Relays a user event (banner, ad or float icon tap) to the server.
     */
    public void handleUserEvent(UserCustomEvent event) {
        requestData(event);
    }
}
