/*
 * Shows one type's short videos in a two-column grid kept at exactly four cells. loadVideos asks
 * BottomVideoPresenter for four items, and the presenter answers through showShotVideos or
 * showError. errorCount ties the two together: failures trigger reloads until it passes two, and a
 * success resets it. Tapping a cell posts the grid's videos on the EventBus, and the refresh
 * button reloads the page.
 */
package com.evbenor.client.ui.home.bottomvideo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.event.ChangeShortVideoEvent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.home.adapter.GridShortVideoAdapter;
import com.client.ytkorean.library_base.utils.AnimationUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BottomVideoFragment extends BaseFragment<BottomVideoPresenter> implements BottomVideoContract.View {

    public RecyclerView mRecyclerView;
    public ImageView mRefresh;
    public LinearLayout rlRefresh;

    public GridShortVideoAdapter adapter;
    /**
     * Reused on every cell tap: it is cleared and refilled from the adapter, then handed to the
     * posted event.
     */
    public List<ShotVideoBean.DataBean> videoList = new ArrayList<>();
    public int typeId;
    /**
     * Counts failures since the last successful load; showShotVideos resets it to zero.
     */
    public int errorCount;

    public static BottomVideoFragment newInstance(int typeId) {
        Bundle bundle = new Bundle();
        bundle.putInt("typeId", typeId);
        BottomVideoFragment fragment = new BottomVideoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadData() {
        loadVideos();
    }

    public void loadVideos() {
        presenter.loadShotVideos(typeId, 4);
    }

    public final void initAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new GridShortVideoAdapter(new ArrayList<ShotVideoBean.DataBean>());
        mRecyclerView.setAdapter(adapter);
        // The tapped position is used only for the tracking label, e.g. position 2 gives
        // "shouye_js_shipin3"; the event always carries every cell with a non-empty id, not just
        // the tapped one.
        adapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (quickAdapter, view, i) -> {
            showLoading();
            videoList.clear();
            for (ShotVideoBean.DataBean item : adapter.getData()) {
                if (item != null && !TextUtils.isEmpty(item.getId())) {
                    videoList.add(item);
                }
            }
            trackEvent("shouye_js_shipin" + (i + 1));
            if (ArrayListUtil.isNotEmpty(videoList)) {
                // When the event is posted, loading is hidden 800 ms later; when no cell has an
                // id, it is hidden at once.
                mRecyclerView.postDelayed(() -> hideLoading(), 800);
                EventBus.getDefault().post(new ChangeShortVideoEvent(videoList));
            }else {
                hideLoading();
            }
        });
    }

    public final void initRefresh() {
        rlRefresh.setOnClickListener(v -> {
            loadVideos();
            trackEvent("shouye_js_huanyipi");
            AnimationUtil.startRotateAnimation(mRefresh, 0, 360, 700);
        });
    }

    @Override
    public void showShotVideos(ShotVideoBean bean) {
        errorCount = 0;
        // A null bean or an empty data list leaves the current cells unchanged.
        if (bean != null && ArrayListUtil.isNotEmpty(bean.getData())) {
            if (bean.getData().size() == 4) {
                adapter.setNewData(bean.getData());
            } else {
                // The grid always shows exactly four cells: trim or pad with empty items
                List<ShotVideoBean.DataBean> list = new ArrayList<>();
                // Example: six items keep the first four, while one item gets three new blank
                // DataBean cells after it.
                if (bean.getData().size() > 4) {
                    for (int i = 0; i < 4; i++) {
                        list.add(bean.getData().get(i));
                    }
                    adapter.setNewData(list);
                } else {
                    list.addAll(bean.getData());
                    for (int i = 0; i < 4 - bean.getData().size(); i++) {
                        list.add(new ShotVideoBean.DataBean());
                    }
                    adapter.setNewData(list);
                }
            }
        }
    }

    @Override
    public void initView(View rootView) {
        typeId = getArguments().getInt("typeId");
        initAdapter();
        initRefresh();
    }

    @Override
    public BottomVideoPresenter createPresenter() {
        return new BottomVideoPresenter(this);
    }

    @Override
    public void showError(String msg) {
        // Retry loading at most twice after consecutive failures
        errorCount++;
        // Trace: the first failure sets 1 and reloads, the second sets 2 and reloads, and the
        // third sets 3 and stops. A refresh tap does not reset the count, so later failures stop
        // too.
        if (errorCount > 2) {
            return;
        }
        loadVideos();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_video;
    }
}
