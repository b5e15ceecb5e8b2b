/*
 * Shows one type's tutorial videos in a two-column grid kept at four cells, and opens a detail
 * screen when a cell is tapped. loadVideos asks TutorialVideoPresenter for four items, and the
 * presenter answers through showTutorialVideos or showError. Failures trigger reloads until
 * errorCount passes two, and a success resets it. The refresh button reloads the page.
 */
package com.evbenor.client.ui.home.tutorialvideo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.home.adapter.GridVideoAdapter;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.client.ytkorean.library_base.utils.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

public class TutorialVideoFragment extends BaseFragment<TutorialVideoPresenter> implements TutorialVideoContract.View {

    public RecyclerView mRecyclerView;
    public ImageView mRefresh;
    public LinearLayout rlRefresh;

    public GridVideoAdapter adapter;
    public int typeId;
    /**
     * Counts failures since the last successful load; only showTutorialVideos resets it.
     */
    public int errorCount;

    public static TutorialVideoFragment newInstance(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        TutorialVideoFragment fragment = new TutorialVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        loadVideos();
    }

    public void loadVideos() {
        presenter.loadTutorialVideos(typeId);
    }

    public final void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GridVideoAdapter(new ArrayList<TutorialVideoListBean.DataBean>());
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (quickAdapter, view, position) -> {
            TutorialVideoListBean.DataBean data = adapter.getItem(position);
            // Items that are null or have id 0 only show a toast and open nothing.
            if (data == null || data.getId() == 0) {
                showToast("暂无数据");
            } else {
                // A cell opens TutorialDetailActivity with its id only when both
                // BaseApplication.checkAccess and DoubleClickUtils.isFastClick return true. The
                // position also names the tracking event, e.g. position 0 gives
                // "shouye_jc_shipin1".
                if (BaseApplication.checkAccess(getContext())) {
                    if (DoubleClickUtils.isFastClick()) {
                        trackEvent("shouye_jc_shipin" + (position + 1));
                        TutorialDetailActivity.start(getContext(), adapter.getItem(position).getId());
                    }
                }
            }
        });
    }

    public final void initRefresh() {
        rlRefresh.setOnClickListener(v -> {
            loadVideos();
            trackEvent("shouye_jc_huanyipi");
            AnimationUtil.startRotateAnimation(mRefresh, 0, 360, 700);
        });
    }

    @Override
    public void showTutorialVideos(TutorialVideoListBean bean) {
        errorCount = 0;
        // Unlike the short-video grid, an empty but non-null list is still shown: it becomes four
        // blank cells.
        if (bean != null && bean.getData() != null) {
            if (bean.getData().size() == 4) {
                adapter.setNewData(bean.getData());
            } else {
                // The grid always shows exactly four cells: trim or pad with empty items
                List<TutorialVideoListBean.DataBean> list = new ArrayList<>();
                // Example: five items keep the first four, while two items get two new blank
                // DataBean cells after them.
                if (bean.getData().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        list.add(bean.getData().get(i));
                    }
                    adapter.setNewData(list);
                } else {
                    list.addAll(bean.getData());
                    for (int i = 0; i < 4 - bean.getData().size(); i++) {
                        list.add(new TutorialVideoListBean.DataBean());
                    }
                    adapter.setNewData(list);
                }
            }
        }
    }

    @Override
    public void initView(View rootView) {
        // Reads the type id stored by newInstance, then creates the adapter that
        // showTutorialVideos writes into and wires the refresh button.
        typeId = getArguments().getInt("typeId");
        initAdapter();
        initRefresh();
    }

    @Override
    public TutorialVideoPresenter createPresenter() {
        return new TutorialVideoPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Retry loading at most twice after consecutive failures
        errorCount++;
        // Trace: failures one and two reload, and the third stops. Refresh taps leave the count
        // alone, so a later failed refresh does not retry either.
        if (errorCount > 2) {
            return;
        }
        loadVideos();
    }

    @Override
    public int getLayoutId() {
        // Reuses BottomVideoFragment's layout, so both bindings look up the same view ids.
        return R.layout.fragment_bottom_video;
    }
}
