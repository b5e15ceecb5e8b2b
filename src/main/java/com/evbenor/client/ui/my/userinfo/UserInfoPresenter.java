package com.evbenor.client.ui.my.userinfo;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.ui.init.InitApiFactory;
import com.evbenor.client.ui.my.MeApiFactory;

import java.io.File;

/**
 * Personal centre: version check and apk download, avatar upload and sex update. A reply counts as
 * success only when its msg is "success"; other msgs and request errors are shown as messages.
 */
public class UserInfoPresenter extends BasePresenter<UserInfoConstract.View> implements UserInfoConstract.Presenter {

    public UserInfoPresenter(UserInfoConstract.View view) {
        super(view);
    }

    public void checkVersion() {
        addDisposable(InitApiFactory.getVersionInfo()
                .subscribe(data -> {
                    if ("success".equals(data.getMsg())) {
                        view.onVersionChecked(data);
                    } else {
                        view.onShowTip(data.getMsg());
                    }
                }, e -> view.onShowTip("请求失败，请稍后重试")));
    }

    /**
     * Streams the apk at the given URL; the view writes it to disk and asks to install it.
     */
    public void downloadApk(String url) {
        addDisposable(InitApiFactory.getResourceBody(url)
                .subscribe(body -> view.saveAndInstallApk(body),
                        e -> view.onShowMessage("下载失败，请稍后重试")));
    }

    public void uploadIcon(File file) {
        addDisposable(MeApiFactory.uploadAvatar(file)
                .subscribe(info -> {
                    if ("success".equals(info.getMsg())) {
                        view.updateIcon(info);
                    } else {
                        view.onShowMessage(info.getMsg());
                    }
                }, e -> view.onShowMessage(e.getMessage())));
    }

    public void updateSex(int sex) {
        addDisposable(MeApiFactory.updateSex(sex)
                .subscribe(info -> {
                    if ("success".equals(info.getMsg())) {
                        view.updateSex(info, sex);
                    } else {
                        view.onShowMessage(info.getMsg());
                    }
                }, e -> view.onShowMessage(e.getMessage())));
    }
}
