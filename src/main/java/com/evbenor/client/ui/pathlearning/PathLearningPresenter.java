/*
 * Runs the two requests of the path-learning screen, loading the path detail and liking a video,
 * through TutorialApiFactory, and reports each answer to the view. Each subscription is handed to
 * addDisposable.
 */
package com.evbenor.client.ui.pathlearning;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

public class PathLearningPresenter extends BasePresenter<PathLearningContract.View> implements PathLearningContract.Presenter {

    public PathLearningPresenter(PathLearningContract.View view) {
        super(view);
    }

    /**
     * 教程点赞
     *
     * @param videoId 教程视频id
     */
    public void likeVideo(final int videoId) {
        addDisposable(TutorialApiFactory.likeVideo(videoId).subscribe(data -> {
                    // Only an exact, case-sensitive msg of success counts. Any other msg,
                    // including null, goes to showError as the message text.
                    if ("success".equals(data.getMsg())) {
                        mView.showLikeResult(data, videoId);
                    } else {
                        mView.showError(data.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage()))
        );
    }

    /**
     * 课程路径学习
     *
     * @param pathId 课程id
     */
    public void loadDetail(final int pathId) {
        addDisposable(TutorialApiFactory.getPathLearningDetail(pathId).subscribe(data -> {
                    // Same rule as likeVideo: a msg other than success, or a failed request, ends
                    // in showError instead of showDetail.
                    if ("success".equals(data.getMsg())) {
                        mView.showDetail(data);
                    } else {
                        mView.showError(data.getMsg());
                    }
                }, throwable -> mView.showError(throwable.getMessage()))
        );
    }
}
