/*
 * The activity holds the presenter through this contract's Presenter interface and implements
 * View. Request results come back on the View methods, which the activity uses to update the
 * activation dialog and the lists.
 */
package com.evbenor.client.ui.vip;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.netBody.Members;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.module.vip.MembersListInfoData;
import com.evbenor.client.module.vip.VipCodeResult;

/**
 * Contract between the privilege screen and its presenter. The presenter side declares the three requests.
 */
public class PrivilegeCenterConstract {
    public interface Presenter {
        /**
         * Members wraps the trimmed code the user typed into the activation dialog.
         */
        void submitVipCode(Members members);

        void loadMembersList();

        void loadUserDetail();
    }

    /**
     * The activity's implementation writes the activation message in red, and writes the success
     * message in green before closing the dialog.
     */
    public interface View extends IBaseView {
        /**
         * 更新激活信息
         */
        void showActivateMsg(String errorMsg);

        /**
         * The activity forwards this to its base class's toast.
         */
        void showToast(String msg);

        /**
         * 更新激活信息
         */
        void showVipCodeResult(VipCodeResult result);

        /**
         * The activity ignores a null argument or one with no data.
         */
        void showMembersInfo(MembersListInfoData data);

        /**
         * The activity stores the detail and redraws the membership block.
         */
        void showUserDetail(UserDetailBean data);
    }
}
