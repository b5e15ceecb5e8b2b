/*
 * Hosts the saved-items screen as two swipeable pages under a tab strip. Page 0 is a
 * UserCollectFragment of type 2 (tutorials) and page 1 is one of type 1 (short videos). initData
 * builds the pages, links the pager to the tab strip and sends a tracking event when a tab is
 * selected. A new intent reaching a running instance switches to page 1. The contract callbacks
 * are empty here, because the fragments do the loading and list work.
 */
package com.evbenor.client.ui.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.base.adapter.MyPagerAdapter;
import com.evbenor.client.base.fragment.MvpBaseFragment;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.client.ytkorean.library_base.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description： 我的收藏
 */
public class UserCollectActivity extends BaseActivity<UserCollectPresenter> implements UserCollectContract.View {

    public CustomSlidingTabLayout mTabLayout;
    public ImageView ivLeft;
    public CustomViewPager mViewPager;
    /**
     * Page order here is tab order, so indices 0 and 1 are what onTabSelect and onNewIntent refer
     * to.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    /**
     * Tab shown first; it stays 0 because nothing here changes it.
     */
    public int currentTab = 0;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // Needs ivLeft, mViewPager and mTabLayout already bound by ButterKnife.bind in onCreate,
        // or these calls throw NullPointerException.
        ivLeft.setOnClickListener(v -> finish());
        fragments.add(UserCollectFragment.newInstance(2));
        fragments.add(UserCollectFragment.newInstance(1));
        // The pager must have its adapter before setViewPager links the tab strip, which takes its
        // titles from the collect_tab string array.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments));
        mViewPager.setPagingEnabled(true);
        mTabLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.collect_tab));
        mTabLayout.setCurrentTab(currentTab);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Position 0 is the tutorial page and 1 is the short-video page. Other positions
                // send no event, and neither does onTabReselect.
                switch (position){
                    case 0:
                        trackEvent("shoucang_jiaocheng");
                        break;
                    case 1:
                        trackEvent("shoucang_shipin");
                        break;
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onShortVideoList(ShotVideoBean bean) {

    }

    @Override
    public void onLikeResult(LikeResultBean bean) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The guard covers an intent that arrives before the views are bound; otherwise the
        // short-video page (index 1) is selected.
        if (mTabLayout != null)
            mTabLayout.setCurrentTab(1);
    }

    @Override
    public void onError(String text) {

    }

    @Override
    public void onTutorialList(TutorialVideoListBean data) {

    }

    @Override
    public void onCancelResult(BaseData data) {

    }

    @Override
    public UserCollectPresenter createPresenter() {
        return new UserCollectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_collect;
    }

}
