/*
 * Runs the four tutorial requests through TutorialApiFactory, registers each subscription with
 * addDisposable, and routes replies whose msg equals success to the matching view callback. Any
 * other msg, null included, and any stream error go to showError.
 */
package com.evbenor.client.ui.tutorial.detail;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

public class TutorialDetailPresenter extends BasePresenter<TutorialDetailContract.View>
    implements TutorialDetailContract.Presenter {

  public TutorialDetailPresenter(TutorialDetailContract.View view) {
    super(view);
  }

  public void loadDetail(int videoId) {
    addDisposable(TutorialApiFactory.fetchVideoDetail(videoId).subscribe(detail -> {
      if ("success".equals(detail.getMsg())) {
        view.showVideoDetail(detail);
      } else {
        view.showError(detail.getMsg());
      }
    }, e -> {
      view.showError(e.getMessage());
    }));
  }

  /**
   * Arguments pass through unchanged; the activity supplies its current videoId and 1.
   */
  public void loadVideoList(int type, int grade) {
    addDisposable(TutorialApiFactory.fetchVideoListByType(type, grade).subscribe(videoList -> {
      if ("success".equals(videoList.getMsg())) {
        view.showVideoList(videoList);
      } else {
        view.showError(videoList.getMsg());
      }
    }, e -> {
      view.showError(e.getMessage());
    }));
  }

  public void likeVideo(int videoId) {
    addDisposable(TutorialApiFactory.likeVideo(videoId).subscribe(likeResult -> {
      if ("success".equals(likeResult.getMsg())) {
        view.showLikeResult(likeResult);
      } else {
        view.showError(likeResult.getMsg());
      }
    }, e -> {
      view.showError(e.getMessage());
    }));
  }

  public void collectVideo(int videoId) {
    // Favourite requests go through the unlikeVideo call, and their replies reach
    // showCollectResult.
    addDisposable(TutorialApiFactory.unlikeVideo(videoId).subscribe(likeResult -> {
      if ("success".equals(likeResult.getMsg())) {
        view.showCollectResult(likeResult);
      } else {
        view.showError(likeResult.getMsg());
      }
    }, e -> {
      view.showError(e.getMessage());
    }));
  }
}
