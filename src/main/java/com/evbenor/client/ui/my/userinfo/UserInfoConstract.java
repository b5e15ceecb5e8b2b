/*
 * Lists the calls the personal-centre presenter makes on its screen: failure and message texts,
 * version-check results, the downloaded apk body, and avatar or sex updates; the Presenter side
 * declares no methods.
 */
package com.evbenor.client.ui.my.userinfo;

import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.user.UserInfo;

import okhttp3.ResponseBody;

/**
 * Contract of the personal centre (UserInfoActivity).
 */
public class UserInfoConstract {

    public interface View extends IBaseView {
        void onLoadFailed(String msg);

        void updateIcon(UserInfo info);

        void onVersionChecked(CheckVersionData data);

        void onShowTip(String msg);

        void onVersionLatest(String msg);

        void saveAndInstallApk(ResponseBody body);

        void onShowMessage(String msg);

        void updateSex(UserInfo info, int sex);
    }

    public interface Presenter {
    }
}
