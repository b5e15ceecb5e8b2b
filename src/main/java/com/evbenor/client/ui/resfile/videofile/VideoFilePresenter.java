/*
 * Fetches the category tree and pages of videos for the video file screen and passes the results
 * to its view. Each subscription is registered through addDisposable. A response counts as
 * successful only when its msg equals "success"; otherwise that msg, or the thrown error's
 * message, goes to showError.
 */
package com.evbenor.client.ui.resfile.videofile;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.resfile.ResourcesApiFactory;

public class VideoFilePresenter extends BasePresenter<VideoFileContract.View>
        implements VideoFileContract.Presenter {

    public VideoFilePresenter(VideoFileContract.View view) {
        super(view);
    }

    public void loadTutorialTypes() {
        // Only the category load shows and hides the loading indicator, and on both paths
        // hideLoading runs before the result is delivered.
        view.showLoading();
        addDisposable(ResourcesApiFactory.getFileTypes().subscribe(tutorialTypeBean -> {
            view.hideLoading();
            if ("success".equals(tutorialTypeBean.getMsg())) {
                view.showTutorialType(tutorialTypeBean);
            } else {
                view.showError(tutorialTypeBean.getMsg());
            }
        }, throwable -> {
            view.hideLoading();
            view.showError(throwable.getMessage());
        }));
    }

    public void loadVideos(int topId, int secondId, int pageIndex, int pageSize) {
        // A top id of -1 switches to the query by second-level id alone, and topId is not sent.
        // Any other value sends both ids.
        if (topId == -1) {
            addDisposable(ResourcesApiFactory.getVideoListBySecondType(secondId, pageIndex, pageSize).subscribe(tutorialVideoListBean -> {
                if ("success".equals(tutorialVideoListBean.getMsg())) {
                    view.showVideoList(tutorialVideoListBean);
                } else {
                    view.showError(tutorialVideoListBean.getMsg());
                }
            }, throwable -> {
                view.showError(throwable.getMessage());
            }));
        } else {
            addDisposable(ResourcesApiFactory.getVideoListByTopType(topId, secondId, pageIndex, pageSize).subscribe(tutorialVideoListBean -> {
                if ("success".equals(tutorialVideoListBean.getMsg())) {
                    view.showVideoList(tutorialVideoListBean);
                } else {
                    view.showError(tutorialVideoListBean.getMsg());
                }
            }, throwable -> {
                view.showError(throwable.getMessage());
            }));
        }
    }
}
