/*
 * Shows a tabbed pager with one content page per course project. On its first lazy load the
 * fragment asks the presenter for project types, and a successful reply comes back through
 * showProjectType. That call rebuilds the tabs: one ExclusiveCourseContentFragment per entry,
 * titled with that entry's project name, then it attaches a fresh pager adapter and the tab strip.
 * initView has to run before any reply arrives, because setupTabs uses the pager and tab views
 * found there. Any error message is shown as a toast.
 */
package com.client.ytkorean.netschool.ui.ExclusiveCourse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.exclusive.TeachersListBean;

import java.util.ArrayList;
import java.util.List;

public class ExclusiveCourseFragment extends BaseFragment<ExclusiveCoursePresenter>
        implements ExclusiveCourseContract.View {

    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public List<String> titles = new ArrayList<>();
    public CustomViewPager mViewPager;
    public CustomSlidingTabLayout mTabView;
    public TextView tv_title;

    public static ExclusiveCourseFragment newInstance() {
        return new ExclusiveCourseFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exclusive_course;
    }

    @Override
    public void initView(View view) {
        tv_title = view.findViewById(R.id.tv_title);
        mViewPager = view.findViewById(R.id.mViewPager);
        mTabView = view.findViewById(R.id.mTabView);
        // 动态设置标题上边距，适配状态栏
        int height = StatusBarUtil.getStatusBarHeight(activity);
        // The cast below needs the title's parent to be a LinearLayout. The top margin becomes the
        // status bar height plus 15dp.
        ViewGroup.LayoutParams params = tv_title.getLayoutParams();
        ((LinearLayout.LayoutParams) params).topMargin = height + DensityUtil.dip2px(getContext(), 15.0F);
    }

    @Override
    public void lazyLoad() {
        // The reply is asynchronous and reaches showProjectType or showError through the
        // presenter.
        presenter.requestProjectTypes();
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void showTeachers(TeachersListBean data) {

    }

    @Override
    public void showProjectType(ProjectTypeBean data) {
        setupTabs(data);
    }

    /**
     * fragments and titles are filled in the same loop, so position i in one matches position i in
     * the other. An empty data list gives a pager with no pages.
     */
    public final void setupTabs(ProjectTypeBean data) {
        // Clearing both lists first means a repeated response replaces the tabs instead of
        // appending to them.
        fragments.clear();
        titles.clear();
        for (int i = 0; i < data.getData().size(); i++) {
            ExclusiveCourseContentFragment navCourseFragment = ExclusiveCourseContentFragment.newInstance(data.getData().get(i));
            fragments.add(navCourseFragment);
            titles.add(data.getData().get(i).getEduProject().getName());
        }
        // ViewPager 预加载
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setPagingEnabled(true);
        // The cast holds because fragments is created as an ArrayList. A new adapter is built on
        // every call, so the pages always match the latest response.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), (ArrayList<MvpBaseFragment>) fragments, titles));
        mTabView.setViewPager(mViewPager);
    }

    @Override
    public ExclusiveCoursePresenter createPresenter() {
        return new ExclusiveCoursePresenter(this);
    }
}
