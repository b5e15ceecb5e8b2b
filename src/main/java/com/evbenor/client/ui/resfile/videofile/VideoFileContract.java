/*
 * Contract for the video file screen: the view accepts the category tree, one page of videos, or
 * an error message, while the presenter interface declares no methods.
 */
package com.evbenor.client.ui.resfile.videofile;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

public class VideoFileContract {
    public interface View extends IBaseView {

        void showTutorialType(TutorialTypeBean bean);

        void showVideoList(TutorialVideoListBean bean);

        void showError(String error);
    }

    public interface Presenter {
    }
}
