/*
 * Sends one local course study record to the server and routes the reply to the view. Only a reply
 * whose msg is "success" counts as done, and that leads the view to clear the record; any other
 * reply or an error goes to showLoadError. The nested consumers route a contract check result in
 * the same way, through static getters.
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;

import io.reactivex.functions.Consumer;

public class NetSchoolMainPresenter extends BasePresenter<NetSchoolMainContract.View> implements NetSchoolMainContract.Presenter {

    public NetSchoolMainPresenter(NetSchoolMainContract.View view) {
        super(view);
    }

    /**
     * 供合同查询回调访问 view
     */
    public static IMvpBaseView getContractsView(NetSchoolMainPresenter presenter) {
        return presenter.mView;
    }

    public static IMvpBaseView getContractsFailView(NetSchoolMainPresenter presenter) {
        return presenter.mView;
    }

    public static IMvpBaseView getContractsErrorView(NetSchoolMainPresenter presenter) {
        return presenter.mView;
    }

    public void syncStudyRecord(CourseStudyRecord record) {
        // Sends video id, duration, study time, play position and lesson index. The subscription
        // is added through addDisposable.
        addDisposable(MyCourseApiFactory.saveLessonPlay(record.videoId, record.duration, record.playTime, record.currentPositionWhenPlaying, record.lessonsIndex).subscribe(lessonPlayBean -> {
            if ("success".equals(lessonPlayBean.getMsg())) {
                mView.onLessonPlayLoaded(lessonPlayBean, record);
            } else {
                mView.showLoadError(lessonPlayBean.getMsg());
            }
        }, throwable -> {
            // The activity's showLoadError does nothing, so a failed upload leaves the record's
            // study time set and it is retried on a later query.
            mView.showLoadError(throwable.getMessage());
        }));
    }

    /**
     * presenter must be set before accept runs. A "success" reply reaches onJudgeContractsLoaded;
     * otherwise its msg is shown through showMessage.
     */
    public static class JudgeContractsConsumer implements Consumer<JudgeUserContractsBean> {
        public NetSchoolMainPresenter presenter;

        @Override
        public void accept(JudgeUserContractsBean bean) {
            if ("success".equals(bean.getMsg())) {
                ((NetSchoolMainContract.View) NetSchoolMainPresenter.getContractsView(presenter)).onJudgeContractsLoaded(bean);
            } else {
                ((NetSchoolMainContract.View) NetSchoolMainPresenter.getContractsFailView(presenter)).showMessage(bean.getMsg());
            }
        }
    }

    /**
     * Shows the throwable's message through the view; presenter must be set first.
     */
    public static class JudgeContractsErrorConsumer implements Consumer<Throwable> {
        public NetSchoolMainPresenter presenter;

        @Override
        public void accept(Throwable throwable) {
            ((NetSchoolMainContract.View) NetSchoolMainPresenter.getContractsErrorView(presenter)).showMessage(throwable.getMessage());
        }
    }
}
