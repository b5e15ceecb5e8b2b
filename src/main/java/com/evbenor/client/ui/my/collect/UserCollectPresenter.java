/*
 * Turns the collect screen's requests into API calls and routes each reply to the view, passing
 * every subscription to addDisposable from BasePresenter. A reply counts as success only when its
 * msg equals "success", and then the matching view callback gets the whole object. Otherwise the
 * view gets onError with the message, or a fixed toast for short videos.
 */
package com.evbenor.client.ui.my.collect;

import com.client.ytkorean.library_base.module.BaseData;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.shortvideo.ShotVideoApiFactory;
import com.evbenor.client.ui.tutorial.TutorialApiFactory;

public class UserCollectPresenter extends BasePresenter<UserCollectContract.View> implements UserCollectContract.Presenter {
    public UserCollectPresenter(UserCollectContract.View view) {
        super(view);
    }

    public void loadShortVideos(int page,int pageSize) {
        addDisposable(ShotVideoApiFactory.fetchCollectList(page,pageSize)
                .subscribe(data -> {
                    // Any failure here, including a non-success msg, only shows the same fixed
                    // toast and never calls onError.
                    if ("success".equals(data.getMsg())) {
                        view.onShortVideoList(data);
                    } else {
                        view.showToast("没有更多作品啦！");
                    }
                }, throwable -> {
                    view.showToast("没有更多作品啦！");
                }));
    }

    public void loadTutorials(int page,int pageSize){
        addDisposable(TutorialApiFactory.fetchVideoListPaged(0,0,page,pageSize)
                .subscribe(data -> {
                    if ("success".equals(data.getMsg())) {
                        view.onTutorialList(data);
                    } else {
                        view.onError(data.getMsg());
                    }
                }, throwable -> {
                    view.onError(throwable.getMessage());
                }));
    }

    public void loadLikeResult(int course) {
        // Used by the tutorial list's delete action, when the row is already gone from the list.
        // An error reaches onError, which stops the spinner and shows the text; the row is not
        // restored.
        addDisposable(TutorialApiFactory.unlikeVideo(course).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onLikeResult(data);
            } else {
                view.onError(data.getMsg());
            }
        }, throwable -> {
            view.onError(throwable.getMessage());
        }));
    }

    public void cancelCollect(String id) {
        // Used by the short-video list's delete action with the item's id.
        addDisposable(ShotVideoApiFactory.likeVideo(""+id).subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                view.onCancelResult(data);
            } else {
                view.onError(data.getMsg());
            }
        }, throwable -> {
            view.onError(throwable.getMessage());
        }));
    }
}
