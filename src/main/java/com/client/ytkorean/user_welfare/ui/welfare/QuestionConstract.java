/*
 * Contract between QuestionActivity and QuestionPresenter: the view shows a question or handles an
 * error, and the presenter interface declares nothing.
 */
package com.client.ytkorean.user_welfare.ui.welfare;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.user_welfare.module.QuestionBean;

public class QuestionConstract {
    public interface View extends IBaseView {
        void showError(String msg);

        void showQuestion(QuestionBean bean);
    }

    public interface Presenter {

    }
}
