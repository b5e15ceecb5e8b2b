/*
 * Defines the contract for the init screen. View has one success callback per loaded resource and
 * separate error callbacks grouped by kind. Presenter declares no methods.
 */
package com.evbenor.client.ui.init;

import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.user.UserDetailBean;

import okhttp3.ResponseBody;

public class InitConstract {
    public interface View extends IBaseView {

        /**
         * Each error callback receives either a response msg that was not "success" or a
         * throwable's message, and either one can be null.
         */
        void onConfigError(String errorMessage);

        void onAppConfig(AppConfig data);

        void onOnlineStatus(OnlineStatusBean data);

        void onCheckVersion(CheckVersionData data);

        void onFestivalAd(FestivalAdBean data);

        void onLoginToken(InterWebToken data);

        void onWxConfig(WxCfgBean data);

        void onUserDetail(UserDetailBean data);

        void onDownload(ResponseBody data);

        void onUserError(String errorMessage);

        void onNoticeError(String errorMessage);

        void onAccessError(String errorMessage);
    }

    public interface Presenter {

    }
}
