/*
 * Declares the view callbacks for the exclusive-course screens: project types, teacher lists and
 * error messages; the presenter interface declares nothing.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

public class ExclusiveCourseContract {
    public interface Presenter {

    }

    public interface View extends IBaseView {
        void showProjectType(ProjectTypeBean projectTypeBean);
        void showTeachers(TeachersListBean teachersBean);
        void showError(String errMsg);

    }
}
