/*
 * Pairs the main screen's view and presenter interfaces. MainActivity implements View and receives
 * each server result through one of its callbacks, while Presenter declares no methods.
 */
package com.evbenor.client.ui.main;

import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.main.GetSingleWindowBean;
import com.evbenor.client.module.main.GetWindowBean;

public class MainConstract {
    public interface View extends IBaseView {
        public void showInitAd(GetSingleWindowBean data);

        public void showChannel(ChannelBaseBean data);

        public void showHomeAd(GetWindowBean data);

        public void onUuidSaved(BaseData data);
        public void showWxConfig(WxCfgBean data);
        public void showRewardResult(BaseData data);
    }

    /**
     * Empty, so callers rely on MainPresenter's own methods.
     */
    public interface Presenter {

    }
}
