/*
 * Sends a new nickname: changeName passes the given string to
 * MyCourseApiFactory.updateUserNickName, registers the subscription with addDisposable, and
 * reports the outcome to the view.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.EditNameConstract;

import io.reactivex.functions.Consumer;

public class EditNamePresenter extends BasePresenter<EditNameConstract.View>
        implements EditNameConstract.Presenter {
    public EditNamePresenter(EditNameConstract.View view) {
        super(view);
    }

    @Override
    public void changeName(String name) {
        // The name is sent as given; empty, null or whitespace-only strings are not filtered here,
        // so any limits on it come from the caller or the server.
        addDisposable(MyCourseApiFactory.updateUserNickName(name)
                .subscribe(new Consumer<BaseData>() {
                    @Override
                    public void accept(BaseData baseData) {
                        if ("success".equals(baseData.getMsg())) {
                            // The full BaseData is handed to the view on success. Failures of
                            // either kind only reach showChangeNameFailure.
                            mView.showBaseData(baseData);
                        } else {
                            // A null msg fails the equals check and arrives here as null.
                            mView.showChangeNameFailure(baseData.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        mView.showChangeNameFailure(throwable.getMessage());
                    }
                }));

    }
}
