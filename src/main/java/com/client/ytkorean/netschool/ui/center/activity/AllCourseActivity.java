/*
 * Shows a screen of course tabs, one tab per tag loaded by the presenter. initView reads the
 * requested tag id and the source type from the launching intent, and initData asks the presenter
 * to load the tags. The presenter answers through showTags or showLoadError. showTags builds one
 * AllCourseSubFragment per tag and binds them to the pager and the tab strip. showTags reads
 * selectedTagId and fromType, so both must be set from the intent before that answer arrives. Any
 * video is released, and the shared MyJzvdStd.isPlaying flag is cleared, whenever the user
 * switches page and when the activity is destroyed.
 */
package com.client.ytkorean.netschool.ui.center.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.videoview.Jzvd;
import com.client.ytkorean.library_base.widgets.videoview.MyJzvdStd;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.center.AllCourseTagBean;
import com.client.ytkorean.netschool.ui.center.contract.AllCourseContract;
import com.client.ytkorean.netschool.ui.center.fragment.AllCourseSubFragment;
import com.client.ytkorean.netschool.ui.center.presenter.AllCoursePresenter;

import java.util.ArrayList;
import java.util.List;

public class AllCourseActivity extends BaseActivity<AllCoursePresenter> implements AllCourseContract.View, View.OnClickListener {

    /**
     * Each key is the prefix followed by the fully qualified class name, so it stays distinct from
     * keys of other screens that use the same prefix.
     */
    public static final String EXTRA_TAG_ID = "TAG_ID_" + AllCourseActivity.class.getName();
    public static final String EXTRA_FROM = "FROM_" + AllCourseActivity.class.getName();
    /**
     * This holds 0 when the extra is absent, because Bundle.getInt defaults to 0. A value of 0
     * then matches only a tag whose id is 0.
     */
    public int selectedTagId = 0;
    /**
     * This value is passed unchanged to every sub-fragment that showTags creates.
     */
    public int fromType = 0;

    public CustomSlidingTabLayout mTabLayout;
    public CustomViewPager mVpBottom;
    public FrameLayout videoRootViewFl;
    public FrameLayout fullScreen;


    /**
     * showTags fills fragments and titles side by side, so index i of each list belongs to the
     * same tag. The pager adapter pairs them by that index.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();

    public List<String> titles = new ArrayList<>();


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_course;
    }

    @Override
    public void initData() {
        presenter.loadCourseTags();
    }

    @Override
    public AllCoursePresenter createPresenter() {
        return new AllCoursePresenter(this);
    }

    @Override
    public void initView() {
        mTabLayout = findViewById(R.id.mTabLayout);
        mVpBottom = findViewById(R.id.mVpBottom);
        videoRootViewFl = findViewById(R.id.videoRootViewFl);
        fullScreen = findViewById(R.id.fullScreen);

        selectedTagId = getIntent().getExtras().getInt(EXTRA_TAG_ID);
        fromType = getIntent().getExtras().getInt(EXTRA_FROM);


        findViewById(R.id.iv_left).setOnClickListener(this);
    }

    @Override
    public void showLoadError(String msg) {
        showToast(msg);
    }

    @Override
    public void showTags(AllCourseTagBean allCourseTagBean) {
        // index of the tab whose id matches the requested tag
        int scLect = 0;
        if (allCourseTagBean != null
                && allCourseTagBean.getData() != null
                && allCourseTagBean.getData().size() > 0) {
            // Example: with tag ids 5, 8 and 12 and selectedTagId 8, scLect becomes 1. If no tag
            // matches, scLect stays 0 and the first tab opens. If several tags match, the last one
            // wins because the loop keeps overwriting scLect.
            for (int i = 0; i < allCourseTagBean.getData().size(); i++) {
                AllCourseTagBean.DataBean bean = allCourseTagBean.getData().get(i);
                if (bean.getId() == selectedTagId) {
                    scLect = i;
                }
                AllCourseSubFragment allCourseFragment = AllCourseSubFragment.newInstance(bean.getId(), fromType);
                fragments.add(allCourseFragment);
                titles.add(bean.getName());
            }
        }

        // The adapter is set even when no tags arrived, which leaves an empty pager. The cast
        // works only because fragments was created as an ArrayList.
        mVpBottom.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments, titles));
        // The current item is set after the adapter, because the pager has no pages before then.
        mVpBottom.setCurrentItem(scLect);
        // One page on each side of the visible page is kept alive.
        mVpBottom.setOffscreenPageLimit(1);
        mVpBottom.setPagingEnabled(true);
        mTabLayout.setViewPager(mVpBottom);
        mVpBottom.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // This stops any video still running on the page being left and clears the shared
                // isPlaying flag to match.
                Jzvd.releaseAllVideos();
                MyJzvdStd.isPlaying = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This is the same cleanup as on a page change, so no video is left running after the
        // screen closes.
        Jzvd.releaseAllVideos();
        MyJzvdStd.isPlaying = false;
    }
}
