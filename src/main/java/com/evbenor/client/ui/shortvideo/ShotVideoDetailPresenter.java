/*
 * Turns user actions on the short-video detail screen into ShotVideoApiFactory calls and reports
 * each outcome to the view. Every request is registered with addDisposable from BasePresenter and
 * handled by two callbacks: a result callback that counts only msg equal to "success" as success,
 * and an error callback. All four load methods feed appendVideos, so the view grows one list
 * whichever source a page comes from.
 */
package com.evbenor.client.ui.shortvideo;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class ShotVideoDetailPresenter extends BasePresenter<ShotVideoDetailContract.View>
        implements ShotVideoDetailContract.Presenter {

    public ShotVideoDetailPresenter(ShotVideoDetailContract.View view) {
        super(view);
    }

    /**
     * 点赞或反赞操作
     * @param videoId        作品ID
     */
    public void toggleLike(String videoId, boolean isLike) {
        // isLike is not sent; setLikeState(isLike) runs only when the answer is success, and any
        // other msg or an error shows a message instead.
        addDisposable(ShotVideoApiFactory.likeVideo(videoId)
                .subscribe(
                        data -> {
                            // A null msg also takes the else branch, because equals on the
                            // constant is false for null.
                            if ("success".equals(data.getMsg())) {
                                mView.setLikeState(isLike);
                            } else {
                                mView.showMessage(data.getMsg());
                            }
                        },
                        throwable -> mView.showMessage(throwable.getMessage())
                )
        );
    }

    /**
     * 播放加一
     * @param videoId  作品ID
     */
    public void addPlayCount(String videoId) {
        // Both failure kinds, a non-success msg and a thrown error, go to showPlayCountError
        // rather than showMessage.
        addDisposable(ShotVideoApiFactory.addPlayCount(videoId)
                .subscribe(
                        data -> {
                            if ("success".equals(data.getMsg())) {
                                mView.onPlayCountUpdated();
                            } else {
                                mView.showPlayCountError(data.getMsg());
                            }
                        },
                        throwable -> mView.showPlayCountError(throwable.getMessage())
                )
        );
    }

    /**
     * 加载更多作品
     * @param pageSize        limit
     */
    public void loadMoreVideos(int pageSize) {
        addDisposable(ShotVideoApiFactory.fetchVideoList(pageSize)
                .subscribe(
                        bean -> {
                            // Loading is dismissed first in both callbacks, so the indicator
                            // closes whatever the outcome; the other load methods never dismiss
                            // it.
                            mView.dismissLoading();
                            if ("success".equals(bean.getMsg())) {
                                // A success with null or empty data appends nothing and shows no
                                // toast; only a non-success msg or an error shows the no-more
                                // toast.
                                if (bean.getData() != null && bean.getData().size() > 0)
                                    mView.appendVideos(bean.getData());
                            } else {
                                mView.showToast("没有更多作品啦！");
                            }
                        },
                        throwable -> {
                            mView.dismissLoading();
                            mView.showToast("没有更多作品啦！");

                        }
                ));
    }

    /**
     * Same handling as loadMoreVideos, filtered by topType, without dismissing a loading
     * indicator.
     */
    public void loadVideosByTopType(int topType, int size) {
        addDisposable(ShotVideoApiFactory.fetchVideosByTopType(topType, size)
                .subscribe(
                        bean -> {
                            if ("success".equals(bean.getMsg())) {
                                if (bean.getData()!=null && bean.getData().size() > 0)
                                    mView.appendVideos(bean.getData());
                            } else {
                                mView.showToast("没有更多作品啦！");
                            }
                        },
                        throwable -> mView.showToast("没有更多作品啦！")
                ));
    }

    /**
     * The next videos of one compilation within a top type; same result handling as
     * loadVideosByTopType.
     */
    public void loadCompilationVideos(int topType, String compilationsId, int size) {
        addDisposable(ShotVideoApiFactory.fetchCompilationVideos(topType, compilationsId, size)
                .subscribe(
                        bean -> {
                            if ("success".equals(bean.getMsg())) {
                                if (bean.getData() != null && bean.getData().size() > 0)
                                    mView.appendVideos(bean.getData());
                            } else {
                                mView.showToast("没有更多作品啦！");
                            }
                        },
                        throwable -> mView.showToast("没有更多作品啦！")
                ));
    }

    /**
     * Appends a page filtered by secondType; result handling matches loadVideosByTopType.
     */
    public void loadVideosBySecondType(int course, int secondType, int pageSize) {
        addDisposable(ShotVideoApiFactory.fetchVideosBySecondType(course, secondType, pageSize)
                .subscribe(
                        bean -> {
                            if ("success".equals(bean.getMsg())) {
                                if (bean.getData()!=null && bean.getData().size() > 0)
                                    mView.appendVideos(bean.getData());
                            } else {
                                mView.showToast("没有更多作品啦！");
                            }
                        },
                        throwable -> mView.showToast("没有更多作品啦！")
                ));
    }
}
