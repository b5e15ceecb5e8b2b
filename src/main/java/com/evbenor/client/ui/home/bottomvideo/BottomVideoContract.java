/*
 * Declares the view callbacks the bottom short-video grid receives: a loaded video page, or an
 * error message.
 */
package com.evbenor.client.ui.home.bottomvideo;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.shotvideo.ShotVideoBean;

public class BottomVideoContract {

    public interface View extends IBaseView {

        void showShotVideos(ShotVideoBean bean);

        void showError(String msg);
    }

    public interface Presenter {

    }
}
