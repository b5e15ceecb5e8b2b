/*
 * Shows a list of recommended course videos in a vertical nested RecyclerView and opens the course
 * screen when a row is tapped. Data enters only through the two-argument constructor, which copies
 * it into videoList. initView later builds the adapter on that list, so the videos must be
 * supplied before the view is created. It has no presenter, and lazyLoad does nothing.
 */
package com.client.ytkorean.netschool.ui.my.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.widgets.NestedRecyclerView;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseSubAdapter;

import java.util.ArrayList;
import java.util.List;

public class RecommendCourseSubFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {
    public NestedRecyclerView rv_recommend_course;
    public RecommendCourseSubAdapter courseAdapter;
    /**
     * Holds the fragment's own copy of the videos; the adapter is built on this same list object,
     * which is why it is created eagerly instead of in initView.
     */
    public List<CourseRecommendBean.DataBean.DataSubBean.VideoBean> videoList = new ArrayList<>();
    /**
     * Passed to the adapter as its course type in initAdapter; stays 0 when the no-argument
     * constructor is used.
     */
    public int viewType;

    /**
     * Leaves videoList empty and viewType 0, so the list shows no rows.
     */
    public RecommendCourseSubFragment() {
    }

    public RecommendCourseSubFragment(List<CourseRecommendBean.DataBean.DataSubBean.VideoBean> videos, int viewType) {
        this.viewType = viewType;
        this.videoList.clear();
        // Copies the elements, so adding to or removing from the caller's list afterwards does not
        // change this list; a null argument makes ArrayList.addAll throw a NullPointerException.
        this.videoList.addAll(videos);
        BaseQuickAdapter courseAdapter = this.courseAdapter;
        if (courseAdapter != null) {
            courseAdapter.setNewData(videos);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend_course_sub;
    }

    @Override
    public void initView(View view) {
        rv_recommend_course = view.findViewById(R.id.rv_recommend_course);
        // Must run after the lookup above, because initAdapter sets the layout manager and adapter
        // on rv_recommend_course.
        initAdapter();
    }

    public final void initAdapter() {
        courseAdapter = new RecommendCourseSubAdapter(requireContext(), videoList);
        // The course type is set before setAdapter, so it is in place before any row is bound.
        courseAdapter.setCourseType(viewType);
        rv_recommend_course.setLayoutManager(new LinearLayoutManager(context));
        courseAdapter.setOnItemClickListener(this);
        rv_recommend_course.setAdapter(courseAdapter);
        courseAdapter.setNewData(videoList);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // BaseQuickAdapter.getItem returns null for a position outside its data, which the check
        // below turns into a no-op.
        CourseRecommendBean.DataBean.DataSubBean.VideoBean item = (CourseRecommendBean.DataBean.DataSubBean.VideoBean) adapter.getItem(position);
        if (item == null) {
            return;
        }
        // Only the video's id and section id are handed to the course screen; the rest of the item
        // is not passed on.
        ClassesCourseActivity.start(getActivity(), item.getId(), item.getSectionId());
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public MvpPresenter createPresenter() {
        // Returning null gives this fragment no presenter; every action is handled locally.
        return null;
    }
}
