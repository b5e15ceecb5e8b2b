/*
 * Declares the callbacks ShotVideoDetailPresenter reports to: appended video pages, like state,
 * play-count results and messages; the Presenter interface declares no methods.
 */
package com.evbenor.client.ui.shortvideo;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.evbenor.client.module.shotvideo.ShotVideoBean;

import java.util.List;

public class ShotVideoDetailContract {
    public interface View extends IBaseView {

        void showMessage(String message);

        void appendVideos(List<ShotVideoBean.DataBean> videoBeans);

        void setLikeState(boolean isLike);

        void onPlayCountUpdated();

        void showPlayCountError(String localizedMessage);

    }

    public interface Presenter {

    }
}
