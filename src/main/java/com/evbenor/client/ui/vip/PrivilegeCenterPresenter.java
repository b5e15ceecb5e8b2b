/*
 * Drives the privilege-center screen: each of the three methods starts one network request, hands
 * its subscription to addDisposable and routes the reply back to the view. A reply counts as good
 * only when its msg equals "success"; then the whole result object goes to the matching show
 * method, otherwise only the msg text is shown. The two VIP calls report both rejected replies and
 * thrown errors through showActivateMsg, while the user-detail call uses showToast. The methods
 * share no state besides the view and can be called in any order.
 */
package com.evbenor.client.ui.vip;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.netBody.Members;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.module.vip.MembersListInfoData;
import com.evbenor.client.module.vip.VipCodeResult;
import com.evbenor.client.ui.my.MeApiFactory;

import io.reactivex.functions.Consumer;

/**
 * 权益中心Presenter
 */
public class PrivilegeCenterPresenter extends BasePresenter<PrivilegeCenterConstract.View>
        implements PrivilegeCenterConstract.Presenter {

    public PrivilegeCenterPresenter(PrivilegeCenterConstract.View view) {
        super(view);
    }

    @Override
    public void submitVipCode(Members members) {
        addDisposable(VIPApiFactory.updateVipCode(members)
                .subscribe(new Consumer<VipCodeResult>() {
                    @Override
                    public void accept(VipCodeResult vipCodeResult) {
                        // Comparing from the literal keeps a null msg from throwing; a null msg
                        // falls to the else branch and is passed on as it is.
                        if ("success".equals(vipCodeResult.getMsg())) {
                            view.showVipCodeResult(vipCodeResult);
                        } else {
                            view.showActivateMsg(vipCodeResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A failed request, such as a network error, shows the exception's
                        // message, which may be null, through the same text path as a rejected
                        // code.
                        view.showActivateMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadMembersList() {
        addDisposable(VIPApiFactory.getMembersListInfo()
                .subscribe(new Consumer<MembersListInfoData>() {
                    @Override
                    public void accept(MembersListInfoData membersInfoData) {
                        if ("success".equals(membersInfoData.getMsg())) {
                            view.showMembersInfo(membersInfoData);
                        } else {
                            view.showActivateMsg(membersInfoData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        view.showActivateMsg(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void loadUserDetail() {
        addDisposable(MeApiFactory.getUser().subscribe(new Consumer<UserDetailBean>() {
            @Override
            public void accept(UserDetailBean userDetailBean) {
                if ("success".equals(userDetailBean.getMsg())) {
                    view.showUserDetail(userDetailBean);
                } else {
                    view.showToast(userDetailBean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.showToast(throwable.getMessage());
            }
        }));
    }

}
