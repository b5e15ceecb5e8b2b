/*
 * Fetches a page of short videos for a type and routes the reply to the view: a "success" message
 * shows the data, and any other message or a thrown error goes to showError.
 */
package com.evbenor.client.ui.home.bottomvideo;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.shortvideo.ShotVideoApiFactory;

public class BottomVideoPresenter extends BasePresenter<BottomVideoContract.View> implements BottomVideoContract.Presenter {

    public BottomVideoPresenter(BottomVideoContract.View view) {
        super(view);
    }

    public void loadShotVideos(int typeId, int pageSize) {
        // The subscription is registered through addDisposable.
        addDisposable(ShotVideoApiFactory.fetchVideosByTopType(typeId, pageSize)
                .subscribe(shotVideoBean -> {
                    if ("success".equals(shotVideoBean.getMsg())) {
                        view.showShotVideos(shotVideoBean);
                    } else {
                        view.showError(shotVideoBean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
