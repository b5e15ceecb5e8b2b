package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;

import io.reactivex.functions.Consumer;

public class NetSchoolMainPresenter$1 implements Consumer<JudgeUserContractsBean> {
    public NetSchoolMainPresenter presenter;

    @Override
    public void accept(JudgeUserContractsBean bean) {
        // Only a msg equal to "success" reaches onJudgeContractsLoaded, and a null msg counts as
        // failure. Otherwise the server message is shown.
        if ("success".equals(bean.getMsg())) {
            ((NetSchoolMainContract.View) NetSchoolMainPresenter.getContractsView(presenter)).onJudgeContractsLoaded(bean);
        } else {
            ((NetSchoolMainContract.View) NetSchoolMainPresenter.getContractsFailView(presenter)).showMessage(bean.getMsg());
        }
    }
}
