/*
 * Pairs the callbacks and requests for renaming the user: the presenter sends the new name, and
 * the view gets the raw BaseData result or a failure string.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;

public class EditNameConstract {

    public interface View extends IBaseView {

        void showBaseData(BaseData bean);

        void showChangeNameFailure(String msg);
    }

    public interface Presenter {
        void changeName(String name);

    }
}
