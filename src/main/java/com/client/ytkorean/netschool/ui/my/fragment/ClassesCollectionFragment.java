/*
 * Shows the lessons the user has collected for one course, and lets the user rate a lesson, play
 * it through the host ClassesCourseActivity, or remove it from the collection by long press.
 * initView reads the course id from the arguments, lazyLoad asks the presenter for the collected
 * lessons, and the reply reaches the adapter through showCollectLessons. Row callbacks store the
 * chosen lesson and its position in fields that the dialog listeners read later, so each dialog
 * acts on the last row the user touched. Both dialogs are built once, reused, and dropped when the
 * view is destroyed.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.CollectLessonsBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.netBody.EvaluateBody;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.ClassesCollectionAdapter;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCollectionContract;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesCollectionPresenter;
import com.client.ytkorean.netschool.ui.my.view.EvaluateDialog;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

import java.util.ArrayList;

public class ClassesCollectionFragment extends BaseFragment<ClassesCollectionPresenter> implements ClassesCollectionContract.View, ClassesCollectionAdapter.OnCourseButtonClickListener, BaseQuickAdapter.OnItemLongClickListener {
    /**
     * Read from the arguments in initView; stays 0 if the fragment was created without arguments.
     */
    public long courseId; //课程Id

    public RecyclerView rv_collection;
    public ClassesCollectionAdapter collectAdapter;

    /**
     * Written by both onEvaluationClick and onItemLongClick, and read by the listeners of both
     * dialogs when their buttons are pressed.
     */
    public CollectLessonsBean.DataBean selectedLesson;
    /**
     * Set only by onEvaluationClick; showEvaluateSuccess uses it to redraw the row that was rated.
     */
    public int position;

    public EvaluateDialog evaluateDialog;//评分提示窗
    public DialogCurrency cancelDialog;//取消收藏提示窗

    public static ClassesCollectionFragment newInstance(long courseId) {
        Bundle args = new Bundle();
        ClassesCollectionFragment fragment = new ClassesCollectionFragment();
        // Stored under the same key that initView reads back, so the id survives fragment
        // re-creation through the arguments bundle.
        args.putLong(ClassesCourseActivity.EXTRA_COURSE_ID, courseId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // Sends whatever is in courseId at this point: 0 if no arguments were read.
        presenter.loadCollectedLessons(courseId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classes_collection;
    }

    @Override
    public void initView(View view) {
        rv_collection = view.findViewById(R.id.rv_collection);
        if (getArguments() != null)
            courseId = getArguments().getLong(ClassesCourseActivity.EXTRA_COURSE_ID);
        initAdapter();
    }

    @Override
    public ClassesCollectionPresenter createPresenter() {
        return new ClassesCollectionPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing here keeps the dialog windows from outliving the fragment's view.
        dismissDialogs();
    }

    /**
     * Each dialog is closed only if it is showing and then set to null, so the next show builds a
     * fresh one with a fresh listener.
     */
    public final void dismissDialogs() {
        if (evaluateDialog != null) {
            if (evaluateDialog.isShowing()) {
                evaluateDialog.dismiss();
            }
            evaluateDialog = null;
        }
        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = null;
        }
    }

    public final void initAdapter() {
        rv_collection.setLayoutManager(new LinearLayoutManager(activity));
        // The list starts empty and is filled later by setNewData in showCollectLessons.
        collectAdapter = new ClassesCollectionAdapter(new ArrayList<CollectLessonsBean.DataBean>());
        collectAdapter.setOnCourseButtonClickListener(this);
        collectAdapter.setOnItemLongClickListener(this);
        rv_collection.setAdapter(collectAdapter);
    }

    /**
     * Only changes which row the adapter marks as selected and does not reload the list; calls
     * made before initView has built the adapter are ignored.
     */
    public void updateCourseId(long courseId) {
        if (collectAdapter != null) {
            collectAdapter.setSelectedId(courseId);
        }
    }

    @Override
    public void showCollectLessons(CollectLessonsBean lessonsBeans) {
        // A null response or a null list leaves the current rows in place instead of clearing
        // them.
        if (lessonsBeans != null && lessonsBeans.getData() != null) {
            collectAdapter.setNewData(lessonsBeans.getData());
        }
    }

    /**
     * Tells the host that the lesson is no longer collected. The context must be a
     * ClassesCourseActivity, or the cast throws ClassCastException.
     */
    @Override
    public void showBaseData(BaseData baseData) {
        ((ClassesCourseActivity) context).updateCollectState(false);
    }

    @Override
    public void showEvaluateSuccess() {
        showToast(getString(R.string.evaluate_success));
        if (collectAdapter != null) {
            // Marks the rated row as evaluated ("1") locally so it can be redrawn without
            // reloading the list. The redraw index is position plus getHeaderLayoutCount(), not
            // position alone.
            collectAdapter.getItem(position).setEvaluate("1");
            collectAdapter.notifyItemChanged(position + collectAdapter.getHeaderLayoutCount());
        }
        ((ClassesCourseActivity) context).loadCourseDetail(true);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showWarning(String warningMsg) {
        showToast(warningMsg);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onEvaluationClick(CollectLessonsBean.DataBean lessonsBean, int position) {
        // Both are saved before the dialog opens because the dialog listener receives only the
        // score and the text.
        this.selectedLesson = lessonsBean;
        this.position = position;
        showEvaluateDialog();
    }

    public final void showEvaluateDialog() {
        // The listener is created once but reads selectedLesson when the user submits, so it
        // always rates the lesson chosen most recently.
        if (evaluateDialog == null) {
            evaluateDialog = new EvaluateDialog(context);
            evaluateDialog.setOnEvaluateDialogClickListener(new EvaluateDialog.OnEvaluateDialogClickListener() {
                @Override
                public void onEvaluate(String score, String content) {
                    if (selectedLesson != null && presenter != null) {
                        // The score string is parsed with Integer.parseInt; for example, "4"
                        // becomes 4, and a non-numeric string throws NumberFormatException. The
                        // lesson id is narrowed to int.
                        presenter.submitEvaluation(new EvaluateBody(content, (int) selectedLesson.getId(), Integer.parseInt(score)));
                    }
                    // dismissDialogs also clears cancelDialog, so both dialogs are rebuilt the
                    // next time they are needed.
                    dismissDialogs();
                }
            });
        }
        // reset runs on every show, whether the dialog was just built or reused.
        evaluateDialog.reset();
        evaluateDialog.show();
    }

    @Override
    public void onPlayClick(CollectLessonsBean.DataBean lessonsBean, int position) {
        // The context is null when the fragment is not attached, and the cast below needs a live
        // host.
        if (context == null) {
            return;
        }

        // Copies the collected lesson into the bean type that the host's selectLesson takes.
        // Numeric ids are turned into strings to fit that bean, and isCollect is "1" because every
        // row here comes from the collection.
        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean subBean = new MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean();
        subBean.setIsCollect("1");
        subBean.setSubTitle(lessonsBean.getSubTitle());
        subBean.setLessonsIndex(lessonsBean.getLessonsIndex());
        subBean.setSectionId(String.valueOf(lessonsBean.getSectionId()));
        subBean.setId(String.valueOf(lessonsBean.getId()));
        subBean.setCourseId(String.valueOf(lessonsBean.getCourseId()));
        subBean.setRecordUrl(lessonsBean.getRecordUrl());

        ((ClassesCourseActivity) context).selectLesson(subBean);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Index i is used directly on getData(), with no header offset, unlike the redraw in
        // showEvaluateSuccess.
        selectedLesson = (CollectLessonsBean.DataBean) baseQuickAdapter.getData().get(i);
        if (selectedLesson == null) {
            return false;
        }
        showCancelDialog();
        return false;
    }

    public final void showCancelDialog() {
        // Built once with the activity; its listener reads selectedLesson when clicked, not when
        // built.
        if (cancelDialog == null) {
            cancelDialog = new DialogCurrency.Builder(activity)
                    .tip(getString(R.string.collect_cancel_dialog))
                    .btClickListener(new DialogCurrency.OnBtClickListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            if (selectedLesson != null) {
                                // Removes the chosen lesson from the collection, as the dialog's
                                // tip text asks, sending its id, course id and lesson index.
                                presenter.collectLesson(selectedLesson.getId(), selectedLesson.getCourseId(), selectedLesson.getLessonsIndex());
                            }
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    })
                    .build();
        }
        // Shown again on every long press, whether it was just built or reused.
        cancelDialog.show();
    }

}
