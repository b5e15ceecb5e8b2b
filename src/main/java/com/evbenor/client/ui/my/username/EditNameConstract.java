/*
 * Pairs the edit-name view callbacks, success with the reply or an error message, with an empty
 * presenter interface.
 */
package com.evbenor.client.ui.my.username;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;

public class EditNameConstract {
    public interface View extends IBaseView {
        void onNameUpdated(BaseData baseData);

        void onError(String message);
    }

    public interface Presenter {

    }
}
