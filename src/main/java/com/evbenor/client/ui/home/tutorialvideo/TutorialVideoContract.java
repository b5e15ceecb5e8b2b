/*
 * Declares the callbacks the tutorial video grid receives: a loaded tutorial video list, or an
 * error message.
 */
package com.evbenor.client.ui.home.tutorialvideo;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

public class TutorialVideoContract {

    public interface View extends IBaseView {

        void showTutorialVideos(TutorialVideoListBean bean);

        void showError(String msg);
    }

    public interface Presenter {

    }
}
