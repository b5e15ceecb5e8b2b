/*
 * Defines what the home screen view must accept: home page info, short-video types and tutorial
 * types to display, plus an error message. The presenter side declares nothing.
 */
package com.evbenor.client.ui.home;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.home.HomeInfoBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;

public class HomeContract {

    public interface View extends IBaseView {

        void showHomeInfo(HomeInfoBean bean);

        void showShotVideoTypes(ShotVideoTypeBean bean);

        void showTutorialTypes(TutorialTypeBean bean);

        void showError(String msg);
    }

    public interface Presenter {
    }
}
