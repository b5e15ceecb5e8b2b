/*
 * Shows one course category as a pull-to-refresh list. initView reads the category id from the
 * arguments made by newInstance, then wires the pull handler and the list; the first load is an
 * automatic refresh posted 100 ms later, which asks the presenter for that category's courses.
 * showCourseList flattens the result into a mixed list of course, heading, interest and open-class
 * items for CourseDetailAdapter, and both it and showTypeError end the refresh. Pulling is allowed
 * only while the parent NewCourseCenterFragment, if there is one, reports it is at its top.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.CourseTitleBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.module.my.NewInterestCourseBean;
import com.client.ytkorean.netschool.ui.center.adapter.CourseDetailAdapter;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;
import com.client.ytkorean.netschool.ui.center.presenter.CourseCenterPresenter;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailFragment extends BaseFragment<CourseCenterPresenter> implements CourseCenterContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_detail;
    }

    /**
     * Stores the category id under the "id" key; initView reads it back from the same key.
     */
    public static CourseDetailFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        CourseDetailFragment fragment = new CourseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PtrClassicFrameLayout mPtrFrame;
    public RecyclerView mRecycleView;

    /**
     * The same list instance is handed to the adapter in setupRecyclerView and passed again to
     * setNewData, so showCourseList refills it in place rather than replacing it.
     */
    public List<MultiItemEntity> items = new ArrayList<>();
    public CourseDetailAdapter adapter;

    /**
     * Category id read in initView; every pull refresh loads this id.
     */
    public int courseId;


    public final void setupPtrFrame() {
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling needs the list to allow a pull-down and getParentFragment() to be null or
                // a NewCourseCenterFragment at its top. Any other type from getParentFragment()
                // throws ClassCastException.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecycleView, header)
                        && (getParentFragment() == null || ((NewCourseCenterFragment) getParentFragment()).isTopReached());
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Each pull reloads only this page's courseId. showCourseList and showTypeError
                // both call mPtrFrame.refreshComplete() when a result arrives.
                presenter.loadCategoryCourses(courseId);
            }
        });
        // The first load is an automatic refresh posted 100 ms after setup rather than run at
        // once; the null check skips it if mPtrFrame is null when the delayed action runs.
        mPtrFrame.postDelayed(() -> {
            if (mPtrFrame != null)
                mPtrFrame.autoRefresh();
        }, 100);
    }

    public final void setupRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CourseDetailAdapter(items, this);
        // R.dimen.dp_10 converted to pixels becomes the base spacing of SpacesItemDecoration.
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        //避免重复添加间距
        if (mRecycleView.getItemDecorationCount() == 0)
            mRecycleView.addItemDecoration(new CourseDetailFragment.SpacesItemDecoration(spacingInPixels));
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void initView(View view) {
        // Views are looked up first because both setup methods below use them.
        mPtrFrame = view.findViewById(R.id.mPtrFrame);
        mRecycleView = view.findViewById(R.id.mRecycleView);
        // A bundle without the "id" key yields 0 here.
        courseId = getArguments().getInt("id", 0);
        setupPtrFrame();
        setupRecyclerView();
    }

    @Override
    public void showHomeInfo(HomeInfoBean bean) {

    }

    @Override
    public void showHomeError(String error) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {

    }

    @Override
    public void showProjectTypes(ProjectTypeBean bean) {

    }

    @Override
    public void showTypeError(String error) {
        // refreshComplete lets the pull header close after a failed category load.
        showToast(error);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showAuditionOpen(CourseAuditionOpenBean bean) {

    }

    @Override
    public void showAuditionInterest(CourseAuditionInterestBean bean) {

    }

    @Override
    public void showRecommend(CourseRecommendBean bean) {

    }

    @Override
    public void showRecommendError(String error) {
        showToast(error);
    }

    @Override
    public void showCourseList(CourseListBean bean) {
        // items is cleared even when bean or its data is null, and the adapter is told in both
        // cases, as is mPtrFrame.refreshComplete().
        items.clear();
        // Item order is commodity course, then interest heading and wrapper, then open-class
        // heading and each open course. A section is skipped when its data is null, and a heading
        // is only added together with its section.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().getCommodityCourse() != null)
                items.add(bean.getData().getCommodityCourse());
            if (bean.getData().getInterestCourses() != null) {
                // Interest courses go in as one NewInterestCourseBean wrapping the whole list,
                // while the open courses below are added as one item each.
                items.add(new CourseTitleBean("兴趣课", "随主课赠送，还能自由免费选修"));
                items.add(new NewInterestCourseBean(bean.getData().getInterestCourses()));
            }
            if (bean.getData().getCourseOpens() != null) {
                items.add(new CourseTitleBean("体验公开课", "听听示例老师怎么教"));
                items.addAll(bean.getData().getCourseOpens());
            }
        }
        adapter.setNewData(items);
        mPtrFrame.refreshComplete();
    }

    @Override
    public void showListError(String error) {
        // Unlike showTypeError, this only shows a toast and does not call refreshComplete.
        showToast(error);
    }

    @Override
    public void showInterestError(String error) {
        showToast(error);
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }


    /**
     * Every item gets left and right offsets of spacing and a top of spacing; the first item gets
     * a top of 1.5 times spacing and the last a bottom of 2 times spacing. With spacing 20 the
     * first top is 30, other tops 20, last bottom 40; integer math turns spacing 15 into a first
     * top of 22. A single-item list gets both the first and the last offsets.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = spacing * 3 / 2;
            } else {
                outRect.top = spacing;
            }
            outRect.right = outRect.left = spacing;
            // getAdapter() is read on each call, so the last-item test follows the current item
            // count.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = spacing * 2;
            }
        }
    }


    /**
     * Videos are released only when the fragment becomes hidden; nothing is restarted when it is
     * shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }


}
