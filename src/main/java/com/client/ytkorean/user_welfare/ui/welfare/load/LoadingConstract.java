package com.client.ytkorean.user_welfare.ui.welfare.load;

import com.client.ytkorean.library_base.base.view.IBaseView;

/**
 * The loading screen between the questionnaire and the reward page: no server calls.
 */
public class LoadingConstract {

    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
