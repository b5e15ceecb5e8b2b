/*
 * Lists the user's one-on-one lessons in an upcoming list and a second list shown in an expired
 * section, both inside a pull-to-refresh scroll view. View fields are filled by the matching
 * _ViewBinding class, not in initView; each refresh runs both presenter loads, which come back
 * through showOneByOneCourse and showOneByOneCourseDetail. Row buttons open the lesson URL, load
 * teacher feedback or start cancellation, and the last two first store the tapped lesson in
 * currentCourse. One dialog field serves both the cancel confirmation and plain tip messages, and
 * it is dismissed and cleared on destroy.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.ui.my.adapter.OneByOneCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.AllMyOneByOneCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.AllMyOneByOneCoursePresenter;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMyOneByOneCourseActivity extends BaseActivity<AllMyOneByOneCoursePresenter> implements AllMyOneByOneCourseContract.View, View.OnClickListener, OneByOneCourseAdapter.On1v1CourseButtonClickListener, OneByOneCourseAdapter.On1v1CourseExpireClickListener {
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public ScrollView sv_root;
    public RecyclerView rv_my_class;
    public RecyclerView rv_course_expired;
    public LinearLayout ll_course_expired;
    /**
     * Shown when the upcoming list comes back empty and hidden otherwise.
     */
    public View v_empty;

    public OneByOneCourseAdapter oneByOneAdapter;
    public OneByOneCourseAdapter expiredCourseAdapter;
    /**
     * Set by onFeedbackClick and onCancelClick and read when the cancel dialog's positive button
     * is pressed, so it always holds the last tapped lesson.
     */
    public OneByOneCourseBean.DataBean currentCourse;
    /**
     * Shared by showCancelDialog and showTipDialog; null whenever no dialog is held.
     */
    public DialogCurrency cancelDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_1v1_course;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // Unlike AllMyCourseActivity there is no findViewById here, so the views must already be
        // bound or setupRecyclerViews fails on rv_my_class.
        setupRecyclerViews();
        setupRefresh();

        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
        findViewById(R.id.bt_pre).setOnClickListener(this);
    }

    @Override
    public AllMyOneByOneCoursePresenter createPresenter() {
        return new AllMyOneByOneCoursePresenter(this);
    }

    /**
     * Both loads start together; only showOneByOneCourse and showRefreshFailure end the refresh
     * spinner.
     */
    public void reloadData() {
        presenter.loadOneByOneCourses();
        presenter.loadOneByOneCourseList();
    }

    public final void setupRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                reloadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, sv_root, view1);
            }
        });
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void setupRecyclerViews() {
        //我的直播课
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        linearLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(linearLayoutManager);
        oneByOneAdapter = new OneByOneCourseAdapter(mContext, new ArrayList<>());
        oneByOneAdapter.setButtonClickListener(this);
        rv_my_class.setAdapter(oneByOneAdapter);

        //已过期
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager2.setScrollEnabled(false);
        rv_course_expired.setLayoutManager(linearLayoutManager2);
        expiredCourseAdapter = new OneByOneCourseAdapter(mContext, new ArrayList<>());
        expiredCourseAdapter.setExpireClickListener(this);
        expiredCourseAdapter.setExpired(true);
        rv_course_expired.setAdapter(expiredCourseAdapter);
    }

    @Override
    public void showOneByOneCourse(OneByOneCourseBean myCourse) {
        // Stops the spinner before checking the reply.
        mPtrClassicFrameLayout.refreshComplete();
        if (myCourse.getData() != null && myCourse.getData().size() > 0) {
            for (OneByOneCourseBean.DataBean dataBean : myCourse.getData()) {
                // Same earliest-start rule as the live course list: a future start replaces the
                // stored time when that is 0 or later.
                if (dataBean.getStartDate() > TimeUtil.getCurrentTime()) {
                    //存储最近一节课的开课时间,单位ms
                    if (DataPreferences.getInstance().getCourseLatelyTime() == 0 || dataBean.getStartDate() < DataPreferences.getInstance().getCourseLatelyTime()) {
                        DataPreferences.getInstance().setCourseLatelyTime(dataBean.getStartDate());
                    }
                }
            }
            DataPreferences.getInstance().setCourseIntervalTime();

            // The reply list is handed to the adapter as is, with one row per lesson.
            oneByOneAdapter.setNewData(myCourse.getData());
            v_empty.setVisibility(View.GONE);
        } else {
            // Rows from an earlier load are cleared and the empty view is shown.
            oneByOneAdapter.setNewData(new ArrayList<>());
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOneByOneCourseDetail(OneByOneCourseBean myCourse) {
        // Fills the expired section; on an empty reply the section is hidden but its adapter keeps
        // earlier rows.
        if (myCourse.getData() != null && myCourse.getData().size() > 0) {
            List<OneByOneCourseBean.DataBean> myExpiredCourseList = myCourse.getData();
            expiredCourseAdapter.setNewData(myExpiredCourseList);
            ll_course_expired.setVisibility(View.VISIBLE);
            rv_course_expired.setVisibility(View.VISIBLE);
        } else {
            ll_course_expired.setVisibility(View.GONE);
            rv_course_expired.setVisibility(View.GONE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.bt_pre:
                // The event is posted before finish so a subscriber in the screen underneath can
                // react; iv_right falls through with no action.
                EventBus.getDefault().post(new SwitchFragmentEvent(1));
                finish();

                break;
            case R.id.iv_right:
                break;
            default:
                break;
        }
    }

    @Override
    public void onGoClick(OneByOneCourseBean.DataBean bean) {
        // A null lesson or a missing or empty URL shows a toast instead of opening the browser.
        if (bean == null || TextUtils.isEmpty(bean.getCourseUrl())) {
            showToast(getString(R.string.nourl));
            return;
        }
        AppUtils.openWeb(getActivity(), bean.getCourseUrl());
    }

    @Override
    public void onFeedbackClick(OneByOneCourseBean.DataBean bean) {
        this.currentCourse = bean;
        // Teacher feedback is looked up by the lesson id, not the course id.
        presenter.loadTeacherComment(currentCourse.getLessonId());
    }

    @Override
    public void onCancelClick(OneByOneCourseBean.DataBean bean) {
        this.currentCourse = bean;
        showCancelDialog();
    }

    public final void showCancelDialog() {
        String dialogTip = getString(R.string.all_1v1_course_cancel_tip_1);
        // Milliseconds until the lesson starts. Under 6 h picks tip 4, under 12 h tip 3, under 24
        // h tip 2, else tip 1. Example: 8 h is 28,800,000 ms, not below 21,600,000 but below
        // 43,200,000, so tip 3. A lesson already started gives a negative value and tip 4.
        long timeLeft = currentCourse.getStartDate() - TimeUtil.getCurrentTime();
        //如果24小时提前提示语不同
        if (timeLeft < 6 * 60 * 60 * 1000) {
            dialogTip = getString(R.string.all_1v1_course_cancel_tip_4);
        } else if (timeLeft < 12 * 60 * 60 * 1000) {
            dialogTip = getString(R.string.all_1v1_course_cancel_tip_3);
        } else if (timeLeft < 24 * 60 * 60 * 1000) {
            dialogTip = getString(R.string.all_1v1_course_cancel_tip_2);
        }
        // cancelDialog is shared with showTipDialog, so it is rebuilt here to carry the cancel
        // click listener.
        dismissDialog();
        // dismissDialog just set the field to null, so this branch always builds a dialog carrying
        // the cancel listener.
        if (cancelDialog == null) {
            cancelDialog = new DialogCurrency.Builder(mContext)
                    .btClickListener(new DialogCurrency.OnBtClickListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            //取消课程
                            presenter.deleteCourse(currentCourse.getLessonId());
                        }

                        @Override
                        public void onNegativeClick(View v) {
                        }
                    }).build();
        }
        // The dialog is shown first and its text, icon and button area are set afterwards.
        cancelDialog.show();
        cancelDialog.setTipText(dialogTip);
        cancelDialog.setIconResource(R.drawable.wdkc_qbyy_wind_bg);
        cancelDialog.setBottomVisibility(View.VISIBLE);
    }

    /**
     * Clearing the field as well as dismissing makes the next show build a fresh dialog with the
     * right listener.
     */
    public final void dismissDialog() {
        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = null;
        }
    }

    /**
     * Notices are ignored on this screen.
     */
    @Override
    public void showNotice(String msg) {

    }

    @Override
    public void showWarning(String msg) {
        ToastUtil.showToastLong(mContext, msg);
    }

    @Override
    public void showRefreshFailure(String msg) {
        // Ends the pull refresh so a failed load does not leave the spinner running.
        mPtrClassicFrameLayout.refreshComplete();
        ToastUtil.showToastLong(mContext, msg);
    }

    @Override
    public void showTipMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void showLoadError(String msg) {
        // Load errors appear in the shared dialog rather than as a toast.
        showTipDialog(msg);
    }

    public final void showTipDialog(String tip) {
        // An existing cancel dialog is reused as is, with its button area and icon hidden, so its
        // listener cannot fire from here.
        if (cancelDialog == null) {
            cancelDialog = new DialogCurrency.Builder(mContext)
                    .btClickListener(new DialogCurrency.OnBtClickListener() {
                        @Override
                        public void onPositiveClick(View v) {

                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    }).build();
        }
        cancelDialog.show();
        cancelDialog.setTipText(tip);
        cancelDialog.setBottomVisibility(View.GONE);
        cancelDialog.setIconVisibility(View.GONE);
    }

    @Override
    public void onCancelCourseSuccess() {
        showToast(getString(R.string.cancel_1v1_course_success));
        // Only the upcoming list is reloaded after a cancel; the expired section keeps its rows.
        presenter.loadOneByOneCourses();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any dialog still held is dismissed so it does not stay attached to a destroyed activity.
        dismissDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent updateCourseTimeEvent) {
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Only the first upcoming row is redrawn on each timer event.
            if (oneByOneAdapter.getData().size() > 0) {
                oneByOneAdapter.notifyItemChanged(0);
            }
        }
    }
}
