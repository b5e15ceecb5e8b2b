/*
 * Fetches the first page of tutorial videos for a type, four per page, and routes the reply: a
 * "success" message shows the list, and any other message or a thrown error goes to showError,
 * which may request again.
 */
package com.evbenor.client.ui.home.tutorialvideo;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

public class TutorialVideoPresenter extends BasePresenter<TutorialVideoContract.View> implements TutorialVideoContract.Presenter {

    public TutorialVideoPresenter(TutorialVideoContract.View view) {
        super(view);
    }

    public void loadTutorialVideos(int typeId) {
        // The subscription is registered through addDisposable.
        addDisposable(TutorialApiFactory.fetchFirstVideoPage(typeId, 4)
                .subscribe(tutorialVideoListBean -> {
                    if ("success".equals(tutorialVideoListBean.getMsg())) {
                        view.showTutorialVideos(tutorialVideoListBean);
                    } else {
                        view.showError(tutorialVideoListBean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }
}
