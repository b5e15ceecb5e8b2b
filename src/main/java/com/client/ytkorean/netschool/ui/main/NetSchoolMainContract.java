/*
 * Declares the callbacks the main screen gives its presenter: messages, load errors, a saved study
 * record with its reply, and the contract check result; the Presenter side declares nothing.
 */
package com.client.ytkorean.netschool.ui.main;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;

public class NetSchoolMainContract {
    public interface View extends IBaseView {
        void showMessage(String msg);

        void showLoadError(String error);

        void onLessonPlayLoaded(LessonPlayBean bean, CourseStudyRecord studyRecord);

        void onJudgeContractsLoaded(JudgeUserContractsBean bean);
    }

    public interface Presenter {

    }
}
