/*
 * Shows a swipeable intro of five image pages and leaves for the main screen from the last one. An
 * inline PagerAdapter inflates one page per entry in images and shows the start button only on the
 * final page. The indicator view is attached to the same ViewPager. Tapping start stores 1 under
 * SPLASH_VERSION, then launches MainActivity.
 */
package com.evbenor.client.ui.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.base.presenter.MvpPresenter;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.widgets.SplashIndicatorView;

public class SplashActivity extends BaseActivity {

    public ViewPager mViewPager;
    public SplashIndicatorView mSplashIndicatorView;

    /**
     * One entry per page; its length sets both the page count and which page counts as last.
     */
    public int[] images = {R.drawable.ysdc, R.drawable.ysdc, R.drawable.ysdc, R.drawable.ysdc, R.drawable.ysdc};

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.length;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // attachToRoot is false because the pager adapter must add the view itself, which
                // happens below with container.addView.
                View view = LayoutInflater.from(SplashActivity.this).inflate(R.layout.activity_spalsh_item, container, false);
                ImageView imageView = view.findViewById(R.id.iv_bg);
                imageView.setImageResource(images[position]);
                View tvBegin = view.findViewById(R.id.tv_begin);
                // Only the final index shows the button; with five entries that is index 4.
                if (position == images.length - 1) {
                    tvBegin.setVisibility(View.VISIBLE);
                } else {
                    tvBegin.setVisibility(View.GONE);
                }
                // The listener is set on every page, but a GONE button cannot be tapped, so only
                // the last page responds.
                tvBegin.setOnClickListener(v -> {
                    SharedPreferenceUtil.put(SplashActivity.this, "SPLASH_VERSION", 1);
                    launchActivity(MainActivity.class);
                });
                container.addView(view);
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                // instantiateItem returns the page View itself as its key, so an identity
                // comparison is enough.
                return view == o;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the same View that instantiateItem added and returned.
                container.removeView((View) object);
            }

        });
        mSplashIndicatorView.setViewPager(mViewPager);
    }

    @Override
    public MvpPresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
