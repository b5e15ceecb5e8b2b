/*
 * Drives the user-profile screen: loading the profile, sending sex, area and WeChat account,
 * uploading an avatar, changing sex alone, submitting a phone-change body and loading the list of
 * dialing areas. Each method sends one request through MyCourseApiFactory and registers the
 * subscription with addDisposable. Each then checks the reply's message against the literal
 * "success" before choosing between a success view call and a failure call carrying the message
 * text. No fields are kept beyond mView, so the calls are independent of each other and need no
 * particular order.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolUserInfoContract;

import io.reactivex.functions.Consumer;

import java.io.File;

public class NetSchoolUserInfoPresenter extends BasePresenter<NetSchoolUserInfoContract.View> implements NetSchoolUserInfoContract.Presenter {
    public NetSchoolUserInfoPresenter(NetSchoolUserInfoContract.View view) {
        super(view);
    }

    @Override
    public void loadUserInfo() {
        // Same request and branching as the feedback screen's presenter, aimed at this screen's
        // view. A null message counts as failure.
        addDisposable(MyCourseApiFactory.getUser()
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if ("success".equals(userInfoBean.getMsg())) {
                            mView.showUserInfo(userInfoBean);
                        } else {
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

    @Override
    public void updateUserInfo(int sex, String area, String weChatAccount) {
        // The three values go to alertPhone unchanged. Success only calls hideLoading, while both
        // a non-success message and an error go to showAlertPhoneFailure.
        addDisposable(MyCourseApiFactory.alertPhone(sex, area, weChatAccount)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) throws Exception {
                        if ("success".equals(baseData.getMsg())) {
                            mView.hideLoading();
                        } else {
                            mView.showAlertPhoneFailure(baseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showAlertPhoneFailure(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void uploadAvatar(File file) {
        // An avatar upload replies with a full UserInfoBean, so on success the refreshed profile
        // goes to showUpdatedUserInfo rather than a bare acknowledgment.
        addDisposable(MyCourseApiFactory.uploadUserIcon(file)
                .subscribe(new Consumer<UserInfoBean>() {
                    @Override
                    public void accept(UserInfoBean userInfoBean) throws Exception {
                        if ("success".equals(userInfoBean.getMsg())) {
                            mView.showUpdatedUserInfo(userInfoBean);
                        } else {
                            mView.showFailure(userInfoBean.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showFailure(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void updateUserStatus(int sex) {
        addDisposable(MyCourseApiFactory.updateUserSex(sex)
        .subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if("success".equals(baseData.getMsg())){
                    // sex is echoed back with the reply so the view knows which value was just
                    // applied; for example, updateUserStatus(1) ends in
                    // showBaseDataWithType(baseData, 1). The anonymous class can read sex because
                    // the parameter is effectively final.
                    mView.showBaseDataWithType(baseData, sex);
                }else{
                    mView.showWarning(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showWarning(throwable.getMessage());
            }
        }));
    }

    @Override
    public void sendVerifyCode(MessageCodeDomainBody message) {
        // The message body is sent to modifyPhone. On success the view gets showEmpty, otherwise
        // showError with the reply or exception message.
        addDisposable(MyCourseApiFactory.modifyPhone(message)
        .subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData baseData) throws Exception {
                if("success".equals(baseData.getMsg())){
                    mView.showEmpty();
                }else{
                    mView.showError(baseData.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showError(throwable.getMessage());
            }
        }));
    }

    @Override
    public void loadNumArea() {
        addDisposable(MyCourseApiFactory.getSmsCountryList()
        .subscribe(new Consumer<NumAreaBean>() {
            @Override
            public void accept(NumAreaBean numAreaBean) throws Exception {
                // This reply type reports status through getMessage, not getMsg like most others
                // here. A mismatched or null message goes to showMessage.
                if("success".equals(numAreaBean.getMessage())){
                    mView.showNumArea(numAreaBean);
                }else{
                    mView.showMessage(numAreaBean.getMessage());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                mView.showMessage(throwable.getMessage());
            }
        }));
    }
}
