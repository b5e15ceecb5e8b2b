/*
 * Lists the lessons collected under an eid, collects a single lesson and submits a lesson
 * evaluation, each with one MyCourseApiFactory request whose Disposable goes to addDisposable.
 * When a reply's msg equals "success", it reaches a success callback; any other msg, or a thrown
 * error's message, reaches a message callback specific to that method. The three methods share no
 * state beyond mView and can run in any order.
 */
package com.client.ytkorean.netschool.ui.my.presenter;

import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCollectionContract;

import io.reactivex.functions.Consumer;

public class ClassesCollectionPresenter extends BasePresenter<ClassesCollectionContract.View> implements ClassesCollectionContract.Presenter {

    public ClassesCollectionPresenter(ClassesCollectionContract.View view) {
        super(view);
    }

    @Override
    public void loadCollectedLessons(long eid) {
        // Loads the collected lessons for eid and passes the whole CollectLessonsBean to the view
        // on success.
        addDisposable(MyCourseApiFactory.getCollectLessons(eid)
                .subscribe(new Consumer<CollectLessonsBean>() {
                               @Override
                               public void accept(CollectLessonsBean collectLessonsBean) {
                                   // The literal-first comparison makes a null msg fall to the
                                   // else branch instead of throwing.
                                   if ("success".equals(collectLessonsBean.getMsg())) {
                                       mView.showCollectLessons(collectLessonsBean);
                                   } else {
                                       mView.showMessage(collectLessonsBean.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Getting no reply and getting a failed reply both end in
                                // showMessage, so the view sees a single message either way.
                                mView.showMessage(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void collectLesson(long eid, long lid, long cid) {
        // eid, lid and cid go to the request in the same order and unchanged; no check is made on
        // them here.
        addDisposable(MyCourseApiFactory.collectLesson(eid, lid, cid)
                .subscribe(new Consumer<BaseData>() {
                               @Override
                               public void accept(BaseData baseData) {
                                   if ("success".equals(baseData.getMsg())) {
                                       // The whole reply is handed over, so the view reads any
                                       // result fields from BaseData itself.
                                       mView.showBaseData(baseData);
                                   } else {
                                       mView.showError(baseData.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // A request error reuses showError, the same callback used for a
                                // non-success msg.
                                mView.showError(throwable.getMessage());
                            }
                        }));
    }

    @Override
    public void submitEvaluation(EvaluateBody body) {
        // The EvaluateBody built by the caller is sent as is.
        addDisposable(MyCourseApiFactory.lessonEvaluate(body)
                .subscribe(new Consumer<BaseData>() {
                               @Override
                               public void accept(BaseData baseData) {
                                   if ("success".equals(baseData.getMsg())) {
                                       // Success carries no data; only the fact that the
                                       // evaluation was accepted reaches the view.
                                       mView.showEvaluateSuccess();
                                   } else {
                                       mView.showWarning(baseData.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Errors and non-success replies both surface through showWarning.
                                mView.showWarning(throwable.getMessage());
                            }
                        }));
    }
}
