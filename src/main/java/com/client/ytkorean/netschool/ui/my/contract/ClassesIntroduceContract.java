/*
 * Pairs the callbacks for the course introduction view: it shows the introduction bean or a notice
 * string.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.netschool.module.my.CourseIntroduceBean;

public class ClassesIntroduceContract {

    public interface View extends IBaseView {

        void showNotice(String msg);

        void showIntroduce(CourseIntroduceBean bean);
    }

    /**
     * Declares no requests, so this contract defines nothing a view can ask its presenter for.
     */
    public interface Presenter {
    }
}
