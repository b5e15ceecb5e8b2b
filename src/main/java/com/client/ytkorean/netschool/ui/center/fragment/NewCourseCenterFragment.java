/*
 * Hosts the course center: a header with the user's avatar, name and course counts, and a tabbed
 * pager holding one CourseDetailFragment per project type. lazyLoad calls the presenter's
 * loadHomeInfo and loadExclusiveCourses; showHomeInfo fills the header and showProjectTypes builds
 * the pages and tab titles. Child pages call isTopReached so they only start a pull refresh when
 * the sticky scroll layout is at its top. Buttons post SwitchFragmentEvent over EventBus or open
 * activities, and the agreement button's label and action both depend on Constants.User.payment.
 */
package com.client.ytkorean.netschool.ui.center.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.StickyNestedScrollLayout;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.module.center.CourseAuditionInterestBean;
import com.client.ytkorean.netschool.module.center.CourseAuditionOpenBean;
import com.client.ytkorean.netschool.module.center.CourseRecommendBean;
import com.client.ytkorean.netschool.module.center.HomeInfoBean;
import com.client.ytkorean.netschool.module.exclusive.ProjectTypeBean;
import com.client.ytkorean.netschool.module.my.CourseListBean;
import com.client.ytkorean.netschool.ui.center.activity.AllCourseActivity;
import com.client.ytkorean.netschool.ui.center.contract.CourseCenterContract;
import com.client.ytkorean.netschool.ui.center.presenter.CourseCenterPresenter;
import com.client.ytkorean.netschool.ui.my.adapter.RecommendCourseAdapter;
import com.client.ytkorean.netschool.ui.order.MyOrderActivity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewCourseCenterFragment extends BaseFragment<CourseCenterPresenter> implements CourseCenterContract.View, View.OnClickListener, RecommendCourseAdapter.OnRecommendCourseButtonClickListener {


    public static NewCourseCenterFragment newInstance() {
        return new NewCourseCenterFragment();
    }

    /**
     * These view fields are filled by the NewCourseCenterFragment_ViewBinding constructor and set
     * back to null by its unbind.
     */
    public RoundedImageView ivAvatar;

    public TextView tvName;

    public TextView tvTip1;

    public TextView tvTip2;

    public TextView btGo;

    public RelativeLayout llTopLeft;

    public TextView bt1v1Subscribe;

    public TextView btAgreement;

    public RelativeLayout rlRoot;

    public CustomSlidingTabLayout mTableLayout;

    public CustomViewPager mViewPager;

    public StickyNestedScrollLayout mStickyNestedScrollLayout;

    /**
     * setupPages fills fragments and titles at matching indexes, so titles[i] is the tab text for
     * the page at position i.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public String[] titles;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_center_new;
    }

    @Override
    public void showHomeInfo(HomeInfoBean bean) {
        // Nothing changes when data is null; an empty icon or nickname leaves the current avatar
        // or name, while both tip lines are always reformatted from the counts.
        if (bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getIcon()))
                ImageLoader.getInstance().loadCircle(ivAvatar, bean.getData().getIcon());
            if (!TextUtils.isEmpty(bean.getData().getNickName()))
                tvName.setText(bean.getData().getNickName());
            tvTip1.setText(getString(R.string.course_center_tip_1, bean.getData().getCourseNum()));
            tvTip2.setText(getString(R.string.course_center_tip_2, bean.getData().getStartCourseNum(), bean.getData().getOneToOneNum()));
        }
    }

    @Override
    public void showHomeError(String error) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {

    }

    @Override
    public void showProjectTypes(ProjectTypeBean bean) {
        if (bean != null && bean.getData() != null)
            setupPages(bean);
    }

    public final void setupPages(ProjectTypeBean bean) {
        // Each entry's eduProject gives one page's category id and its tab title; three entries
        // give three CourseDetailFragments and titles[0] to titles[2].
        titles = new String[bean.getData().size()];
        for (int i = 0; i < bean.getData().size(); i++) {
            fragments.add(CourseDetailFragment.newInstance(bean.getData().get(i).getEduProject().getId()));
            titles[i] = bean.getData().get(i).getEduProject().getName();
        }
        // With no entries no adapter is set, so the pager and tabs stay empty.
        if (fragments.size() > 0) {
            MyPagerAdapter pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), (ArrayList) fragments);
            // An offscreen limit equal to the page count keeps every page attached rather than
            // destroying distant ones.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mViewPager.setAdapter(pagerAdapter);
            mViewPager.setPagingEnabled(true);
            mTableLayout.setViewPager(mViewPager, titles);
        }
    }

    @Override
    public void showTypeError(String error) {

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

    }

    @Override
    public void showListError(String error) {
        showToast(error);
    }

    @Override
    public void showInterestError(String error) {
        showToast(error);
    }

    @Override
    public void initView(View view) {
        // bt_go and bt_1v1_subscribe are looked up here, but btAgreement uses the bound field, so
        // binding must already have run when initView is called.
        view.findViewById(R.id.bt_go).setOnClickListener(this);
        view.findViewById(R.id.bt_1v1_subscribe).setOnClickListener(this);
        btAgreement.setOnClickListener(this);
        updateAgreementButton();
    }

    @Override
    public void lazyLoad() {
        loadData();
    }

    @Override
    public CourseCenterPresenter createPresenter() {
        return new CourseCenterPresenter(this);
    }

    /**
     * Returns true when the sticky layout is null, so child pages then allow a pull whenever their
     * own list can be pulled down.
     */
    public boolean isTopReached() {
        if (mStickyNestedScrollLayout != null) {
            return mStickyNestedScrollLayout.isAtTop();
        }
        return true;
    }

    /**
     * Two separate requests: home info drives the header, the exclusive course types drive the
     * pages.
     */
    public void loadData() {
        presenter.loadHomeInfo();
        presenter.loadExclusiveCourses();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Jzvd.releaseAllVideos();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Videos are released both when the fragment is hidden and when its view is destroyed.
        Jzvd.releaseAllVideos();
    }


    @Override
    public void onClick(View view) {
        int vId = view.getId();
        // bt_go posts SwitchFragmentEvent(0, true) and bt_1v1_subscribe posts
        // SwitchFragmentEvent(1); what they switch to is left to the event's subscribers.
        if (vId == R.id.bt_go) {
            EventBus.getDefault().post(new SwitchFragmentEvent(0, true));
        } else if (vId == R.id.bt_1v1_subscribe) {
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        } else if (vId == R.id.bt_agreement) {
            // The else belongs to the payment test: with a null context nothing happens, payment 1
            // opens MyOrderActivity, and any other value posts SwitchFragmentEvent(0, false,
            // true).
            if (context != null)
                if (Constants.User.payment == 1)
                    openActivity(MyOrderActivity.class);
                else
                    EventBus.getDefault().post(new SwitchFragmentEvent(0, false, true));
        }
    }

    /**
     * Opens AllCourseActivity with the clicked tag id and EXTRA_FROM set to 0.
     */
    @Override
    public void onMoreClick(int tagId) {
        Bundle bundle = new Bundle();
        bundle.putInt(AllCourseActivity.EXTRA_TAG_ID, tagId);
        bundle.putInt(AllCourseActivity.EXTRA_FROM, 0);
        openActivity(AllCourseActivity.class, bundle);
    }

    /**
     * Uses the same payment == 1 test as onClick, so the label matches the action; here it only
     * runs from initView, so a later payment change does not relabel the button.
     */
    public void updateAgreementButton() {
        if (btAgreement != null && context != null) {
            if (Constants.User.payment == 1) {
                btAgreement.setText(R.string.my_order);
            } else {
                btAgreement.setText(R.string.course_center_agreement_download);
            }
        }
    }
}
