/*
 * Declares the tutorial video screen's MVP contract: an empty presenter side, and a view that
 * receives the loaded question list.
 */
package com.evbenor.client.ui.tutorial.detail;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.evbenor.client.module.tutorial.TutorialSectionDataBean;

import java.util.List;

public class TutorialDetailTwoVideoContract {
    public interface Presenter {
    }

    public interface View extends IBaseView {
        /**
         * Receives null when loading fails or the response is not usable, so implementations must
         * handle null.
         */
        void showQuestions(List<TutorialSectionDataBean.DataBean> questions);
    }
}
