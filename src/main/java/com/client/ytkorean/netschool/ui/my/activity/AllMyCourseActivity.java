/*
 * Shows the user's live courses and expired courses as two non-scrolling lists inside one
 * pull-to-refresh scroll view. initView binds the views, sets up both adapters and schedules an
 * automatic refresh; every refresh asks the presenter for both lists, which come back separately
 * through showMyCourse and showMyExpiredCourse. Upcoming start dates from the live list are folded
 * into a shared preferences store that keeps the earliest one. Tapping an expired course goes
 * through presenter.lengthenPeriod to showLenthenPeriod, and hideLoading or a pull reloads both
 * lists.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.LenthenPeriodBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.MyExpiredCourseBean;
import com.client.ytkorean.netschool.ui.my.adapter.MyCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.AllMyCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.AllMyCoursePresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AllMyCourseActivity extends BaseActivity<AllMyCoursePresenter> implements AllMyCourseContract.View, View.OnClickListener, MyCourseAdapter.OnMyCourseButtonClickListener, MyCourseAdapter.OnMyCourseExpireClickListener {
    /**
     * View fields are public and set by findViewById in initView, so they are null before initView
     * runs.
     */
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public ScrollView sv_root;
    public RecyclerView rv_my_class;
    public RecyclerView rv_course_expired;
    public LinearLayout ll_course_expired;

    /**
     * Both lists use the same adapter class; the second is switched to expired mode in
     * setupRecyclerViews and gets the expire listener instead of the button listener.
     */
    public MyCourseAdapter myCourseAdapter;
    public MyCourseAdapter expiredCourseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_my_course;
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initView() {
        // These lookups must come before setupRecyclerViews and setupRefresh, which dereference
        // the fields.
        mPtrClassicFrameLayout = findViewById(R.id.mPtrClassicFrameLayout);
        sv_root = findViewById(R.id.sv_root);
        rv_my_class = findViewById(R.id.rv_my_class);
        rv_course_expired = findViewById(R.id.rv_course_expired);
        ll_course_expired = findViewById(R.id.ll_course_expired);
        setupRecyclerViews();
        setupRefresh();

        findViewById(R.id.iv_left).setOnClickListener(this);
        findViewById(R.id.iv_right).setOnClickListener(this);
    }

    @Override
    public AllMyCoursePresenter createPresenter() {
        return new AllMyCoursePresenter(this);
    }

    /**
     * Both requests go out together and answer independently; only showMyCourse and showLoading
     * end the refresh spinner, so a reply to the expired list alone leaves it running.
     */
    public void reloadData() {
        presenter.loadMyCourses();
        presenter.loadExpiredCourses();
    }

    public final void setupRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                reloadData();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // A pull starts a refresh only when sv_root is at its top, since the inner lists
                // cannot scroll themselves.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, sv_root, view1);
            }
        });
        // The auto refresh runs 100 ms later, and the null check skips it if the field has been
        // cleared by then.
        mPtrClassicFrameLayout.postDelayed(() -> {
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100);
    }

    public final void setupRecyclerViews() {
        //我的直播课
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(mContext);
        // Scrolling is turned off so the outer ScrollView handles all scrolling and the list lays
        // out every row.
        linearLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(linearLayoutManager);
        myCourseAdapter = new MyCourseAdapter(mContext, new ArrayList<>());
        myCourseAdapter.setButtonClickListener(this);
        rv_my_class.setAdapter(myCourseAdapter);

        //已过期
        CustomLinearLayoutManager linearLayoutManager2 = new CustomLinearLayoutManager(mContext);
        linearLayoutManager2.setScrollEnabled(false);
        rv_course_expired.setLayoutManager(linearLayoutManager2);
        expiredCourseAdapter = new MyCourseAdapter(mContext, new ArrayList<>());
        expiredCourseAdapter.setExpireClickListener(this);
        // Marks this adapter's rows as expired.
        expiredCourseAdapter.setExpired(true);
        rv_course_expired.setAdapter(expiredCourseAdapter);
    }

    @Override
    public void showMyCourse(MyCourseBean myCourse) {
        // The spinner is stopped first, whether or not the reply holds any courses.
        mPtrClassicFrameLayout.refreshComplete();
        if (myCourse.getData() != null && myCourse.getData().size() > 0) {
            List<MyCourseBean.DataBean.DataSubBean> myCourseList = new ArrayList<>();
            List<MyCourseBean.DataBean> myCourseBeanList = myCourse.getData();
            for (MyCourseBean.DataBean dataBean : myCourseBeanList) {
                // Each DataBean contributes its single lessons object, so the adapter list has one
                // row per DataBean.
                myCourseList.add(dataBean.getLessons());
            }
            for (MyCourseBean.DataBean.DataSubBean bean : myCourseList) {
                // Only lessons starting after now are considered; the stored time is replaced when
                // it is 0 or later than this start. Example: stored 0, starts 5000 and 3000 in the
                // future give 5000 then 3000, leaving the earlier one.
                if (bean.getStartDate() > TimeUtil.getCurrentTime()) {
                    //存储最近一节课的开课时间,单位ms
                    if (DataPreferences.getInstance().getCourseLatelyTime() == 0 || bean.getStartDate() < DataPreferences.getInstance().getCourseLatelyTime()) {
                        DataPreferences.getInstance().setCourseLatelyTime(bean.getStartDate());
                    }
                }
            }
            // Called once after the loop, even when no upcoming lesson changed the stored time.
            DataPreferences.getInstance().setCourseIntervalTime();

            myCourseAdapter.setNewData(myCourseList);
        } else {
            // An empty or null reply clears rows left from an earlier load.
            myCourseAdapter.setNewData(new ArrayList<>());
        }
    }

    @Override
    public void showMyExpiredCourse(MyExpiredCourseBean myCourse) {
        // When the reply is empty the header and list are hidden together, but the adapter keeps
        // its previous rows.
        if (myCourse.getData() != null && myCourse.getData().size() > 0) {
            List<MyCourseBean.DataBean.DataSubBean> myExpiredCourseList = myCourse.getData();
            expiredCourseAdapter.setNewData(myExpiredCourseList);
            ll_course_expired.setVisibility(View.VISIBLE);
            rv_course_expired.setVisibility(View.VISIBLE);
        } else {
            ll_course_expired.setVisibility(View.GONE);
            rv_course_expired.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLenthenPeriod(LenthenPeriodBean bean, long courseId) {
        // A positive data value from the extend request leads to presenter.deleteCourse for the
        // same courseId sent by onExpireClick; zero or less only shows a toast.
        if (bean.getData() > 0) {
            presenter.deleteCourse(courseId);
        } else {
            showToast(getString(R.string.all_course_apply_toast));
        }
    }

    @Override
    public void onCourseClick(MyCourseBean.DataBean.DataSubBean bean) {
        // Opens the course page with the course id and the lesson's own id.
        ClassesCourseActivity.start(getActivity(), bean.getCourseId(), bean.getId());
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // iv_right is given this listener in initView but has no case, so tapping it does
        // nothing.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onExpireClick(MyCourseBean.DataBean.DataSubBean bean) {
        // The presenter answers through showLenthenPeriod with this same course id.
        presenter.lengthenPeriod(bean.getCourseId());
    }

    @Override
    public void showLoading(String msg) {
        // Ends the refresh spinner as well as showing msg, so a failed load does not leave the
        // pull header spinning.
        mPtrClassicFrameLayout.refreshComplete();
        ToastUtil.showToastLong(mContext, msg);
    }

    @Override
    public void showLongTip(String msg) {
        ToastUtil.showToastLong(mContext, msg);
    }

    @Override
    public void showFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {
        // hideLoading re-requests both lists instead of hiding anything.
        reloadData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent updateCourseTimeEvent) {
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() != null && !getActivity().isFinishing()) {
            rv_my_class.post(new Runnable() {
                @Override
                public void run() {
                    if (myCourseAdapter.getData().size() > 0) {
                        myCourseAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
