/*
 * Declares the callbacks a saved-items view gets from UserCollectPresenter: a page of short videos
 * or tutorials, the results of unlike and cancel requests, and an error text. The presenter side
 * declares no methods.
 */
package com.evbenor.client.ui.my.collect;

import com.client.ytkorean.library_base.module.BaseData;
import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;

public class UserCollectContract {
    public interface View extends IBaseView {
        void onShortVideoList(ShotVideoBean data);

        void onLikeResult(LikeResultBean data);

        void onError(String text);


        void onTutorialList(TutorialVideoListBean data);
        void onCancelResult(BaseData data);

    }

    public interface Presenter {
    }
}
