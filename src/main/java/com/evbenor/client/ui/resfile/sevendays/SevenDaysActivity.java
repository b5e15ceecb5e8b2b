/*
 * Hosts three SevenDayStepFragment pages, pr, ae and c4d, in a view pager, with three radio
 * buttons acting as tabs. onCreate binds the views through ButterKnife after the base class's
 * onCreate, and initData sets the title and back button, installs one listener per button and then
 * builds the pages. A checked button logs an event, grows to 45 dp, centres vertically and
 * switches the pager without animation, while an unchecked button shrinks to 36 dp and moves to
 * the bottom. Swiping the pager checks the matching button, which keeps tabs and pages in step.
 * Each page loads and shows its own data.
 */
package com.evbenor.client.ui.resfile.sevendays;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.evbenor.client.module.resfile.SevenDayBean;

import java.util.ArrayList;
import java.util.List;

/**
 * alias：7天基础速成
 */
public class SevenDaysActivity extends BaseActivity<SevenDaysPresenter> implements SevenDaysContract.View {

    public ImageView mTopView;
    public ImageView ivLeft;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public RadioButton mRbtn1;
    public RadioButton mRbtn2;
    public RadioButton mRbtn3;
    public RadioGroup mGroup;
    public CustomViewPager mViewPager;
    /**
     * Page positions must match the indices the radio listeners and onPageSelected use: 0 is pr, 1
     * is ae, 2 is c4d.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public SevenDaysPresenter createPresenter() {
        return new SevenDaysPresenter(this);
    }

    @Override

    public int getLayoutId() {
        return R.layout.activity_seven_days;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        StatusBarUtil.setImmersionMode(getActivity());

        tvTitle.setText("7天0基础速成");
        ivLeft.setOnClickListener(v -> finish());

        // The cast needs each button to sit directly in a RadioGroup; the listener fires both on
        // checking and on unchecking, so a change of selection resizes both the old and the new
        // button.
        mRbtn1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRbtn1.getLayoutParams();
            if (isChecked) {
                trackEvent("7tian_pr_tab");
                params.height = DensityUtil.dip2px(getActivity(), 45);
                params.gravity = Gravity.CENTER_VERTICAL;
                // Jumping to page 0 triggers onPageSelected, which checks mRbtn1 again; it is
                // already checked, so setChecked changes nothing and this listener does not fire a
                // second time.
                mViewPager.setCurrentItem(0, false);
            } else {
                params.height = DensityUtil.dip2px(getActivity(), 36);
                params.gravity = Gravity.BOTTOM;
            }
            mRbtn1.setLayoutParams(params);
        });

        mRbtn2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRbtn2.getLayoutParams();
            if (isChecked) {
                trackEvent("7tian_ae_tab");
                params.height = DensityUtil.dip2px(getActivity(), 45);
                params.gravity = Gravity.CENTER_VERTICAL;

                // Same loop guard as the first button: onPageSelected for page 1 re-checks an
                // already checked mRbtn2.
                mViewPager.setCurrentItem(1, false);
            } else {
                params.height = DensityUtil.dip2px(getActivity(), 36);
                params.gravity = Gravity.BOTTOM;
            }
            mRbtn2.setLayoutParams(params);
        });

        mRbtn3.setOnCheckedChangeListener((buttonView, isChecked) -> {
            RadioGroup.LayoutParams params = (RadioGroup.LayoutParams) mRbtn3.getLayoutParams();
            if (isChecked) {
                trackEvent("7tian_c4d_tab");
                params.height = DensityUtil.dip2px(getActivity(), 45);
                params.gravity = Gravity.CENTER_VERTICAL;

                // Same loop guard for page 2 and mRbtn3.
                mViewPager.setCurrentItem(2, false);
            } else {
                params.height = DensityUtil.dip2px(getActivity(), 36);
                params.gravity = Gravity.BOTTOM;

            }
            mRbtn3.setLayoutParams(params);
        });

        initFragments();
    }

    public final void initFragments() {
        fragments.add(SevenDayStepFragment.newInstance("pr"));
        fragments.add(SevenDayStepFragment.newInstance("ae"));
        fragments.add(SevenDayStepFragment.newInstance("c4d"));
        // The raw ArrayList cast holds because fragments is created as an ArrayList.
        mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments));
        mViewPager.setPagingEnabled(true);
        // With a limit of 2, every page stays within reach of any other; from page 0, pages 1 and
        // 2 are one and two steps away, so all three stay created.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three pages only positions 0 to 2 occur, so the switch needs no default
                // case.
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
    }

    /**
     * Left empty, because each page has its own presenter that delivers data to that page.
     */
    @Override
    public void showData(SevenDayBean sevenDayBean) {

    }

    @Override
    public void showError(String error) {

    }

}
