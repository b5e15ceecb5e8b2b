/*
 * Loads video types and routes the result to the view. It shows loading, subscribes to
 * fetchVideoTypes(1) and hides loading on either outcome. It then passes the bean to showTypes
 * only when its msg equals "success", and otherwise sends that msg or the throwable's message to
 * showError.
 */
package com.evbenor.client.ui.shortvideo.search;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.shortvideo.ShotVideoApiFactory;

public class VideoSearchPresenter extends BasePresenter<VideoSearchContract.View> implements VideoSearchContract.Presenter {

    public VideoSearchPresenter(VideoSearchContract.View view) {
        super(view);
    }

    public void loadTypes() {
        view.showLoading();
        addDisposable(ShotVideoApiFactory.fetchVideoTypes(1)
                .subscribe(typeBean -> {
                    view.hideLoading();
                    // With the literal on the left, a null msg goes to showError(null) instead of
                    // throwing.
                    if ("success".equals(typeBean.getMsg())) {
                        view.showTypes(typeBean);
                    } else {
                        view.showError(typeBean.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showError(throwable.getMessage());
                }));
    }

}
