/*
 * Pairs the callbacks and requests for collected lessons. The presenter loads the collection by
 * eid, collects a lesson identified by eid, lid and cid, and submits an EvaluateBody. The view
 * gets the collection bean, a raw BaseData result, error and warning strings, and a signal that an
 * evaluation succeeded.
 */
package com.client.ytkorean.netschool.ui.my.contract;

import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;

public class ClassesCollectionContract {

    public interface View extends IBaseView {
        void showCollectLessons(CollectLessonsBean bean);

        void showBaseData(BaseData baseData);
        
        void hideLoading();

        void showError(String msg);

        void showWarning(String msg);

        void showEvaluateSuccess();

    }

    public interface Presenter {
        void loadCollectedLessons(long eid);
        void collectLesson(long eid, long lid, long cid);
        void submitEvaluation(EvaluateBody body);

    }
}
