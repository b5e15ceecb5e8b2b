/*
 * Sends a nickname change through MeApiFactory.updateNickName and reports the result to the view.
 * A reply whose message is exactly "success" calls onNameUpdated. Any other message is passed to
 * onError unchanged. A failed call passes the throwable's message to onError.
 */
package com.evbenor.client.ui.my.username;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.ui.my.MeApiFactory;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EditNamePresenter extends BasePresenter<EditNameConstract.View> implements EditNameConstract.Presenter {


    public EditNamePresenter(EditNameConstract.View view) {
        super(view);
    }

    public void updateName(String nickname) {
        Disposable disposable = MeApiFactory.updateNickName(nickname)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) throws Exception {
                        if ("success".equals(baseData.getMsg())) {
                            view.onNameUpdated(baseData);
                        } else {
                            view.onError(baseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        view.onError(throwable.getMessage());
                    }
                });
        // Registered with the base presenter so the subscription can be disposed along with its
        // others.
        addDisposable(disposable);

    }
}
