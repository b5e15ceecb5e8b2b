/*
 * Runs a pull-to-refresh course-center screen. The first refresh fires automatically and sends
 * four presenter requests: home info, recommendations, interest auditions and open auditions. Each
 * reply lands in its own show or error callback, which fills the header texts or gives lists to
 * the adapters. Each audition section pairs a horizontal tag strip with a horizontal video list.
 * Tapping a tag marks it selected in the tag adapter and swaps in that tag's videos, and the "all"
 * buttons later read that selected position. initView reads the bound view fields and creates the
 * adapters before the delayed auto-refresh is posted, because the reply callbacks write into those
 * adapters.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.Manifest;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomLinearLayoutManager;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.client.ytkorean.netschool.ui.center.adapter.CourseInterestAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.CourseInterestTagAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.CourseOpenAdapter;
import com.client.ytkorean.netschool.ui.center.adapter.CourseOpenTagAdapter;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;
import com.client.ytkorean.netschool.ui.center.presenter.CourseCenterPresenter;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view for CourseCenterContract, as the click listener for the section
 * buttons, and as the recommend adapter's button listener, which arrives in onMoreClick.
 */
public class CourseCenterFragment extends BaseFragment<CourseCenterPresenter> implements CourseCenterContract.View,
        View.OnClickListener, RecommendCourseAdapter.OnRecommendCourseButtonClickListener {

    /**
     * View fields are filled from the layout by the binding class and set back to null on unbind,
     * so code that can run after unbind checks them for null.
     */
    public RoundedImageView iv_avatar;
    public TextView tv_name;
    public TextView tv_tip_1;
    public TextView tv_tip_2;
    public TextView tv_interest_course_tip_1;
    public TextView tv_interest_course_tip_2;
    public TextView tv_interest_course_en_tip_1;
    public TextView tv_interest_course_en_tip_2;
    public TextView tv_open_course_tip_1;
    public TextView tv_open_course_tip_2;
    public PtrClassicFrameLayout mPtrClassicFrameLayout;
    public NestedRecyclerView rv_recommend;

    public RelativeLayout rl_interest_course;
    public RecyclerView rv_interest_course_tab;
    public RecyclerView rv_interest_course;

    public RelativeLayout rl_interest_course_en;
    public RecyclerView rv_interest_course_en_tab;
    public RecyclerView rv_interest_course_en;

    public RelativeLayout rl_open_course;
    public RecyclerView rv_open_course_tab;
    public RecyclerView rv_open_course;
    public ScrollView sv_root;
    public TextView bt_agreement;
    /**
     * The two interest sections share one tag adapter class and differ only by the style passed to
     * setTagStyle. Each tag adapter remembers its selected tab, which onClick forwards through
     * getSelectedPosition.
     */
    public CourseInterestTagAdapter interestTagAdapter;
    public CourseInterestTagAdapter interestEnTagAdapter;
    public CourseOpenTagAdapter openTagAdapter;
    public RecommendCourseAdapter recommendAdapter;
    public CourseInterestAdapter interestAdapter;
    public CourseInterestAdapter interestEnAdapter;
    public CourseOpenAdapter openAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_center_new;
    }

    /**
     * Left empty; data loading starts from the automatic refresh that initPtr posts.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    public void showProjectTypes(ProjectTypeBean data) {

    }

    @Override
    public void showTypeError(String msg) {
        showToast(msg);
    }

    @Override
    public void showCourseList(CourseListBean data) {

    }

    @Override
    public void showListError(String msg) {

    }

    /**
     * The four requests go out one after another without waiting for each other. Only showHomeInfo
     * and showHomeError call refreshComplete, so the pull spinner stops when the home-info reply
     * arrives, whatever the other three are doing.
     */
    public void loadData() {
        presenter.loadHomeInfo();
        presenter.loadRecommendCourses();
        presenter.loadAuditionInterest();
        presenter.loadAuditionOpen();
    }

    @Override
    public CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }

    /**
     * Installs the refresh handler and then posts one automatic refresh, so the screen loads its
     * data through the same path as a manual pull.
     */
    public final void initPtr() {
        mPtrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Tests sv_root rather than the content view handed in, so a pull only starts a
                // refresh when the scroll view is already at its top. Otherwise a downward drag
                // just scrolls the page.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, sv_root, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });
        //延时请求数据
        mPtrClassicFrameLayout.postDelayed(() -> {
            // The post runs about 100 ms later, and the binding may have cleared the field by
            // then. The null check stops autoRefresh from being called on a view that is gone.
            if (mPtrClassicFrameLayout != null) {
                mPtrClassicFrameLayout.autoRefresh();
            }
        }, 100l);
    }

    /**
     * Every adapter starts with an empty list and is filled later by the show callbacks. The
     * tag-click lambdas read the video adapter fields when a click happens, not when the lambda is
     * created, so a field assigned a few lines further down is already set by then.
     */
    public final void initRecyclerViews() {
        //初始化RecyclerView
        rv_recommend.setLayoutManager(new CustomLinearLayoutManager(context));
        recommendAdapter = new RecommendCourseAdapter(context, requireActivity().getSupportFragmentManager(), new ArrayList<>());
        recommendAdapter.setIdBase(10);
        // Routes the recommend adapter's button taps to onMoreClick.
        recommendAdapter.setButtonClickListener(this);
        rv_recommend.setAdapter(recommendAdapter);

        interestTagAdapter = new CourseInterestTagAdapter(context, new ArrayList<>());
        interestTagAdapter.setTagStyle(1);
        // A tap on a null item is ignored. Otherwise the tapped tag is marked selected by its tab
        // and id, and the video list below is replaced with that tag's videos.
        interestTagAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CourseAuditionInterestBean.DataBean.DataSubBean item = (CourseAuditionInterestBean.DataBean.DataSubBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            interestTagAdapter.selectTab(item.getTab(), item.getId());
            interestAdapter.setNewData(item.getVideoBean());
        });
        rv_interest_course_tab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_interest_course_tab.setAdapter(interestTagAdapter);

        interestAdapter = new CourseInterestAdapter(context, new ArrayList<>());
        rv_interest_course.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_interest_course.setAdapter(interestAdapter);

        // A tapped audition video opens the class-course screen with the video's id and its lesson
        // id. The open-course list behaves differently and plays the video directly.
        interestAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean item = (CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            ClassesCourseActivity.start(getActivity(), item.getId(), item.getLeessonId());
        });

        interestEnTagAdapter = new CourseInterestTagAdapter(context, new ArrayList<>());
        interestEnTagAdapter.setTagStyle(2);
        interestEnTagAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CourseAuditionInterestBean.DataBean.DataSubBean item = (CourseAuditionInterestBean.DataBean.DataSubBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            interestEnTagAdapter.selectTab(item.getTab(), item.getId());
            interestEnAdapter.setNewData(item.getVideoBean());
        });
        rv_interest_course_en_tab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_interest_course_en_tab.setAdapter(interestEnTagAdapter);

        interestEnAdapter = new CourseInterestAdapter(context, new ArrayList<>());
        // Same behaviour as the first interest list, but bound to the second section's adapter.
        interestEnAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean item = (CourseAuditionInterestBean.DataBean.DataSubBean.VideoBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            ClassesCourseActivity.start(getActivity(), item.getId(), item.getLeessonId());
        });
        rv_interest_course_en.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_interest_course_en.setAdapter(interestEnAdapter);

        openTagAdapter = new CourseOpenTagAdapter(context, new ArrayList<>());
        openTagAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CourseAuditionOpenBean.DataBean.DataSubBean item = (CourseAuditionOpenBean.DataBean.DataSubBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            openTagAdapter.selectTab(item.getTab(), item.getId());
            openAdapter.setNewData(item.getVideoBean());
        });
        rv_open_course_tab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_open_course_tab.setAdapter(openTagAdapter);

        openAdapter = new CourseOpenAdapter(context, new ArrayList<>());
        // Open-course videos start playback directly. The title and URL travel in a Bundle under
        // PlayVideoActivity's extra keys, so both keys must match what that activity reads.
        openAdapter.setOnItemClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean item = (CourseAuditionOpenBean.DataBean.DataSubBean.VideoBean) adapter.getItem(position);
            if (item == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString(PlayVideoActivity.EXTRA_VIDEO_NAME, item.getTitle());
            bundle.putString(PlayVideoActivity.EXTRA_VIDEO_URL, item.getVideoUrl());
            openActivity(PlayVideoActivity.class, bundle);
        });
        rv_open_course.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rv_open_course.setAdapter(openAdapter);
    }

    @Override
    public void showHomeInfo(HomeInfoBean data) {
        // refreshComplete is called before any other check, so the spinner stops even when the
        // reply carries no data.
        mPtrClassicFrameLayout.refreshComplete();
        if (data.getData() == null) {
            return;
        }
        // An empty icon or nickname leaves the avatar and name as they are instead of blanking
        // them.
        if (!TextUtils.isEmpty(data.getData().getIcon())) {
            ImageLoader.getInstance().loadCircle(iv_avatar, data.getData().getIcon());
        }
        if (!TextUtils.isEmpty(data.getData().getNickName())) {
            tv_name.setText(data.getData().getNickName());
        }
        // The counts are formatted into string resources. tip_2 takes two arguments, start-course
        // count then one-to-one count, so the order must match the placeholders in
        // course_center_tip_2.
        tv_tip_1.setText(getString(R.string.course_center_tip_1, data.getData().getCourseNum()));
        tv_tip_2.setText(getString(R.string.course_center_tip_2, data.getData().getStartCourseNum(), data.getData().getOneToOneNum()));
    }

    @Override
    public void showHomeError(String msg) {
        mPtrClassicFrameLayout.refreshComplete();
    }

    @Override
    public void initView(View view) {
        // Pads the refresh layout below the status bar plus 9 dp. For example, a 72 px status bar
        // at density 3.0 gives about 72 + 27 = 99 px of top padding.
        int statusBarHeight = StatusBarUtil.getStatusBarHeight(activity);
        mPtrClassicFrameLayout.setPadding(0, statusBarHeight + DensityUtil.dip2px(getContext(), 9.0F), 0, 0);
        // The adapters must exist before initPtr posts the auto-refresh, since the reply callbacks
        // call setNewData on them.
        initRecyclerViews();
        initPtr();
        view.findViewById(R.id.bt_go).setOnClickListener(this);
        view.findViewById(R.id.bt_1v1_subscribe).setOnClickListener(this);
        bt_agreement.setOnClickListener(this);
        view.findViewById(R.id.bt_interest_course_all).setOnClickListener(this);
        view.findViewById(R.id.bt_interest_course_en_all).setOnClickListener(this);
        view.findViewById(R.id.bt_open_course_all).setOnClickListener(this);
        updateAgreementText();
    }

    @Override
    public void showRecommend(CourseRecommendBean data) {
        // A null or empty list keeps the current recommendations and shows no message, so a failed
        // or empty refresh does not clear the section.
        if(data.getData() != null && data.getData().size() > 0){
            recommendAdapter.setNewData(data.getData());
        }
    }

    @Override
    public void showRecommendError(String msg) {
        showToast(msg);
    }

    @Override
    public void showAuditionInterest(CourseAuditionInterestBean data) {
        // The reply is a list of sections. Entry 0 fills the first interest block and entry 1
        // fills the second; any further entries are not shown. With an empty list both blocks are
        // hidden, and with one entry only the first block shows.
        if(data == null || data.getData() == null || data.getData().size() <= 0){
            rl_interest_course.setVisibility(View.GONE);
            rl_interest_course_en.setVisibility(View.GONE);
        } else {
            CourseAuditionInterestBean.DataBean dataBean1 = data.getData().get(0);
            rl_interest_course.setVisibility(View.VISIBLE);
            tv_interest_course_tip_1.setText(dataBean1.getTitle());
            tv_interest_course_tip_2.setText(dataBean1.getSubTitle());
            interestTagAdapter.setNewData(data.getData().get(0).getSubBean());
            // When the section has tags, the first tag is preselected and its videos are shown,
            // matching what a tap on it would do. With no tags the video list is cleared, so
            // videos from an earlier refresh do not stay on screen.
            if (data.getData().get(0).getSubBean() != null && data.getData().get(0).getSubBean().size() > 0) {
                interestTagAdapter.selectTab(data.getData().get(0).getSubBean().get(0).getTab(),
                        data.getData().get(0).getSubBean().get(0).getId());
                interestAdapter.setNewData(data.getData().get(0).getSubBean().get(0).getVideoBean());
            } else {
                interestAdapter.setNewData(new ArrayList<>());
            }
            // The second block is hidden again when a later reply has only one section, so it
            // never keeps stale content.
            if(data.getData().size() > 1){
                rl_interest_course_en.setVisibility(View.VISIBLE);
                CourseAuditionInterestBean.DataBean dataBean2 = data.getData().get(1);
                tv_interest_course_en_tip_1.setText(dataBean2.getTitle());
                tv_interest_course_en_tip_2.setText(dataBean2.getSubTitle());
                interestEnTagAdapter.setNewData(data.getData().get(1).getSubBean());
                if (data.getData().get(1).getSubBean() != null && data.getData().get(1).getSubBean().size() > 0) {
                    interestEnTagAdapter.selectTab(data.getData().get(1).getSubBean().get(0).getTab(),
                            data.getData().get(1).getSubBean().get(0).getId());
                    interestEnAdapter.setNewData(data.getData().get(1).getSubBean().get(0).getVideoBean());
                } else {
                    interestEnAdapter.setNewData(new ArrayList<>());
                }
            } else {
                rl_interest_course_en.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showInterestError(String msg) {
        showToast(msg);
    }

    @Override
    public void showAuditionOpen(CourseAuditionOpenBean data) {
        // Unlike the interest reply, this one carries a single section object rather than a list.
        // The block is hidden only when the reply or its data is null; an empty tag list still
        // shows the block, with no videos.
        if(data == null || data.getData() == null){
            rl_open_course.setVisibility(View.GONE);
        } else {
            rl_open_course.setVisibility(View.VISIBLE);
            tv_open_course_tip_1.setText(data.getData().getTitle());
            tv_open_course_tip_2.setText(data.getData().getSubTitle());
            openTagAdapter.setNewData(data.getData().getSubBean());
            // As in the interest sections, the first tag is preselected with its videos, or the
            // list is cleared when there are no tags.
            if (data.getData().getSubBean() != null && data.getData().getSubBean().size() > 0) {
                openTagAdapter.selectTab(data.getData().getSubBean().get(0).getTab(),
                        data.getData().getSubBean().get(0).getId());
                openAdapter.setNewData(data.getData().getSubBean().get(0).getVideoBean());
            } else {
                openAdapter.setNewData(new ArrayList<>());
            }
        }
    }

    @Override
    public void onMoreClick(int position) {
        // The position from the recommend adapter goes out as the tag id, with origin 0. onClick
        // sends origin 1 for both interest sections and 2 for the open section, so
        // AllCourseActivity receives both a tag position and a source value.
        Bundle bundle = new Bundle();
        bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, position);
        bundle.putInt(AllCourseActivity.EXTRA_FROM, 0);
        openActivity(AllCourseActivity.class, bundle);
    }

    /**
     * 刷新协议书下载内容
     */
    public void updateAgreementText(){
        // Checks for null because the button field is cleared on unbind and the context may be
        // absent when the fragment is detached.
        if (bt_agreement != null && context != null) {
            bt_agreement.setText(R.string.course_center_agreement_download);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Only the ids registered in initView reach this method.
        int i = v.getId();
        if (i == R.id.bt_go) {
            // The first two buttons do not open screens. They post SwitchFragmentEvent through
            // EventBus for a subscriber to handle, with different arguments for each button.
            EventBus.getDefault().post(new SwitchFragmentEvent(0, true));
        } else if (i == R.id.bt_1v1_subscribe) {
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        } else if (i == R.id.bt_agreement) {
            // Opens ContractsActivity only after WRITE_EXTERNAL_STORAGE is granted. If the
            // permission is refused, a toast is shown instead.
            if (context != null) {
                PermissionHelper.runOnPermissionGranted(getActivity(), () -> openActivity(ContractsActivity.class),
                        () -> showToast("内存卡存储权限被拒绝，该功能无法正常使用"), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else if(i == R.id.bt_interest_course_all){
            Bundle bundle = new Bundle();
            // Forwards the tag currently selected in this section's strip. Both interest buttons
            // send origin 1, so only the tag position tells them apart.
            bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, interestTagAdapter.getSelectedPosition());
            bundle.putInt(AllCourseActivity.EXTRA_FROM, 1);
            openActivity(AllCourseActivity.class, bundle);
        } else if(i == R.id.bt_interest_course_en_all){
            Bundle bundle = new Bundle();
            bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, interestEnTagAdapter.getSelectedPosition());
            bundle.putInt(AllCourseActivity.EXTRA_FROM, 1);
            openActivity(AllCourseActivity.class, bundle);
        } else if(i == R.id.bt_open_course_all){
            Bundle bundle = new Bundle();
            // The open section sends origin 2 along with its own selected tag position.
            bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, openTagAdapter.getSelectedPosition());
            bundle.putInt(AllCourseActivity.EXTRA_FROM, 2);
            openActivity(AllCourseActivity.class, bundle);
        }
    }
}
