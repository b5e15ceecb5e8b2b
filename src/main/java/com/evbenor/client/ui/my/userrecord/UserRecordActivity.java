/*
 * Shows the user's recordings in a paged list with pull-to-refresh and load-more. A refresh resets
 * page to 1 and requests 20 records. Each non-empty reply replaces the rows on page 1, or appends
 * them on later pages, and advances page; an empty reply sets noMoreData so scrolling stops
 * requesting. Tapping share stores the row's position in clickedPosition. A DelRecordEvent from
 * EventBus then asks the presenter to delete, and onDeleteSuccess removes the row at that stored
 * position. The EventBus registration made in onCreate is undone in onDestroy.
 */
package com.evbenor.client.ui.my.userrecord;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.constants.Constants;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.event.DelRecordEvent;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.UserRecordBean;
import com.evbenor.client.net.HttpUrl;
import com.evbenor.client.utils.ShowPopWinowUtil;
import com.evbenor.client.widgets.LoadMoreRecyclerOnScrollListener;
import com.evbenor.client.widgets.MyCustomHeader;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

public class UserRecordActivity extends BaseActivity<UserRecordPresenter> implements UserRecordConstract.View, ItemClickListener {

    public ImageView ivLeft;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public LinearLayout headAll;
    public RecyclerView rvRecord;
    public ImageView ivEmpty;
    public PtrClassicFrameLayout ptrframe;

    public UserRecordAdapter adapter;
    /**
     * Next page to request, counted from 1; it advances only after a non-empty page arrives.
     */
    public int page = 1;
    /**
     * Set once a page comes back empty; only a refresh clears it.
     */
    public boolean noMoreData = false;
    /**
     * Stays -1 until a share icon is tapped; onDeleteSuccess removes the row at this index.
     */
    public int clickedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_userrecord;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // delMyRecord receives delete events only while this registration lasts.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("我的作品");
        rvRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserRecordAdapter(this);
        rvRecord.setAdapter(adapter);
        rvRecord.addOnScrollListener(new LoadMoreRecyclerOnScrollListener() {

            @Override
            public void onLoadMore() {
                if (!noMoreData) {
                    // Requests the current page of 20; page advances only in onRecordsLoaded.
                    presenter.loadUserRecords(20, page);
                }
            }
        });
        initPullToRefresh();
    }

    public final void initPullToRefresh() {

        // Resistance and the ratio set how far the header must be pulled, relative to its height,
        // before a release refreshes; horizontal drags never start a pull.
        ptrframe.setResistance(1.7f);
        ptrframe.setRatioOfHeaderHeightToRefresh(1.2f);
        ptrframe.disableWhenHorizontalMove(true);

        final MyCustomHeader header = new MyCustomHeader(this);
        ptrframe.setHeaderView(header);
        ptrframe.addPtrUIHandler(header);

        ptrframe.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, rvRecord, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting both fields makes the next reply replace the list and reopens
                // load-more.
                page = 1;
                noMoreData = false;
                presenter.loadUserRecords(20, page);
            }

        });
        ptrframe.setLastUpdateTimeRelateObject(this);
        ptrframe.setDurationToClose(200);
        ptrframe.setDurationToCloseHeader(1000);
        // Refresh starts on release, not on crossing the threshold, and the header stays shown
        // while loading.
        ptrframe.setPullToRefresh(false);
        ptrframe.setKeepHeaderWhenRefresh(true);
        // The first load on entry comes from this delayed auto refresh, which runs onRefreshBegin.
        ptrframe.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the field being cleared before the 100 ms delay ends.
                if (ptrframe != null) {
                    ptrframe.autoRefresh();
                }
            }
        }, 100);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delMyRecord(DelRecordEvent event) {
        // The server delete uses the event's record id, while the row to drop is later taken from
        // clickedPosition.
        presenter.deleteRecord(event.getRecordId());
    }

    @Override
    public UserRecordPresenter createPresenter() {
        return new UserRecordPresenter(this);
    }

    @Override
    public void onRecordsLoaded(UserRecordBean userRecordBean) {
        // The spinner is stopped for load-more replies as well as refreshes.
        ptrframe.refreshComplete();
        // A null bean, null data or an empty list all count as the end of data. On page 1, this
        // clears the rows and shows the empty image.
        if (userRecordBean != null && userRecordBean.getData() != null && userRecordBean.getData().size() > 0) {
            // Example: 20 records on page 1 replace the list and page becomes 2; if page 2 is
            // empty, those 20 rows stay and noMoreData stops further requests.
            if (page == 1) {
                ivEmpty.setVisibility(View.GONE);
                adapter.setData(userRecordBean.getData());
            } else {
                adapter.addAll(userRecordBean.getData());
            }
            page++;
        } else {
            if (page == 1) {
                adapter.setData(new ArrayList<>());
                ivEmpty.setVisibility(View.VISIBLE);
            }
            noMoreData = true;
        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }

    @Override
    public void onDeleteSuccess(BaseData baseData) {
        // Skips the removal when no row was chosen or the stored index is no longer below the
        // current list size.
        if (clickedPosition != -1) {
            if (adapter.getDataList().size() > clickedPosition) {
                adapter.remove(clickedPosition);
            }
        }
    }

    @Override
    public void onRefreshError(String msg) {
        // Only refresh failures stop the spinner; onError just shows the message.
        ptrframe.refreshComplete();
        showToast(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes adapter.getDataList() directly, so it must be a current adapter position.
        UserRecordBean.DataBean dataBean = adapter.getDataList().get(position);
        // Only the share icon is handled; taps on the card or row arrive here and do nothing.
        switch (view.getId()) {
            case R.id.iv_share:
                // Remembered so a later delete success removes this row.
                clickedPosition = position;

                // The link carries the record id as the wid parameter; the share text begins with
                // the cached nickname.
                String shareUrl = HttpUrl.BaseURL.BASE_URL + "appPage/share/shareWorks.html?wid=" + dataBean.getId();
                ShowPopWinowUtil.showShareLinkAndMore(UserRecordActivity.this, shareUrl, dataBean.getTitle(),
                        Constants.User.nickName + "分享了一个超棒的配音作品，距离声优的境界就差你一个鼓励了，康康？", dataBean.getId());
                break;
        }
    }

}
