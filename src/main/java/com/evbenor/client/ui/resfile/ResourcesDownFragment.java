/*
 * Hosts three child fragments in a view pager under a row of three radio buttons and keeps the two
 * in step in both directions. Checking a button moves the pager to its index (0, 1 or 2) and
 * records a tracking event. A page selection checks the matching button, and the loop ends there
 * because setChecked on an already checked button fires no listener. The checked button is drawn
 * taller and centered, the others shorter and bottom aligned. initView installs the button
 * listeners and then builds the pager; the page held in initialPage is applied shortly afterwards.
 */
package com.evbenor.client.ui.resfile;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.evbenor.client.R;
import com.evbenor.client.base.adapter.MyPagerAdapter;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.base.fragment.MvpBaseFragment;
import com.evbenor.client.ui.resfile.install.PackageFragment;
import com.evbenor.client.ui.resfile.originalvideo.OriginalVideoFragment;
import com.evbenor.client.ui.resfile.videofile.VideoFileFragment;

import java.util.ArrayList;
import java.util.List;

public class ResourcesDownFragment extends BaseFragment<ResourcesDownPresenter> implements ResourcesDownContract.View {

    @BindView(R.id.mTopView)
    public ImageView mTopView;
    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_right)
    public ImageView ivRight;
    @BindView(R.id.mRbtn1)
    public RadioButton mRbtn1;
    @BindView(R.id.mRbtn2)
    public RadioButton mRbtn2;
    @BindView(R.id.mRbtn3)
    public RadioButton mRbtn3;
    @BindView(R.id.mGroup)
    public RadioGroup mGroup;
    @BindView(R.id.mViewPager)
    public CustomViewPager mViewPager;
    @BindView(R.id.head_all)
    public LinearLayout head_all;

    /**
     * Page order here is the tab index: VideoFileFragment, OriginalVideoFragment, PackageFragment.
     * Each setupViewPager call appends three more.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();

    @Override
    public ResourcesDownPresenter createPresenter() {
        return new ResourcesDownPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources_download;
    }

    @Override
    public void initView(View view) {
        StatusBarUtil.setImmersionMode(getActivity());
        // Top margin is the status bar height plus 15dp in pixels, e.g. a 72px bar on a 3x screen
        // gives about 72 + 45 = 117px, keeping the header clear of the status bar.
        RelativeLayout.LayoutParams headLp = (RelativeLayout.LayoutParams) head_all.getLayoutParams();
        headLp.topMargin = StatusBarUtil.getStatusBarHeight(BaseApplication.getAppContext())
                + DensityUtil.dip2px(BaseApplication.getAppContext(), 15);
        tvTitle.setText("资源限免");

        // The three listeners differ only in event name and page index. When one button is checked
        // the RadioGroup unchecks the previous one, so that listener runs with false and shrinks
        // it back to 36dp while the new one grows to 45dp.
        mRbtn1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioGroup.LayoutParams btnLp = (RadioGroup.LayoutParams) mRbtn1.getLayoutParams();
            if (isChecked) {
                trackEvent("ziyuan_gongcheng_tab");
                btnLp.height = DensityUtil.dip2px(getContext(), 45);
                btnLp.gravity = Gravity.CENTER_VERTICAL;
                // smoothScroll false jumps straight to the page without animating.
                mViewPager.setCurrentItem(0, false);
            } else {
                btnLp.height = DensityUtil.dip2px(getContext(), 36);
                btnLp.gravity = Gravity.BOTTOM;
            }
            mRbtn1.setLayoutParams(btnLp);
        });
        mRbtn2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioGroup.LayoutParams btnLp = (RadioGroup.LayoutParams) mRbtn2.getLayoutParams();
            if (isChecked) {
                trackEvent("ziyuan_sucai_tab");
                btnLp.height = DensityUtil.dip2px(getContext(), 45);
                btnLp.gravity = Gravity.CENTER_VERTICAL;
                mViewPager.setCurrentItem(1, false);
            } else {
                btnLp.height = DensityUtil.dip2px(getContext(), 36);
                btnLp.gravity = Gravity.BOTTOM;
            }
            mRbtn2.setLayoutParams(btnLp);
        });
        mRbtn3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioGroup.LayoutParams btnLp = (RadioGroup.LayoutParams) mRbtn3.getLayoutParams();
            if (isChecked) {
                trackEvent("ziyuan_anzhuangbao_lingqu");
                btnLp.height = DensityUtil.dip2px(getContext(), 45);
                btnLp.gravity = Gravity.CENTER_VERTICAL;
                mViewPager.setCurrentItem(2, false);
            } else {
                btnLp.height = DensityUtil.dip2px(getContext(), 36);
                btnLp.gravity = Gravity.BOTTOM;
            }
            mRbtn3.setLayoutParams(btnLp);
        });

        setupViewPager();
    }

    @Override
    public void initData() {

    }

    public final void setupViewPager() {
        fragments.add(VideoFileFragment.newInstance());
        fragments.add(OriginalVideoFragment.newInstance(1));
        fragments.add(PackageFragment.newInstance(2));

        // The cast holds because fragments is created as an ArrayList.
        mViewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), (ArrayList<MvpBaseFragment>) fragments));
        mViewPager.setPagingEnabled(false);
        // With three pages, a limit of 2 keeps all three pages attached whichever one is current.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0 to 2 match no case and leave the buttons as they are.
                switch (position) {
                    case 0:
                        mRbtn1.setChecked(true);
                        break;
                    case 1:
                        mRbtn2.setChecked(true);
                        break;
                    case 2:
                        mRbtn3.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // initialPage is read when this runs, about 200ms later, so a value assigned by then
        // decides the opening page; if it is never set, it is 0.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(initialPage, false);
            }
        }, 200);
    }

    /**
     * Page index, 0 to 2, to open after setup; it is applied by the delayed call in
     * setupViewPager.
     */
    public int initialPage;
}
