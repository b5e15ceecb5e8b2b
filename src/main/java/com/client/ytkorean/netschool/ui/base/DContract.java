package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.view.IBaseView;

/**
 * Template contract of the empty D fragment: no calls either way.
 */
public class DContract {

    public interface View extends IBaseView {
    }

    public interface Presenter {
    }
}
