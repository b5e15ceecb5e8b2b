/*
 * Pairs the callbacks and requests for the user profile. The presenter loads and updates profile
 * fields, uploads an avatar file, updates sex alone, sends a verification code and loads phone
 * area codes. The view gets the profile, the updated profile or the area list through their own
 * callbacks, along with loading, empty and message states.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;
import java.io.File;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;

public class NetSchoolUserInfoContract {

    public interface View extends IBaseView {

        void showNumArea(NumAreaBean bean);

        /**
         * BaseData results arrive through this one callback with an int type beside them. This
         * contract gives no mapping from type values to requests.
         */
        void showBaseDataWithType(BaseData baseData, int type);

        void showError(String msg);

        void showWarning(String msg);

        void showLoading(String msg);

        void showEmpty();

        void showFailure(String msg);

        void showMessage(String msg);

        void hideLoading();

        void showUserInfo(UserInfoBean userInfoBean);

        void showUserInfoError(String msg);

        void showAlertPhoneFailure(String msg);

        void showUpdatedUserInfo(UserInfoBean userInfoBean);
    }

    public interface Presenter {
        void loadUserInfo();
        /**
         * Sex is also passed here, as well as through updateUserStatus, so both requests can
         * change it.
         */
        void updateUserInfo(int sex, String area, String weChatAccount);
        void uploadAvatar(File file);
        void updateUserStatus(int sex);
        void sendVerifyCode(MessageCodeDomainBody message);
        void loadNumArea();

    }
}
