/*
 * Pairs the path-learning screen with its presenter: the view receives the path detail, a like
 * result with its video id, or an error text.
 */
package com.evbenor.client.ui.pathlearning;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.evbenor.client.module.home.PathLearningDetailBean;
import com.evbenor.client.module.tutorial.LikeResultBean;

public class PathLearningContract {

    public interface Presenter {
    }

    public interface View extends IBaseView {
        void showDetail(PathLearningDetailBean detailBean);

        void showLikeResult(LikeResultBean data, int videoId);

        void showError(String message);
    }
}
