/*
 * Declares the callbacks that the tutorial list screen offers its presenter, plus an empty
 * Presenter interface.
 */
package com.evbenor.client.ui.tutorial;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

public class TutorialContract {

    /**
     * Adds four result callbacks on top of IBaseView; TutorialFragment implements all of them.
     */
    public interface View extends IBaseView {
        void showTutorialTypes(TutorialTypeBean bean);

        void showVideoList(TutorialVideoListBean bean);

        void showError(String msg);

        /**
         * videoId tells the view which row the like result belongs to, because the bean alone is
         * not used to find the row.
         */
        void showLikeResult(LikeResultBean bean, int videoId);
    }

    /**
     * Declares no methods, so it sets no rules for a presenter.
     */
    public interface Presenter {
    }
}
