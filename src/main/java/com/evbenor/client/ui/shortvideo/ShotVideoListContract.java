/*
 * Pairs the short-video list screen with its presenter: the view takes type tabs, a page of videos
 * or an error text, and the presenter interface is empty.
 */
package com.evbenor.client.ui.shortvideo;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;

import java.util.List;

public class ShotVideoListContract {

    public interface View extends IBaseView {
        void showTypes(ShotVideoTypeBean shotVideoTypeBean);

        void showVideos(List<ShotVideoBean.DataBean> data);

        void showError(String s);
    }


    public interface Presenter {

    }

}
