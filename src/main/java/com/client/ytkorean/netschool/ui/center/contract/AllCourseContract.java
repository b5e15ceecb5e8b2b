/*
 * Pairs a presenter that loads course tags with a view that receives either the tag data or an
 * error message.
 */
package com.client.ytkorean.netschool.ui.center.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;

public class AllCourseContract {
    public interface Presenter {
        void loadCourseTags();


    }

    public interface View extends IBaseView {
        void showTags(AllCourseTagBean tagBean);

        void showLoadError(String error);
    }
}
