/*
 * Pairs the detail presenter with the callbacks it drives on the screen: detail, related list,
 * like and favourite results, and errors with a message.
 */
package com.evbenor.client.ui.tutorial.detail;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialSingleVideoBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

public class TutorialDetailContract {
    /**
     * Declares no methods; it only marks the presenter type.
     */
    public interface Presenter {
    }

    public interface View extends IBaseView {
        void showError(String err);

        void showVideoList(TutorialVideoListBean videoList);

        void showVideoDetail(TutorialSingleVideoBean detail);

        void showLikeResult(LikeResultBean result);

        void showCollectResult(LikeResultBean result);
    }
}
