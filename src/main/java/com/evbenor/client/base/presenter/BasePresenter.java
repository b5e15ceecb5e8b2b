/*
 * Base presenter for IBaseView screens, adding one request that posts a user custom event through
 * BaseApiFactory.
 */
package com.evbenor.client.base.presenter;

import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.net.BaseApiFactory;
import com.evbenor.client.base.contract.BaseContract;
import com.evbenor.client.base.view.IBaseView;

public class BasePresenter<T extends IBaseView> extends MvpPresenter<T>  implements BaseContract.Presenter{

    public BasePresenter(T view) {
        super(view);
    }

    /**
     * Success and error are both ignored; the subscription is tracked so onDestroy cancels it if
     * still running.
     */
    public void requestData(UserCustomEvent userCustomEvent){
        addDisposable(BaseApiFactory.postUserCustomEvent(userCustomEvent)
            .subscribe(data -> {
            }, e -> {
            }));
    }

}
