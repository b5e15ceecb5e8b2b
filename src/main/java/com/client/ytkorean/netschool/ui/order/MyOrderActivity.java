/*
 * Shows the user's orders in four swipeable tabs, each an OrderAllFragment, and keeps a badge with
 * the unpaid-order count on the second tab. Each onResume asks the presenter for that count. The
 * result arrives in showNotPayOrderCount, which updates the badge and posts an AddOrderEvent that
 * addRedPoint handles. initViewPager shows the badge from unreadCount if a count was already
 * stored.
 */
package com.client.ytkorean.netschool.ui.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.AddOrderEvent;
import com.client.ytkorean.netschool.module.order.NotPayOrderCountBean;
import com.client.ytkorean.netschool.ui.order.fragment.OrderAllFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseActivity<MyOrderPresenter>
        implements MyOrderContract.View {

    public RelativeLayout headContainer;
    public ImageView ivLeft;
    public TextView tvTitle;
    public CustomSlidingTabLayout mTabView;
    public CustomViewPager mViewPager;
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    /**
     * The titles pair by position with the fragments added in initViewPager, so the fragment built
     * with -1 sits under the first title.
     */
    public String[] tabTitles = new String[]{"全部", "待支付", "已支付", "已关闭"};
    public int initialIndex = 0;
    public int unreadCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public void initView() {
        headContainer = findViewById(R.id.head_container);
        ivLeft = findViewById(R.id.iv_left);
        tvTitle = findViewById(R.id.tv_title);
        mTabView = findViewById(R.id.mTabView);
        mViewPager = findViewById(R.id.mViewPager);
        ivLeft.setOnClickListener(v -> {
            finish();
        });
        // Callers choose the starting tab with the "index" extra; without it the first tab opens.
        initialIndex = getIntent().getIntExtra("index", 0);
        initViewPager();
    }

    public final void initViewPager() {
        fragments.add(OrderAllFragment.newInstance(-1));
        fragments.add(OrderAllFragment.newInstance(0));
        fragments.add(OrderAllFragment.newInstance(1));
        fragments.add(OrderAllFragment.newInstance(3));
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList<MvpBaseFragment>) fragments);
        // A limit equal to the page count keeps all four fragments alive while the user swipes
        // between tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.setAdapter(adapter);
        mViewPager.setPagingEnabled(true);
        mTabView.setViewPager(mViewPager, tabTitles);
        mViewPager.setCurrentItem(initialIndex);
        if (unreadCount > 0) {
            // Index 1 is the second tab. This only fires if a count was stored before the pager
            // was built, since unreadCount starts at 0.
            mTabView.showMsg(1, unreadCount);
        }
    }

    @Override
    public void showNotPayOrderCount(NotPayOrderCountBean notPayOrderCountBean) {
        unreadCount = notPayOrderCountBean.getData();
        // mTabView is null until initView has run, so in that case the count is only stored for
        // initViewPager to show later.
        if (mTabView != null) {
            if (unreadCount > 0) {
                mTabView.showMsg(1, unreadCount);
            } else {
                // A count of zero or less hides the badge.
                mTabView.hideMsg(1);
            }
        }
        EventBus.getDefault().post(new AddOrderEvent(notPayOrderCountBean.getData()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRedPoint(AddOrderEvent event) {
        if (mTabView != null) {
            // Shows the count the event carries as it is, with no zero check and no hiding.
            mTabView.showMsg(1, event.getCount());
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here keeps the badge current each time the screen comes back to the foreground.
        presenter.fetchOrderCount();
    }

    @Override
    public MyOrderPresenter createPresenter() {
        return new MyOrderPresenter(this);
    }
}
