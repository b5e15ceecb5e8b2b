/*
 * Hooks the inherited page dots to a ViewPager: the page count is read once, when setViewPager is
 * called, and each page selection then moves the marked dot.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Page dots that follow a ViewPager: one per page of its adapter, the shown page marked.
 */
public class SplashIndicatorView extends NewSplashIndicatorView {

    public SplashIndicatorView(Context context) {
        super(context);
    }

    public SplashIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(final ViewPager viewPager) {
        // A pager without an adapter gives no dots, and a later change in the adapter's count is
        // not picked up; each call also adds another listener.
        final int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        setPosition(count, viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setPosition(count, position);
            }
        });
    }
}
