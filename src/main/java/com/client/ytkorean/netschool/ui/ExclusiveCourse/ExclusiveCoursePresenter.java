/*
 * Fetches the teacher list and the project types for the exclusive-course screen. Each request is
 * registered with addDisposable. A reply whose msg equals "success" goes to the matching view
 * method; any other msg, or a thrown error's message, goes to showError.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;

public class ExclusiveCoursePresenter extends BasePresenter<ExclusiveCourseContract.View> implements ExclusiveCourseContract.Presenter{
    public ExclusiveCoursePresenter(ExclusiveCourseContract.View view) {
        super(view);
    }

    /**
     * The stage, subject and time range are passed to the API unchanged.
     */
    public void requestCourses(int eduStage, int eduSubject, long startTime, long endTime) {
        addDisposable(ExcApiFactory.getTeacherList(eduStage,eduSubject,startTime,endTime).subscribe(data -> {
            // Comparing from the literal side means a null msg also takes the error branch instead
            // of throwing.
            if ("success".equals(data.getMsg())) {
                mView.showTeachers(data);
            } else {
                mView.showError(data.getMsg());
            }
        }, v -> mView.showError(v.getMessage())));
    }
    public void requestProjectTypes() {
        addDisposable(ExcApiFactory.getProjectType().subscribe(data -> {
            if ("success".equals(data.getMsg())) {
                mView.showProjectType(data);
            } else {
                mView.showError(data.getMsg());
            }
        }, v -> mView.showError(v.getMessage())));
    }
}
