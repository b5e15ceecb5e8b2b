/*
 * Builds a horizontally scrolling strip of tabs, one per ViewPager page, and keeps it in step with
 * the pager both ways. setViewPager rebuilds the tabs and registers the strip as the pager's page
 * listener. A tab tap moves the pager, and onPageSelected then updates currentTab, restyles the
 * titles and scrolls the chosen tab toward the middle. currentTab is the shared state read by
 * updateTabStyles, onDraw and the tap handler. Each tab is a FrameLayout whose child 0 is the
 * title and child 1 the badge, an order the two view accessors depend on.
 */
package com.client.ytkorean.library_base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * A scrolling tab strip bound to a ViewPager: one title per page (given, or the adapter's page
 * titles), an indicator under the selected tab and a red count badge per tab.
 */
public class CustomSlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Holds one FrameLayout per tab in page order, so a tab's index here equals its page position.
     */
    public final LinearLayout tabsContainer;
    public final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ViewPager viewPager;
    public OnTabSelectListener listener;
    /**
     * Index of the selected tab, also used to pick the tab the indicator is drawn under.
     */
    public int currentTab;
    public int indicatorColor = Color.parseColor("#ff4c6a");
    public int textSelectColor = Color.parseColor("#333333");
    public int textUnselectColor = Color.parseColor("#999999");
    /** Selected title drawn larger, so the strip reads as a gradient of sizes. */
    public boolean gradient;
    public boolean snapOnTabClick;
    public final float density;

    public CustomSlidingTabLayout(Context context) {
        this(context, null);
    }

    public CustomSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        // Stretches the container to at least the strip's width when the tabs are too few to fill
        // it.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Clears the view group's no-draw flag so onDraw runs and the indicator appears.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the count is 0, so the strip ends up with no tabs but still listens to
        // the pager.
        int count = adapter == null ? 0 : adapter.getCount();
        String[] titles = new String[count];
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            titles[i] = title == null ? "" : title.toString();
        }
        setViewPager(pager, titles);
    }

    public void setViewPager(ViewPager pager, String[] titles) {
        // Unhooks the previous pager so it no longer drives this strip; passing the same pager
        // again is removed and re-added, never registered twice.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            addTab(i, titles[i]);
        }
        // Read after the tabs exist; if the pager's item has no matching tab, nothing is styled as
        // selected and onDraw skips the indicator.
        currentTab = pager.getCurrentItem();
        updateTabStyles();
    }

    public void addTab(int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        // 12dp on each side, for example 24px at density 2.
        int pad = (int) (12 * density);
        tab.setPadding(pad, 0, pad, 0);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        tab.addView(titleView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        TextView badge = new TextView(getContext());
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setBackgroundColor(Color.RED);
        badge.setGravity(Gravity.CENTER);
        badge.setVisibility(View.GONE);
        tab.addView(badge, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // position is captured per tab. Tapping the selected tab only reports a reselect; any
        // other tab moves the pager, whose onPageSelected callback updates currentTab before the
        // listener hears onTabSelect.
        tab.setOnClickListener(v -> {
            if (currentTab == position) {
                if (listener != null) listener.onTabReselect(position);
            } else {
                // When snapOnTabClick is true the pager jumps without the slide animation.
                viewPager.setCurrentItem(position, !snapOnTabClick);
                if (listener != null) listener.onTabSelect(position);
            }
        });
        tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public TextView getTitleView(int position) {
        // position must be within the tab count; showMsg and hideMsg check this before calling.
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(0);
    }

    public TextView getBadgeView(int position) {
        return (TextView) ((FrameLayout) tabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the count as a badge on the tab. */
    public void showMsg(int position, int count) {
        if (position < 0 || position >= tabsContainer.getChildCount()) return;
        TextView badge = getBadgeView(position);
        // Counts above 99 are capped in the text: 120 shows 99+, 5 shows 5, and 0 still shows a
        // visible 0.
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
        badge.setVisibility(View.VISIBLE);
    }

    public void hideMsg(int position) {
        if (position < 0 || position >= tabsContainer.getChildCount()) return;
        getBadgeView(position).setVisibility(View.GONE);
    }

    public void setCurrentTab(int position) {
        // Set before moving the pager so the styles are right even with no pager; the pager's
        // onPageSelected then sets the same value again. No select listener is called from here.
        currentTab = position;
        if (viewPager != null) {
            viewPager.setCurrentItem(position, !snapOnTabClick);
        }
        updateTabStyles();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        // Only onDraw reads this color, so a redraw is enough and the titles are left alone.
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        updateTabStyles();
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        updateTabStyles();
    }

    public void setSnapOnTabClick(boolean snap) {
        snapOnTabClick = snap;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        updateTabStyles();
    }

    /** Dark titles on a light page (lightPage true) or white titles on a dark one. */
    public void updateTabStyle(int position, boolean lightPage) {
        // Overwrites both title colors, so values set earlier through setTextSelectColor or
        // setTextUnselectColor are lost.
        textSelectColor = lightPage ? Color.parseColor("#333333") : Color.WHITE;
        textUnselectColor = lightPage ? Color.parseColor("#999999") : Color.parseColor("#b3ffffff");
        currentTab = position;
        updateTabStyles();
    }

    public void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView title = getTitleView(i);
            boolean selected = i == currentTab;
            title.setTextColor(selected ? textSelectColor : textUnselectColor);
            // Only when gradient is on does the selected title grow to 18sp; all other titles stay
            // at 15sp.
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, gradient && selected ? 18 : 15);
            title.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getChildAt gives null for an index out of range, such as when there are no tabs, so
        // nothing is drawn.
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) return;
        float width = 16 * density;
        float height = 3 * density;
        // The bar is 16dp wide and 3dp tall, centred under the tab at the strip's bottom edge. At
        // density 3, a tab with left 300 and width 200 gives a centre of 400 and a bar from 376 to
        // 424. Tab coordinates are in the scrolled content, so the bar moves with the tabs.
        float centerX = tab.getLeft() + tab.getWidth() / 2f;
        indicatorPaint.setColor(indicatorColor);
        canvas.drawRect(centerX - width / 2, getHeight() - height, centerX + width / 2, getHeight(), indicatorPaint);
    }

    /**
     * Drag progress is ignored: the indicator and styles change only once a page is selected.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentTab = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle of the strip, never before the start. With a
            // strip 1000 wide and a tab at left 900 with width 200, it scrolls to 900 - 400 = 500.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
