/*
 * Fetches type tabs and video pages through ShotVideoApiFactory and passes the results to the list
 * view, keeping each subscription through addDisposable. Both requests treat a reply as good only
 * when its msg is exactly "success".
 */
package com.evbenor.client.ui.shortvideo;

import com.evbenor.client.base.presenter.BasePresenter;

public class ShotVideoListPresenter extends BasePresenter<ShotVideoListContract.View> implements ShotVideoListContract.Presenter {

    public ShotVideoListPresenter(ShotVideoListContract.View view) {
        super(view);
    }

    public void loadTypes() {
        // A reply whose msg is not "success" shows that msg as the error text, and a failed
        // request shows the throwable's message.
        addDisposable(ShotVideoApiFactory.fetchVideoTypes(0)
                .subscribe(shotVideoTypeBean -> {
                    if ("success".equals(shotVideoTypeBean.getMsg())) {
                        view.showTypes(shotVideoTypeBean);
                    } else {
                        view.showError(shotVideoTypeBean.getMsg());
                    }
                }, throwable -> {
                    view.showError(throwable.getMessage());
                }));
    }

    public void loadPage(int typeId,int pageSize) {
        // The page argument is always 1 here. A success reply with null or empty data calls
        // nothing on the view, and any other outcome shows a fixed toast rather than calling
        // showError.
        addDisposable(ShotVideoApiFactory.getVideoList(typeId,1,pageSize)
                .subscribe(shotVideoBean -> {
                    if ("success".equals(shotVideoBean.getMsg())) {
                        if (shotVideoBean.getData() != null) {
                            if (shotVideoBean.getData().size() > 0) {
                                view.showVideos(shotVideoBean.getData());
                            }
                        }
                    } else {
                        view.showToast("没有更多作品啦！");
                    }
                }, throwable -> {
                    view.showToast("没有更多作品啦！");
                }));
    }
}
