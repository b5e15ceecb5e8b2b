/*
 * Declares the callbacks the recordings screen receives: loaded pages, a delete success, and
 * separate error paths for refresh failures and other failures.
 */
package com.evbenor.client.ui.my.userrecord;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.UserRecordBean;

public class UserRecordConstract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void onRecordsLoaded(UserRecordBean userRecordBean);

        void onError(String msg);

        void onDeleteSuccess(BaseData baseData);

        void onRefreshError(String msg);
    }
}
