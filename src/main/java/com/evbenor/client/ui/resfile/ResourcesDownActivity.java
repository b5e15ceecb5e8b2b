/*
 * Hosts three fragment pages under three radio buttons: a video file page, an original video page
 * and a package page. When a button becomes checked, it logs an event, grows to 45dp and centres
 * vertically, and switches the pager without animation. When it becomes unchecked, it shrinks to
 * 36dp and aligns to the bottom. The pager's page listener checks the matching button, so button
 * and page stay in step. The starting page comes from the "select" intent extra and is applied 200
 * ms after the pager gets its adapter.
 */
package com.evbenor.client.ui.resfile;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.base.adapter.MyPagerAdapter;
import com.evbenor.client.base.fragment.MvpBaseFragment;
import com.evbenor.client.ui.resfile.install.PackageFragment;
import com.evbenor.client.ui.resfile.originalvideo.OriginalVideoFragment;
import com.evbenor.client.ui.resfile.videofile.VideoFileFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源限免下载
 **/
public class ResourcesDownActivity extends BaseActivity<ResourcesDownPresenter>
        implements ResourcesDownContract.View {

    public ImageView mTopView;
    public ImageView ivLeft;
    public TextView tvTitle;
    public ImageView ivRight;
    public RadioButton mRbtn1;
    public RadioButton mRbtn2;
    public RadioButton mRbtn3;
    public RadioGroup mGroup;
    public CustomViewPager mViewPager;

    /**
     * The list order is the page index: 0, 1 and 2 match mRbtn1, mRbtn2, mRbtn3 and the cases in
     * onPageSelected.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    /**
     * Page to open first, read from the "select" extra. Out-of-range values are clamped by
     * ViewPager.setCurrentItem.
     */
    public int selectIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public ResourcesDownPresenter createPresenter() {
        return new ResourcesDownPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_resources_download;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtil.setImmersionMode(getActivity());
        // The default of 0 opens the first page when the extra is absent.
        selectIndex = getIntent().getIntExtra("select", 0);
        tvTitle.setText("资源限免");
        ivLeft.setOnClickListener(view -> finish());
        // The three listeners differ only in their event name and page index. Changing one layout
        // size means changing all three.
        mRbtn1.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRbtn1.getLayoutParams();
            if (isCheck) {
                trackEvent("ziyuan_gongcheng_tab");
                params.height = DensityUtil.dip2px(getActivity(), 45.0F);
                params.gravity = Gravity.CENTER_VERTICAL;
                // Passing false switches pages without a smooth scroll. onPageSelected then calls
                // setChecked(true) on this already-checked button, which fires no listener again,
                // so the loop stops.
                mViewPager.setCurrentItem(0, false);
            } else {
                // The 36dp and bottom gravity apply when the button loses its check.
                params.height = DensityUtil.dip2px(getActivity(), 36.0F);
                params.gravity = Gravity.BOTTOM;
            }
            mRbtn1.setLayoutParams(params);
        });
        mRbtn2.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRbtn2.getLayoutParams();
            if (isCheck) {
                trackEvent("ziyuan_sucai_tab");
                params.height = DensityUtil.dip2px(getActivity(), 45.0F);
                params.gravity = Gravity.CENTER_VERTICAL;
                mViewPager.setCurrentItem(1, false);
            } else {
                params.height = DensityUtil.dip2px(getActivity(), 36.0F);
                params.gravity = Gravity.BOTTOM;
            }
            mRbtn2.setLayoutParams(params);
        });
        mRbtn3.setOnCheckedChangeListener((compoundButton, isCheck) -> {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRbtn3.getLayoutParams();
            if (isCheck) {
                trackEvent("ziyuan_anzhuangbao_lingqu");
                params.height = DensityUtil.dip2px(getActivity(), 45.0F);
                params.gravity = Gravity.CENTER_VERTICAL;
                mViewPager.setCurrentItem(2, false);
            } else {
                params.height = DensityUtil.dip2px(getActivity(), 36.0F);
                params.gravity = Gravity.BOTTOM;
            }
            mRbtn3.setLayoutParams(params);
        });
        initFragments();
    }

    /**
     * 初始化fragments
     */
    public final void initFragments() {
        fragments.add(VideoFileFragment.newInstance());
        fragments.add(OriginalVideoFragment.newInstance(1));
        fragments.add(PackageFragment.newInstance(2));
        // The raw cast works only because fragments is created as an ArrayList. A different List
        // type here would throw ClassCastException.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments));
        // The pager's paging flag is turned off. Page changes in this class come from
        // setCurrentItem calls.
        mViewPager.setPagingEnabled(false);
        // With three pages, a limit of 2 keeps every fragment alive whichever page is shown, so
        // switching tabs does not recreate any of them.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions other than 0 to 2 match no case and check nothing.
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
        // selectIndex is applied on the pager's queue 200 ms later, not immediately. For example,
        // with "select" equal to 2 the pager moves to page 2, and onPageSelected(2) checks mRbtn3.
        mViewPager.postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(selectIndex, false);
            }
        }, 200);
    }
}
