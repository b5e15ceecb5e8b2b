package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.netschool.module.my.CourseIntroduceBean;
import com.client.ytkorean.netschool.ui.my.contract.ClassesIntroduceContract;

import io.reactivex.functions.Consumer;

/**
 * Presenter of the course introduction. The long picture is loaded by the fragment itself
 * (LoadLongPicAsyncTask); the reply consumers IntroduceConsumer/IntroduceErrorConsumer reach the view
 * through getIntroduceView.
 */
public class ClassesIntroducePresenter extends BasePresenter<ClassesIntroduceContract.View> implements ClassesIntroduceContract.Presenter {

    public ClassesIntroducePresenter(ClassesIntroduceContract.View view) {
        super(view);
    }

    public static ClassesIntroduceContract.View getIntroduceView(ClassesIntroducePresenter presenter) {
        return presenter.mView;
    }

    /**
     * Any msg other than exactly "success", null included, goes to showNotice. The paired
     * Throwable consumer uses that same method.
     */
    public static class IntroduceConsumer implements Consumer<CourseIntroduceBean> {
        public ClassesIntroducePresenter presenter;

        @Override
        public void accept(CourseIntroduceBean introduceBean) {
            if (!"success".equals(introduceBean.getMsg())) {
                ClassesIntroducePresenter.getIntroduceView(presenter).showNotice(introduceBean.getMsg());
            } else {
                ClassesIntroducePresenter.getIntroduceView(presenter).showIntroduce(introduceBean);
            }
        }
    }

    public static class IntroduceErrorConsumer implements Consumer<Throwable> {
        public ClassesIntroducePresenter presenter;

        /**
         * The throwable's message may be null. It is forwarded to the view as is.
         */
        @Override
        public void accept(Throwable throwable) {
            ClassesIntroducePresenter.getIntroduceView(presenter).showNotice(throwable.getMessage());
        }
    }
}
