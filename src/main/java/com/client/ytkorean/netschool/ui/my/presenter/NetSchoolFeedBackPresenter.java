/*
 * Fetches the current user's profile for the feedback screen. loadUserInfo requests it through
 * MyCourseApiFactory.getUser, registers the subscription with addDisposable, and passes a bean
 * whose message equals "success" to showUserInfo.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolFeedBackContract;

import io.reactivex.functions.Consumer;

public class NetSchoolFeedBackPresenter extends BasePresenter<NetSchoolFeedBackContract.View> implements NetSchoolFeedBackContract.Presenter {
    public NetSchoolFeedBackPresenter(NetSchoolFeedBackContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        addDisposable(MyCourseApiFactory.getUser()
        .subscribe(new Consumer<UserInfoBean>() {
            @Override
            public void accept(UserInfoBean userInfoBean) throws Exception {
                // Any other message, including null, and any thrown error both end in
                // showUserInfoError, giving the view one failure path. The loading indicator is
                // not touched here.
                if("success".equals(userInfoBean.getMsg())){
                    mView.showUserInfo(userInfoBean);
                }else{
                    mView.showUserInfoError(userInfoBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showUserInfoError(throwable.getMessage());
            }
        }));
    }
}
