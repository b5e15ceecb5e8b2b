/*
 * Declares the callbacks the detail presenter makes on its view: showDetail with loaded data or
 * showError with a message.
 */
package com.evbenor.client.ui.tutorial.detail;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;

public class TutorialDetailTwoContract {
    public interface View extends IBaseView {
        void showError(String msg);
        void showDetail(TutorialDetailTwoBean.DataBean data);
    }

    public interface Presenter {
    }
}
