package com.client.ytkorean.user_welfare.ui.base;

import com.client.ytkorean.library_base.base.view.IBaseView;

/**
 * Template contract of the empty B activity: no calls either way.
 */
public class BConstract {

    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
