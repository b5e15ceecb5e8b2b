/*
 * Shows short videos in a two-column staggered grid under a horizontal strip of type tabs, with
 * pull-to-refresh and paged loading. Startup runs as a chain: loadData asks for types, showTypes
 * fills the tabs and starts a refresh, and the refresh listener calls loadVideos for the selected
 * tab. Results come back through showVideos or showError, which end the refresh. Tapping a tab
 * restarts the same refresh path. Tapping a video builds the list that the detail screen pages
 * through.
 */
package com.evbenor.client.ui.shortvideo;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;
import com.evbenor.client.ui.shortvideo.adapter.ShotVideoConditionAdapter;
import com.evbenor.client.ui.shortvideo.adapter.ShotVideoListAdapter;
import com.andjdk.library_base.utils.LoadMoreHelp;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ShotVideoListFragment extends BaseFragment<ShotVideoListPresenter>  implements ShotVideoListContract.View {


    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvTitle;
    public RecyclerView mRecycleView;
    public SmartRefreshLayout mPtrFrame;
    public RecyclerView mCondition;
    public RecyclerView mTag;
    public ClassicsHeader mHeadLayout;

    /**
     * Created in setupRecycler and shared by the load-more, refresh and tab listeners; it supplies
     * the page size of 20 and the page index that showError checks.
     */
    public LoadMoreHelp loadMoreHelper;

    public ShotVideoListAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Holds the type tabs and the selected type id that loadVideos and the detail launch read; it
     * is created in setupConditionList, so no video request may run before that.
     */
    public ShotVideoConditionAdapter conditionAdapter;

    public static ShotVideoListFragment newInstance() {
        Bundle args = new Bundle();
        ShotVideoListFragment fragment = new ShotVideoListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shot_video_list;
    }

    @Override
    public void initView(android.view.View view) {
        // Order matters: setupRecycler creates loadMoreHelper, which the refresh and tab listeners
        // call, and setupConditionList creates the conditionAdapter that loadVideos reads.
        setupRecycler();
        setupRefresh();
        setupConditionList();
    }

    @Override
    public ShotVideoListPresenter createPresenter() {
        return new ShotVideoListPresenter(this);
    }


    public final void setupRecycler() {
        loadMoreHelper = new LoadMoreHelp();
        loadMoreHelper.setPageSize(20);
        layoutManager = new StaggeredGridLayoutManager(2
                , StaggeredGridLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(layoutManager);
        // With gap handling off, the grid does not shift items between columns by itself; the
        // scroll listener below asks for a fresh span assignment instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        adapter = new ShotVideoListAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputes the column of each item whenever the scroll state changes, so items
                // of different heights can be laid out again.
                layoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


        // Load-more goes through loadVideos, the same request that a refresh uses.
        loadMoreHelper.init(mRecycleView, adapter, () -> {
            loadVideos();
            return null;
        });

        adapter.setOnItemClickListener((BaseQuickAdapter.OnItemClickListener) (adapter, view, position) -> {
            ShotVideoBean.DataBean bean = (ShotVideoBean.DataBean) adapter.getItem(position);
            if (null == bean) return;
            //防止重复点击打开详情页面
            if (DoubleClickUtils.isFastClick()) {
                // Items whose type is not 1 open the detail screen on one flat list built from the
                // whole adapter, not only from the tapped row.
                if (bean.getType() != 1) {
                    ArrayList<ShotVideoBean.DataBean> videoList = new ArrayList<>();
                    int listPosition = 0;
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        ShotVideoBean.DataBean data = (ShotVideoBean.DataBean) adapter.getItem(i);
                        // listPosition counts the entries added before the tapped row, so it
                        // indexes the tapped item in videoList. For example, rows [type 0, type 2
                        // with no compilations, tapped type 0] give listPosition 1.
                        if (i == position) listPosition = videoList.size();
                        if (data != null) {
                            // Type 0 rows go in as they are, other rows add only their first
                            // compilation entry, and rows with no compilations are skipped.
                            if (data.getType() == 0) {
                                videoList.add(data);
                            } else if (data.getCompilations() != null && data.getCompilations().size() > 0) {
                                videoList.add(data.getCompilations().get(0));
                            }
                        }
                    }
                    ShotVideoDetailActivity.launchWithPosition(getContext(),
                            videoList, conditionAdapter.getSelectedId(), listPosition);
                } else if (bean.getCompilations() != null && bean.getCompilations().size() > 0) {
                    // The last compilation entry is tagged with the parent's id, and then the
                    // compilation list and that id go to the detail screen.
                    bean.getCompilations().get(bean.getCompilations().size() - 1).setCompilationsId(bean.getId());
                    ShotVideoDetailActivity.launchWithCompilation(getContext(), (ArrayList<ShotVideoBean.DataBean>) bean.getCompilations(),
                            conditionAdapter.getSelectedId(), bean.getId());
                }
            }

        });
    }

    /**
     * 横向分类标签，点击后重新加载视频列表
     */
    public final void setupConditionList() {
        // The second tag strip is hidden, so only mCondition shows type tabs.
        mTag.setVisibility(View.GONE);
        mCondition.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new ShotVideoConditionAdapter(new ArrayList<>());
        mCondition.setAdapter(conditionAdapter);
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mCondition.addItemDecoration(new ShotVideoListFragment.SpacesItemDecoration(spacingInPixels));
        conditionAdapter.setOnItemChildClickListener((BaseQuickAdapter.OnItemChildClickListener) (adapter, view, position) -> {
            // Selecting first makes getSelectedPosition and getSelectedId report the tapped tab,
            // both for the analytics event and for the reload.
            conditionAdapter.setSelectedPosition(position);
            MobclickAgent.onEvent(getContext(), "Movie_table", conditionAdapter.getData().get(conditionAdapter.getSelectedPosition()).getTypeName());
            if (mPtrFrame != null) {
                // If a refresh is already running, the reload starts directly through
                // loadMoreHelper. Otherwise autoRefresh shows the header, and the refresh listener
                // does the reload.
                if (mPtrFrame.isRefreshing()) {
                    loadMoreHelper.onRefresh(() -> {
                        loadVideos();
                        return null;
                    });
                } else {
                    mPtrFrame.autoRefresh();
                }
            }

        });
    }

    public final void setupRefresh() {
        mPtrFrame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshlayout) {
                // Every refresh runs through loadMoreHelper.onRefresh, with loadVideos as the
                // request to run.
                loadMoreHelper.onRefresh(() -> {
                    loadVideos();
                    return null;
                });
            }
        });
    }

    //加载视频类型标签
    @Override
    public void loadData() {
        // Only the types are requested here; videos follow once showTypes starts a refresh.
        presenter.loadTypes();
    }

    public final void loadVideos() {
        // Asks for videos of the currently selected tab, using the helper's page size of 20.
        presenter.loadPage(conditionAdapter.getSelectedId(),loadMoreHelper.getPageSize());
    }

    @Override
    public void showTypes(ShotVideoTypeBean shotVideoTypeBean) {
        // A null data block or an empty type list leaves the tabs unchanged and starts no refresh,
        // so no videos load.
        if (shotVideoTypeBean.getData() != null) {
            if (ArrayListUtil.isNotEmpty(shotVideoTypeBean.getData().getTopTypes())) {
                conditionAdapter.setNewData(shotVideoTypeBean.getData().getTopTypes());
                if (mPtrFrame != null) {
                    mPtrFrame.autoRefresh();
                }
            }
        }
    }

    @Override
    public void showVideos(List<ShotVideoBean.DataBean> data) {
        // Ends the refresh animation, then passes LoadMoreHelp the row count and two callbacks,
        // one that replaces the adapter data and one that appends to it. The helper chooses
        // between them.
        mPtrFrame.finishRefresh();
        loadMoreHelper.onRequestComplete(data.size(), () -> {
            adapter.setNewData(data);
            return null;
        }, () -> {
            adapter.addData(data);
            return null;
        });
    }


    @Override
    public void showError(String s) {
        mPtrFrame.finishRefresh();
        // Only a failure while the page index is 1 sets the empty view; every failure shows the
        // message as a toast.
        if (loadMoreHelper.getPageIndex() == 1) {
            adapter.setEmptyView(createEmptyView());
        }
        showToast(s);
    }


    /**
     * Adds horizontal gaps around tab items. The mTag branches apply only when the decoration is
     * on that list, and here it is added only to mCondition.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int spacing;

        public SpacesItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(@NotNull Rect outRect, @NotNull android.view.View view,
                                   @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            // Left spacing before the first item, right spacing after the last one
            if (parent.getChildAdapterPosition(view) == 0) {
                // Example with spacing 20 px: in mCondition the first item gets left 10, middle
                // items 0 and 0, and the last item right 30. In mTag the first item gets left 30
                // and the middle items right 20.
                outRect.left = (parent.getId() == R.id.mTag) ? (spacing * 3) / 2 : spacing / 2;
            } else {
                outRect.left = 0;
            }
            // A list with one item matches both checks, so that item gets both the first-item left
            // gap and the last-item right gap.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = spacing * 3 / 2;
            } else {
                outRect.right = (parent.getId() == R.id.mTag) ? spacing : 0;
            }

        }
    }
}
