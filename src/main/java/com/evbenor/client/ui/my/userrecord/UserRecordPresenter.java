/*
 * Loads one page of the user's works and deletes a work through MeApiFactory, then passes each
 * outcome to the view. Each subscription is handed to addDisposable. A reply whose msg equals
 * "success" goes to the success callback. Any other msg, or a thrown error, goes to an error
 * callback with that message.
 */
package com.evbenor.client.ui.my.userrecord;

import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.UserRecordBean;
import com.evbenor.client.ui.my.MeApiFactory;

import io.reactivex.functions.Consumer;

public class UserRecordPresenter extends BasePresenter<UserRecordConstract.View> implements UserRecordConstract.Presenter {

    public UserRecordPresenter(UserRecordConstract.View view) {
        super(view);
    }

    /**
     * page and size go unchanged to getUserWorks. A null msg also takes the error branch, because
     * equals is called on the literal.
     */
    public void loadUserRecords(int page, int size) {
        addDisposable(MeApiFactory.getUserWorks(page, size).subscribe(new Consumer<UserRecordBean>() {
            @Override
            public void accept(UserRecordBean bean) {
                if ("success".equals(bean.getMsg())) {
                    view.onRecordsLoaded(bean);
                } else {
                    view.onRefreshError(bean.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // getMessage() can be null, and it is passed to the view as it is.
                view.onRefreshError(throwable.getMessage());
            }
        }));
    }

    /**
     * Failures here go to onError, while a failed load goes to onRefreshError. The view can
     * therefore treat the two cases differently.
     */
    public void deleteRecord(int id) {
        addDisposable(MeApiFactory.deleteWork(id).subscribe(new Consumer<BaseData>() {
            @Override
            public void accept(BaseData data) {
                if ("success".equals(data.getMsg())) {
                    view.onDeleteSuccess(data);
                } else {
                    view.onError(data.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                view.onError(throwable.getMessage());
            }
        }));
    }
}
