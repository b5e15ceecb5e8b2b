/*
 * Pairs the category screen's view callbacks, loaded types or an error message, with a presenter
 * interface that adds no methods.
 */
package com.evbenor.client.ui.shortvideo.search;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;

public class VideoSearchContract {

    public interface View extends IBaseView {

        void showTypes(ShotVideoTypeBean typeBean);

        void showError(String msg);
    }

    public interface Presenter {

    }
}
