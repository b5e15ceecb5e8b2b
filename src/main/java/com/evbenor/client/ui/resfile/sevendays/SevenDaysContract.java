/*
 * Declares the two callbacks through which the seven-day presenter hands a loaded course or an
 * error message to its view.
 */
package com.evbenor.client.ui.resfile.sevendays;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.resfile.SevenDayBean;

public class SevenDaysContract {

    public interface View extends IBaseView {
        void showData(SevenDayBean sevenDayBeans);

        void showError(String error);
    }

    public interface Presenter {

    }
}
