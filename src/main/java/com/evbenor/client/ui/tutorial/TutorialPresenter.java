/*
 * Presenter that fetches tutorial type lists, paged video lists and like actions, and pushes each
 * result to the bound view. Every call hands its subscription to addDisposable. A response counts
 * as successful only when its message equals "success". Any other message, or the throwable's
 * message on error, goes to view.showError.
 */
package com.evbenor.client.ui.tutorial;

import com.evbenor.client.base.presenter.BasePresenter;

public class TutorialPresenter extends BasePresenter<TutorialContract.View> implements TutorialContract.Presenter {
    public TutorialPresenter(TutorialContract.View view) {
        super(view);
    }

    public void loadTypes() {
        // Only the type load shows a loading state, and both its result branch and its error
        // branch hide it again.
        view.showLoading();
        addDisposable(TutorialApiFactory.fetchTutorialTypes(1)
                .subscribe(bean -> {
                    view.hideLoading();
                    if ("success".equals(bean.getMsg())) {
                        view.showTutorialTypes(bean);
                    } else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> {
                    view.hideLoading();
                    view.showError(throwable.getMessage());
                }));
    }

    public void loadVideoList(int topType, int secondType, int page, int size) {
        addDisposable(TutorialApiFactory.fetchVideoListPaged(topType, secondType, page, size)
                .subscribe(bean -> {
                    if ("success".equals(bean.getMsg())) {
                        view.showVideoList(bean);
                    } else {
                        view.showError(bean.getMsg());
                    }
                }, throwable -> view.showError(throwable.getMessage())));
    }

    public void likeVideo(int videoId) {
        addDisposable(TutorialApiFactory.likeVideo(videoId).subscribe(bean -> {
            if ("success".equals(bean.getMsg())) {
                // The videoId is passed along with the result, so the view learns which video the
                // like response is for.
                view.showLikeResult(bean, videoId);
            } else {
                view.showError(bean.getMsg());
            }
        }, throwable -> view.showError(throwable.getMessage())));
    }
}
