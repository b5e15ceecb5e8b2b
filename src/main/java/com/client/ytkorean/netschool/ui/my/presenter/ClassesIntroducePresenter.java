package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesIntroduceContract;

/**
 * Presenter of the course introduction. The long picture is loaded by the fragment itself
 * (LoadLongPicAsyncTask); the reply consumers ClassesIntroducePresenter$1/$2 reach the view
 * through getIntroduceView.
 */
public class ClassesIntroducePresenter extends BasePresenter<ClassesIntroduceContract.View> implements ClassesIntroduceContract.Presenter {

    public ClassesIntroducePresenter(ClassesIntroduceContract.View view) {
        super(view);
    }

    public static ClassesIntroduceContract.View getIntroduceView(ClassesIntroducePresenter presenter) {
        return presenter.mView;
    }
}
