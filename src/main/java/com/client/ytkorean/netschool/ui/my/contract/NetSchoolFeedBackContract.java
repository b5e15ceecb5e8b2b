/*
 * Pairs the callbacks and requests for the feedback screen: the presenter loads user info, and the
 * view gets the UserInfoBean or an error string.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.UserInfoBean;

public class NetSchoolFeedBackContract {

    public interface View extends IBaseView {

        void showUserInfo(UserInfoBean bean);

        void showUserInfoError(String msg);
    }

    public interface Presenter {
        void loadUserInfo();

    }
}
