/*
 * Builds the "my course" screen. On view creation it offsets the top bars by the status bar
 * height, attaches four lists (class lessons, one-to-one bookings, recommended courses, contracts)
 * to their adapters, wires pull-to-refresh and click listeners, and then requests seven kinds of
 * data from the presenter. The MyCourseContract.View callbacks below each fill one section, toggle
 * its visibility or show a toast. The earliest upcoming lesson start is stored in DataPreferences,
 * and EventBus carries events both in (order counts) and out (timer start, fragment switch,
 * guide). Cancelling a one-to-one booking stores the chosen item in selectedOneByOneCourse before
 * the dialog opens, because the dialog's confirm button reads that field back.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.AddOrderEvent;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.ShowGuideViewEvent;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.contracts.ContractListBean;
import com.client.ytkorean.netschool.module.my.MyCourseBean;
import com.client.ytkorean.netschool.module.my.OneByOneCourseBean;
import com.client.ytkorean.netschool.module.my.StudyInfoBean;
import com.client.ytkorean.netschool.module.order.HomeStagSignBean;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.AllMyOneByOneCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolFeedBackActivity;
import com.client.ytkorean.netschool.ui.my.activity.NetSchoolUserInfoActivity;
import com.client.ytkorean.netschool.ui.my.activity.SettingActivity;
import com.client.ytkorean.netschool.ui.my.adapter.ContractListAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.MyCourseAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.OneByOneCourseAdapter;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseAdapter;
import com.client.ytkorean.netschool.ui.my.contract.MyCourseContract;
import com.client.ytkorean.netschool.ui.my.presenter.MyCoursePresenter;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.widget.component.TwoComponent;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * 我的课程
 */
public class MyCourseFragment extends BaseFragment<MyCoursePresenter> implements MyCourseContract.View,
        MyCourseAdapter.OnMyCourseButtonClickListener, View.OnClickListener,
        RecommendCourseAdapter.OnRecommendCourseButtonClickListener,
        OneByOneCourseAdapter.On1v1CourseButtonClickListener {

    /**
     * initView repositions these three views using the status bar height. Their layout params must
     * be RelativeLayout.LayoutParams, or the casts there throw ClassCastException.
     */
    @BindView(R.id.ll_top)
    public LinearLayout ll_top;//标题父布局，用于调整margin

    @BindView(R.id.iv_bg)
    public ImageView iv_bg;//首页背景图，用于调整margin

    @BindView(R.id.bt_close)
    public LinearLayout bt_close;//关闭按钮的父布局,用于调整margin

    /**
     * Pull-to-refresh checks this view to decide whether a pull-down may start. scrollToTop and
     * scrollToBottom also move it.
     */
    @BindView(R.id.sv_root)
    public ScrollView sv_root;

    @BindView(R.id.iv_avatar)
    public RoundedImageView iv_avatar;  //头像
    @BindView(R.id.tv_name)
    public TextView tv_name;                   //名字
    @BindView(R.id.bt_all_classes)
    public TextView bt_all_classes;             //所有课程
    @BindView(R.id.bt_all_1v1)
    public TextView bt_all_1v1;                       //所有一对一
    @BindView(R.id.mRedPoint)
    public View mRedPoint;                       //红点
    @BindView(R.id.bt_course_center)
    public TextView btCourseCenter;                       //直播课堂
    @BindView(R.id.bt_feedback)
    public LinearLayout btFeedback;                       //意见反馈
    @BindView(R.id.bt_order)
    public LinearLayout btOrder;                       //订单
    @BindView(R.id.bt_setting)
    public LinearLayout btSetting;                       //设置
    @BindView(R.id.bt_pre)
    public TextView btPre;                       //预习资料

    @BindView(R.id.tv_my_course_learn_today)
    public TextView tv_my_course_learn_today;          //今日学得时间
    @BindView(R.id.tv_my_course_study_days)
    public TextView tv_my_course_study_days;          //学习天数
    @BindView(R.id.tv_my_course_remaining_courses)
    public TextView tv_my_course_remaining_courses;          //剩余积分

    /**
     * Only showOneByOneCourse shows or hides this view; the class list never touches it.
     */
    @BindView(R.id.v_empty)
    public View v_empty;                       //无课程时显示
    @BindView(R.id.mPtrClassicFrameLayout)
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    @BindView(R.id.rv_my_class)
    public RecyclerView rv_my_class;           //课程
    @BindView(R.id.rv_my_1v1)
    public RecyclerView rv_my_1v1;             //1对1约课

    @BindView(R.id.ll_important_notice)
    public LinearLayout llImportantNotice;//重要通知父布局
    @BindView(R.id.rl_my_1v1)
    public RelativeLayout rlMy1v1;//1对1约课父布局
    @BindView(R.id.ll_course_recommendation)
    public LinearLayout llCourseRecommendation;//推荐课程父布局
    @BindView(R.id.rv_course_recommendation)
    public NestedRecyclerView rv_course_recommendation;//推荐课程列表
    @BindView(R.id.mContractList)
    public RecyclerView mContractList;//合同
    @BindView(R.id.ll_my_class)
    public LinearLayout llMyClass;//我的课程父布局

    public ImageView ivIcon;

    public RecommendCourseAdapter recommendCourseAdapter;
    public OneByOneCourseAdapter oneByOneCourseAdapter;
    public MyCourseAdapter myCourseAdapter;
    /**
     * Built on the first cancel request and reused after that. dismissDialog clears it, so the
     * next request after the view is recreated builds a new one.
     */
    public DialogCurrency cancelDialog;
    /**
     * onCancelClick sets this booking before calling showCancelDialog, which reads its start time.
     * The dialog's confirm handler reads it again for the lesson id.
     */
    public OneByOneCourseBean.DataBean selectedOneByOneCourse;

    public static MyCourseFragment newInstance() {
        MyCourseFragment fragment = new MyCourseFragment();
        return fragment;
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * These static accessors return the fragment's fields. The posted runnables and the dialog
     * listener below reach the adapters, the presenter and the selected booking through them.
     */
    public static MyCourseAdapter getMyCourseAdapter(MyCourseFragment myCourseFragment) {
        return myCourseFragment.myCourseAdapter;
    }

    public static OneByOneCourseBean.DataBean getSelectedOneByOneCourse(MyCourseFragment myCourseFragment) {
        return myCourseFragment.selectedOneByOneCourse;
    }

    public static MyCoursePresenter getCoursePresenter(MyCourseFragment myCourseFragment) {
        return myCourseFragment.presenter;
    }

    public static OneByOneCourseAdapter getOneByOneAdapter(MyCourseFragment myCourseFragment) {
        return myCourseFragment.oneByOneCourseAdapter;
    }

    /**
     * The dialog is closed and dropped together with the view, so a later showCancelDialog builds
     * a fresh one against the new view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dismissDialog();
    }

    /**
     * Does nothing when no dialog exists. Otherwise it dismisses the dialog only if it is showing,
     * and clears the reference in both cases.
     */
    public final void dismissDialog() {
        if (cancelDialog != null) {
            if (cancelDialog.isShowing()) {
                cancelDialog.dismiss();
            }
            cancelDialog = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    public void initView(View view) {

        // Each top bar is pushed down by the status bar height plus a fixed dp offset, and the
        // background gets the same 30 dp sum as a negative bottom margin. Example: a 24 px status
        // bar at density 3 gives ll_top a top margin of 90+24=114 px, iv_bg a bottom margin of
        // -114 px, and bt_close a top margin of 48+24=72 px.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // 动态设置上部以及操作X的位置
        ((RelativeLayout.LayoutParams) ll_top.getLayoutParams()).topMargin = DensityUtil.dip2px(getContext(), 30) + statusBarHeight;

        ((RelativeLayout.LayoutParams) iv_bg.getLayoutParams()).bottomMargin = -(DensityUtil.dip2px(getContext(), 30) + statusBarHeight);

        ((RelativeLayout.LayoutParams) bt_close.getLayoutParams()).topMargin = statusBarHeight + DensityUtil.dip2px(getContext(), 16);

        // Adapters are created first, because initPullToRefresh immediately calls loadAllData, and
        // its results are written into these adapters through setNewData.
        initAdapters();
        initPullToRefresh();

        // The 1v1 button shows a count of 0 until showOneByOneCourse sets the real number.
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, 0));

        // All of these listeners route to onClick, which branches on the view id. rlStagOrder gets
        // a different listener later, in showStagSign.
        view.findViewById(R.id.bt_setting).setOnClickListener(this);
        view.findViewById(R.id.bt_feedback).setOnClickListener(this);
        view.findViewById(R.id.bt_course_center).setOnClickListener(this);
        view.findViewById(R.id.bt_pre).setOnClickListener(this);
        bt_all_classes.setOnClickListener(this);
        bt_all_1v1.setOnClickListener(this);
        iv_avatar.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        bt_close.setOnClickListener(this);
        rlOrder.setOnClickListener(this);
        rlStagOrder.setOnClickListener(this);
        mStagClose.setOnClickListener(this);

        onViewReady();
    }

    public void onViewReady() {

    }

    public ContractListAdapter contractListAdapter;
    @BindView(R.id.ll_my1v1)
    public LinearLayout llMy1v1;
    @BindView(R.id.rl_order)
    public RelativeLayout rlOrder;
    @BindView(R.id.order_tips)
    public LinearLayout orderTips;
    /**
     * setStagVisible shows or hides rlStagOrder and mStagCl together. showStagSign fills
     * mStagMoney and mStagTime.
     */
    @BindView(R.id.rl_stag_order)
    public RelativeLayout rlStagOrder;
    @BindView(R.id.mStagTitle)
    public TextView mStagTitle;
    @BindView(R.id.mStagTime)
    public TextView mStagTime;
    @BindView(R.id.mStagMoney)
    public TextView mStagMoney;
    @BindView(R.id.mStagPay)
    public TextView mStagPay;
    @BindView(R.id.mStagClose)
    public ImageView mStagClose;
    @BindView(R.id.mStagCl)
    public ImageView mStagCl;
    @BindView(R.id.rl_container)
    public ShadowRelativeLayout rlContainer;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;

    /**
     * Each list starts empty, and its show* callback replaces the rows wholesale with setNewData.
     * The class, 1v1 and recommendation adapters report button taps back to this fragment through
     * its listener interfaces. The contract list uses a plain LinearLayoutManager instead of the
     * custom one with scrolling turned off.
     */
    public final void initAdapters() {
        CustomLinearLayoutManager classLayoutManager = new CustomLinearLayoutManager(activity);
        classLayoutManager.setScrollEnabled(false);
        rv_my_class.setLayoutManager(classLayoutManager);
        myCourseAdapter = new MyCourseAdapter(activity, new ArrayList<MyCourseBean.DataBean.DataSubBean>());
        myCourseAdapter.setButtonClickListener(this);
        rv_my_class.setAdapter(myCourseAdapter);

        CustomLinearLayoutManager onebyoneLayoutManager = new CustomLinearLayoutManager(activity);
        onebyoneLayoutManager.setScrollEnabled(false);
        rv_my_1v1.setLayoutManager(onebyoneLayoutManager);
        oneByOneCourseAdapter = new OneByOneCourseAdapter(activity, new ArrayList<OneByOneCourseBean.DataBean>());
        oneByOneCourseAdapter.setButtonClickListener(this);
        rv_my_1v1.setAdapter(oneByOneCourseAdapter);

        CustomLinearLayoutManager recommendLayoutManager = new CustomLinearLayoutManager(activity);
        recommendLayoutManager.setScrollEnabled(false);
        rv_course_recommendation.setLayoutManager(recommendLayoutManager);
        // The recommendation adapter also receives the activity's FragmentManager. requireActivity
        // throws if the fragment is not attached.
        recommendCourseAdapter = new RecommendCourseAdapter(activity, requireActivity().getSupportFragmentManager(), new ArrayList<CourseRecommendBean.DataBean>());
        recommendCourseAdapter.setButtonClickListener(this);
        rv_course_recommendation.setAdapter(recommendCourseAdapter);

        mContractList.setLayoutManager(new LinearLayoutManager(getContext()));
        contractListAdapter = new ContractListAdapter(new ArrayList<ContractListBean.DataBean>());
        mContractList.setAdapter(contractListAdapter);
        // A contract whose url is empty or does not start with "http" opens ContractsActivity by
        // its id. Any other url is handed to the host activity, which saves the image; for
        // example, "abc.png" takes the first path. The cast requires the host to be
        // NetSchoolMainActivity.
        contractListAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            if (TextUtils.isEmpty(contractListAdapter.getItem(position).getUrl())
                    || !contractListAdapter.getItem(position).getUrl().startsWith("http")) {
                ContractsActivity.start(getContext(), contractListAdapter.getItem(position).getId(), 1);
            } else {
                ((NetSchoolMainActivity) activity).setContractsImageUrl(contractListAdapter.getItem(position).getUrl());
                ((NetSchoolMainActivity) activity).requestSaveContractsImage();
            }
        });
    }

    /**
     * checkCanDoRefresh tests sv_root rather than the content view it receives, so the scroll
     * view's position decides whether a pull can start. Each pull reloads every section through
     * loadAllData.
     */
    public final void initPullToRefresh() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, sv_root, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadAllData();
            }
        });

        // For the initial load, showMyCourse and showWarning are the only callbacks here that call
        // dismissLoading and refreshComplete.
        showLoading();
        loadAllData();
    }

    /**
     * load all data
     */
    public void loadAllData() {
        // Issues the seven presenter requests back to back. Each kind of data is drawn only in its
        // own callback, so no section waits on another.
        presenter.loadMyCourses();
        presenter.loadStudyInfo();
        presenter.loadRecommendedCourses();
        presenter.loadOneByOneCourses();
        presenter.loadOrders();
        presenter.loadCourses();
        presenter.loadPendingCourses();
    }

    @Override
    public MyCoursePresenter createPresenter() {
        return new MyCoursePresenter(this);
    }

    @Override
    public void showStudyInfo(StudyInfoBean bean) {
        // Only the first entry is used; a null or empty list leaves every field unchanged. Icon
        // and nickname are set only when non-empty, so earlier values stay on screen.
        if (bean.getData() != null && bean.getData().size() > 0) {
            if (!TextUtils.isEmpty(bean.getData().get(0).getIcon())) {
                ImageLoader.getInstance().
                        loadCircle(iv_avatar, bean.getData().get(0).getIcon());
            }
            if (!TextUtils.isEmpty(bean.getData().get(0).getNickName())) {
                tv_name.setText(bean.getData().get(0).getNickName());
            }
            // payment is also copied into the shared Constants.User.payment. A value of 1 shows
            // the order row and hides feedback; any other value does the opposite.
            Constants.User.payment = bean.getData().get(0).getPayment();
            if (bean.getData().get(0).getPayment() == 1) { // 是否有过支付
                rlOrder.setVisibility(View.VISIBLE);
                btFeedback.setVisibility(View.GONE);
            } else {
                rlOrder.setVisibility(View.GONE);
                btFeedback.setVisibility(View.VISIBLE);
            }
            tv_my_course_learn_today.setText(StringUtils.getColorStr(activity,
                    activity.getString(R.string.my_course_minute, bean.getData().get(0).getMinutes()),
                    String.valueOf(bean.getData().get(0).getMinutes()),
                    R.style.MyCourseTxStyle));

            tv_my_course_study_days.setText(StringUtils.getColorStr(activity,
                    activity.getString(R.string.my_course_day, bean.getData().get(0).getDay()),
                    String.valueOf(bean.getData().get(0).getDay()),
                    R.style.MyCourseTxStyle));

            // A null or empty balance is displayed as "0".
            String point = !TextUtils.isEmpty(bean.getData().get(0).getBalance()) ?
                    bean.getData().get(0).getBalance() : "0";

            tv_my_course_remaining_courses.setText(StringUtils.getColorStr(activity,
                    activity.getString(R.string.my_course_point, point),
                    point,
                    R.style.MyCourseTxStyle));
        }
    }

    @Override
    public void showMyCourse(MyCourseBean bean) {
        // Refresh and loading end before the data is checked, so they also end for an empty
        // result.
        mPtrClassicFrameLayout.refreshComplete();
        dismissLoading();

        // The label is reset to 0 first. With no data, the adapter keeps its previous rows and
        // only the count changes.
        bt_all_classes.setText(getString(R.string.my_course_all_classes, 0));
        if (bean.getData() != null && bean.getData().size() > 0) {
            EventBus.getDefault().post(new StartMyCourseTimerEvent());
            bt_all_classes.setText(getString(R.string.my_course_all_classes, bean.getData().size()));
            // Only the lessons of the first three entries become rows, while the label counts
            // every entry. For example, 5 entries give a count of 5 and 3 rows.
            List<MyCourseBean.DataBean.DataSubBean> list = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                if (i < 3) {
                    list.add(bean.getData().get(i).getLessons());
                }
            }
            // A row replaces the stored lesson time when its start is in the future and the stored
            // value is 0 or later than that start. Example: with 0 stored and future starts t+2h
            // then t+1h, t+2h is stored first and t+1h replaces it.
            for (MyCourseBean.DataBean.DataSubBean subBean : list) {
                // 区分上课时间 并设置 为最近上课
                if (subBean.getStartDate() > TimeUtil.getCurrentTime()
                        && (DataPreferences.getInstance().getCourseLatelyTime() == 0
                        || subBean.getStartDate() < DataPreferences.getInstance().getCourseLatelyTime())) {
                    DataPreferences.getInstance().setCourseLatelyTime(subBean.getStartDate());
                }
            }
            DataPreferences.getInstance().setCourseIntervalTime();
            myCourseAdapter.setNewData(list);
            // The guide appears only while the second guide flag is unset and at least one row
            // exists. The 100 ms delay lets row 0 be laid out before getViewByPosition looks up
            // its rl_bg view.
            if (!DataPreferences.getInstance().isOpenGuideTwo() && myCourseAdapter.getData().size() > 0) {
                rv_my_class.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MyCourseFragment.this.showGuide(getMyCourseAdapter(MyCourseFragment.this).getViewByPosition(rv_my_class, 0, R.id.rl_bg));
                    }
                }, 100);
            }
        }
    }

    @Override
    public void showOneByOneCourse(OneByOneCourseBean bean) {
        // Unlike the class list, an empty result here also clears the rows, in the else branch.
        bt_all_1v1.setText(getString(R.string.my_course_all_appointments, 0));
        if (bean.getData() != null && bean.getData().size() > 0) {
            EventBus.getDefault().post(new StartMyCourseTimerEvent());
            bt_all_1v1.setText(getString(R.string.my_course_all_appointments, bean.getData().size()));
            List<OneByOneCourseBean.DataBean> list = new ArrayList<>();
            // Up to three bookings are listed, but the stored-time scan below covers every
            // booking, including those not shown.
            if (bean.getData().size() > 3) {
                list.addAll(bean.getData().subList(0, 3));
            } else {
                list.addAll(bean.getData());
            }
            for (OneByOneCourseBean.DataBean dataBean : bean.getData()) {
                // 区分上课时间 并设置 为最近上课
                if (dataBean.getStartDate() > TimeUtil.getCurrentTime()
                        && (DataPreferences.getInstance().getCourseLatelyTime() == 0
                        || dataBean.getStartDate() < DataPreferences.getInstance().getCourseLatelyTime())) {
                    DataPreferences.getInstance().setCourseLatelyTime(dataBean.getStartDate());
                }
            }

            oneByOneCourseAdapter.setNewData(list);
            v_empty.setVisibility(View.GONE);
        } else {
            // Rows from an earlier load are cleared and the empty view is shown.
            oneByOneCourseAdapter.setNewData(new ArrayList<>());
            v_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty or null result leaves the earlier recommendations in place.
     */
    @Override
    public void showRecommend(CourseRecommendBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            recommendCourseAdapter.setNewData(bean.getData());
        }
    }

    /**
     * Any positive unpaid count shows the order tip. addRedPoint applies the same rule to counts
     * that arrive over EventBus.
     */
    @Override
    public void showNotPayCount(NotPayOrderCountBean bean) {
        if (bean.getData() > 0) {
            orderTips.setVisibility(View.VISIBLE);
        } else {
            orderTips.setVisibility(View.GONE);
        }
    }

    /**
     * With an empty list the section is hidden, but the adapter keeps its previous rows.
     */
    @Override
    public void showContractList(ContractListBean bean) {
        if (ArrayListUtil.isNotEmpty(bean.getDataList())) {
            contractListAdapter.setNewData(bean.getDataList());
            llImportantNotice.setVisibility(View.VISIBLE);
        } else {
            llImportantNotice.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
    }

    /**
     * orderTips is checked for null because this subscriber can run when no view is bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddOrderEvent event){
        if (orderTips != null) {
            if (event.getCount() > 0) {
                orderTips.setVisibility(View.VISIBLE);
            } else {
                orderTips.setVisibility(View.GONE);
            }
        }
    }

    /**
     * ScrollView clamps the scroll position to its maximum, so Integer.MAX_VALUE lands exactly at
     * the bottom.
     */
    public void scrollToBottom() {
        if (sv_root != null) {
            sv_root.scrollTo(0, Integer.MAX_VALUE);
        }
    }

    public void scrollToTop() {
        if (sv_root != null) {
            sv_root.scrollTo(0, 0);
        }
    }

    /**
     * Opens the course url through AppUtils.openWeb. A null booking or an empty url shows the
     * nourl toast instead.
     */
    @Override
    public void onGoClick(OneByOneCourseBean.DataBean data) {
        if (data != null && !TextUtils.isEmpty(data.getCourseUrl())) {
            AppUtils.openWeb(getContext(), data.getCourseUrl());
        } else {
            showToast(getString(com.client.ytkorean.library_base.R.string.nourl));
        }
    }

    @Override
    public void onCourseClick(MyCourseBean.DataBean.DataSubBean data) {
        // Passes both the course id and the lesson's own id to the class screen.
        ClassesCourseActivity.start(getActivity(), data.getCourseId(), data.getId());
    }

    @Override
    public void onMoreClick(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, type);
        bundle.putInt(AllCourseActivity.EXTRA_FROM, 0);
        openActivity(AllCourseActivity.class, bundle);
    }

    /**
     * The selection must be stored before showCancelDialog runs, because that method reads its
     * start date.
     */
    @Override
    public void onCancelClick(OneByOneCourseBean.DataBean data) {
        selectedOneByOneCourse = data;
        showCancelDialog();
    }

    /**
     * set stag visible
     */
    public final void setStagVisible(boolean isVisible){
        if(isVisible){
            rlStagOrder.setVisibility(View.VISIBLE);
            mStagCl.setVisibility(View.VISIBLE);
        }else{
            rlStagOrder.setVisibility(View.GONE);
            mStagCl.setVisibility(View.GONE);
        }
    }

    /**
     * A null data object hides the card. Otherwise price and due date are shown, and a new click
     * listener replaces the one set in initView; it opens the order by its number and stage id.
     */
    @Override
    public void showStagSign(HomeStagSignBean bean) {
        if (bean.getData() == null) {
            setStagVisible(false);
        } else {
            setStagVisible(true);
            mStagMoney.setText(String.format("需付款：￥%s", bean.getData().getPrice()));
            mStagTime.setText(String.format("最后付款时间：%s", bean.getData().getDueDate()));
            rlStagOrder.setOnClickListener(view -> {
                OrderInfoActivity.startByOrderIdAndStage(getContext(), bean.getData().getOrderNo(), bean.getData().getId());
            });
        }
    }

    /**
     * 显示取消约课对话框
     */
    public final void showCancelDialog() {
        // The tip depends on the time left before the start: under 6 h gives tip_4, under 12 h
        // tip_3, under 24 h tip_2, and otherwise tip_1. A start already in the past is negative
        // and gives tip_4. Example: 8 h is 28,800,000 ms, which is not under 21,600,000 but is
        // under 43,200,000, so the result is tip_3.
        String cancelTipStr = getString(R.string.all_1v1_course_cancel_tip_1);
        long disMill = selectedOneByOneCourse.getStartDate() - TimeUtil.getCurrentTime();
        if (disMill < (6 * 60 * 60 * 1000)) {//课程6小时内
            cancelTipStr = getString(R.string.all_1v1_course_cancel_tip_4);
        } else if (disMill < 12 * 60 * 60 * 1000) {//课程12小时内
            cancelTipStr = getString(R.string.all_1v1_course_cancel_tip_3);
        } else if (disMill < 1 * 24 * 60 * 60 * 1000) {//课程24小时内
            cancelTipStr = getString(R.string.all_1v1_course_cancel_tip_2);
        }
        // The listener is built only once. It reads selectedOneByOneCourse when the button is
        // tapped, so it cancels whichever booking was selected last.
        if (cancelDialog == null) {
            cancelDialog = new DialogCurrency.Builder(context)
                    .btClickListener(new DialogCurrency.OnBtClickListener() {
                        @Override
                        public void onPositiveClick(View v) {
                            presenter.deleteCourse(getSelectedOneByOneCourse(MyCourseFragment.this).getLessonId());
                        }

                        @Override
                        public void onNegativeClick(View v) {

                        }
                    }).build();
        }
        // Text, icon and bottom area are set on every call, because the reused dialog may have
        // been shown for another booking.
        cancelDialog.show();
        cancelDialog.setTipText(cancelTipStr);
        cancelDialog.setIconResource(R.drawable.wdkc_qbyy_wind_bg);
        cancelDialog.setBottomVisibility(View.VISIBLE);
    }

    /**
     * Returns early if the host activity is gone or finishing. Otherwise a runnable posted on
     * rv_my_1v1 rebinds only the first 1v1 row and the whole class list, each only when it has
     * rows.
     */
    public void refreshClassTime() {
        LogUtil.d("ClassTime", "updateClassTime");
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        rv_my_1v1.post(new Runnable() {
            @Override
            public void run() {
                if (getOneByOneAdapter(MyCourseFragment.this).getData().size() > 0) {
                    MyCourseFragment.this.getOneByOneAdapter(MyCourseFragment.this).notifyItemChanged(0);
                }
                if (MyCourseFragment.this.getMyCourseAdapter(MyCourseFragment.this).getData().size() > 0) {
                    MyCourseFragment.this.getMyCourseAdapter(MyCourseFragment.this).notifyDataSetChanged();
                }
            }
        });
    }

    // 显示引导页
    public void showGuide(View view) {
        // Highlights the target with alpha 150, corner 20 and padding 10. The opened flag is set
        // in onShown, so a guide that never appears is offered again next time. On dismiss, a
        // ShowGuideViewEvent is posted.
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(view).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {
                DataPreferences.getInstance().setOpenGuideTwo(true);
            }

            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowGuideViewEvent());
            }
        });
        builder.addComponent(new TwoComponent());
        builder.createGuide().show(activity);
    }

    /**
     * Only the stag card is hidden here; every other section keeps its state.
     */
    @Override
    public void showError(String string) {
        setStagVisible(false);
    }

    /**
     * Also ends refresh and loading, so a failed load does not leave the indicator running.
     */
    @Override
    public void showWarning(String string) {
        mPtrClassicFrameLayout.refreshComplete();
        dismissLoading();
        ToastUtil.showToastLong(context, string);
    }

    @Override
    public void showRetry(String string) {
        ToastUtil.showToastLong(requireContext(), string);
    }

    @Override
    public void showLoadError(String string) {
        ToastUtil.showToastLong(requireContext(), string);
    }

    @Override
    public void showMessage(String string) {
        ToastUtil.showToastLong(context, string);
    }

    /**
     * Acts as the cancel-success signal: it shows the success toast and reloads the 1v1 list.
     */
    @Override
    public void hideLoading() {
        showToast(getString(R.string.cancel_1v1_course_success));
        presenter.loadOneByOneCourses();
    }

    @Override
    public void showFailure(String msg) {
        showToast(msg);
    }

    /**
     * A contract load error hides the notice section but keeps the adapter's rows.
     */
    @Override
    public void showContractListError(String msg) {
        llImportantNotice.setVisibility(View.GONE);
    }

    /**
     * bt_close finishes the NetSchoolMainActivity found by MyActivityManager, if there is one, and
     * returns early. Every other id opens a screen, posts a SwitchFragmentEvent or hides the stag
     * card. Avatar and name both open the user info screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close) {// 关闭
            if (MyActivityManager.getInstance().findActivity(NetSchoolMainActivity.class) != null) {
                MyActivityManager.getInstance().findActivity(NetSchoolMainActivity.class).finish();
            }
            return;
        }
        if (v.getId() == R.id.bt_setting) {
            openActivity(SettingActivity.class);
        } else if (v.getId() == R.id.bt_all_classes) {
            openActivity(AllMyCourseActivity.class);
        } else if (v.getId() == R.id.bt_all_1v1) {
            openActivity(AllMyOneByOneCourseActivity.class);
        } else if (v.getId() == R.id.bt_course_center) {//直播课堂
            EventBus.getDefault().post(new SwitchFragmentEvent(2));
        } else if (v.getId() == R.id.bt_feedback) {//意见反馈界面
            openActivity(NetSchoolFeedBackActivity.class);
        } else if (v.getId() == R.id.bt_pre) {//预习资料
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        } else if (v.getId() == R.id.iv_avatar || v.getId() == R.id.tv_name) {
            openActivity(NetSchoolUserInfoActivity.class);
        } else if (v.getId() == R.id.rl_order) {
            openActivity(MyOrderActivity.class);
        } else if (v.getId() == R.id.mStagClose) {
            setStagVisible(false);
        }
    }
}
