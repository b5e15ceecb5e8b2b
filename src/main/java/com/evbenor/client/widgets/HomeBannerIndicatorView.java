/*
 * Keeps the inherited dot indicator in step with an AutoViewPager. The dot count is fixed when the
 * view is bound, and each selected page is reduced modulo that count to a dot index.
 */
package com.evbenor.client.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Dots under the home banner. The banner pages endlessly, so page p shows dot p % count.
 */
public class HomeBannerIndicatorView extends NewSplashIndicatorView {

    public HomeBannerIndicatorView(Context context) {
        super(context);
    }

    public HomeBannerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(AutoViewPager viewPager, final int count) {
        // With no dots there is nothing to show. The early return also avoids the modulo by zero
        // below, which would throw.
        if (count <= 0) {
            setPosition(0, 0);
            return;
        }
        // The indicator is set from the pager's current item before the listener is added, so it
        // is correct before the first page change.
        setPosition(count, viewPager.getCurrentItem() % count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with 3 dots, page 7 lights dot 1.
                setPosition(count, position % count);
            }
        });
    }
}
