/*
 * Shows a paged list of videos filtered by a two-level category picker, with pull-to-refresh and
 * load-more. loadData asks the presenter for categories. showTutorialType then fills the category
 * and tag rows and calls autoRefresh, whose listener hands fetchVideos to LoadMoreHelp.onRefresh.
 * fetchVideos sends the selected category id, tag id, page index and page size to the presenter,
 * which answers with showVideoList or showError, and both end the refresh animation. Tapping a
 * category or tag changes the selection and goes down the same refresh path, while tapping a row's
 * cover or get button opens the player or a dialog.
 */
package com.evbenor.client.ui.resfile.videofile;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.netschool.ui.center.activity.PlayVideoActivity;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.resfile.adapter.VideoFileListAdapter;
import com.evbenor.client.ui.tutorial.adapter.TutorialConditionAdapter;
import com.evbenor.client.ui.tutorial.adapter.TutorialTagAdapter;
import com.andjdk.library_base.utils.LoadMoreHelp;
import com.evbenor.client.utils.ShowDialogUtils;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class VideoFileFragment extends BaseFragment<VideoFilePresenter> implements VideoFileContract.View {

    /**
     * The arguments bundle is empty, so the fragment is created with no parameters.
     */
    public static VideoFileFragment newInstance() {
        Bundle args = new Bundle();
        VideoFileFragment fragment = new VideoFileFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * VideoFileFragment_ViewBinding assigns the six view fields and sets them back to null on
     * unbind, so they hold views only while the binding is active.
     */
    public RecyclerView mRecycleView;
    public SmartRefreshLayout mPtrFrame;
    public TextView mTopText;
    public RecyclerView mCondition;
    public RecyclerView mTag;
    public ClassicsHeader mHeadLayout;

    /**
     * Created in initListView and read by fetchVideos for the page index and page size, so it must
     * exist before any refresh or load-more fires.
     */
    public LoadMoreHelp mLoadMoreHelp;
    public VideoFileListAdapter mListAdapter;
    public TutorialConditionAdapter mConditionAdapter;
    public TutorialTagAdapter mTagAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_video_file_download;
    }

    @Override
    public void loadData() {
        // Only the categories are requested here; the first video page follows from the
        // autoRefresh in showTutorialType.
        presenter.loadTutorialTypes();
    }

    /**
     * Reads the current selections and paging state at call time, so a reload after a tap uses the
     * new selection. It dereferences both filter adapters and mLoadMoreHelp, so initListView and
     * initFilterViews must have run first.
     */
    public final void fetchVideos() {
        presenter.loadVideos(mConditionAdapter.getSelectedId(), mTagAdapter.getSelectedId(), mLoadMoreHelp.getPageIndex(), mLoadMoreHelp.getPageSize());
    }

    @Override
    public void initView(View view) {
        // Order matters: initListView creates mLoadMoreHelp, which the refresh listener set in
        // initRefresh uses, and initFilterViews creates the adapters that fetchVideos reads.
        initListView();
        initRefresh();
        initFilterViews();
    }

    public final void initFilterViews() {
        mTopText.setVisibility(View.GONE);
        mCondition.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mConditionAdapter = new TutorialConditionAdapter(new ArrayList<>());
        mTagAdapter = new TutorialTagAdapter(new ArrayList<>());
        mCondition.setAdapter(mConditionAdapter);
        mTag.setAdapter(mTagAdapter);
        // One dp_10 dimension, converted to pixels, drives all spacing in both filter rows through
        // SpacesItemDecoration.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mCondition.addItemDecoration(new SpacesItemDecoration(space));
        mTag.addItemDecoration(new SpacesItemDecoration(space));
        mConditionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            trackEvent("ziyuan_gongcheng_daohang");
            // Switching category replaces the tag row with that category's second-level types and
            // resets the tag selection to the first entry before reloading.
            mTagAdapter.setNewData(mConditionAdapter.getItem(position).getSecondType());
            mTagAdapter.setSelectedPosition(0);
            mConditionAdapter.setSelectedPosition(position);
            // If a refresh is already running, the request goes straight through LoadMoreHelp so
            // the new selection is fetched. Otherwise autoRefresh shows the header, and its
            // listener makes the same call.
            if (mPtrFrame != null) {
                if (mPtrFrame.isRefreshing()) {
                    mLoadMoreHelp.onRefresh(() -> {
                        fetchVideos();
                        return null;
                    });
                } else {
                    mPtrFrame.autoRefresh();
                }
            }
        });
        mTagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            trackEvent("ziyuan_gongcheng_shipin");
            mTagAdapter.setSelectedPosition(position);
            if (mPtrFrame != null) {
                if (mPtrFrame.isRefreshing()) {
                    mLoadMoreHelp.onRefresh(() -> {
                        fetchVideos();
                        return null;
                    });
                } else {
                    mPtrFrame.autoRefresh();
                }
            }
        });
    }

    public final void initRefresh() {
        mPtrFrame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Each pull or autoRefresh hands fetchVideos to LoadMoreHelp.onRefresh. The page
                // index that fetchVideos sends is then read back from LoadMoreHelp.
                mLoadMoreHelp.onRefresh(() -> {
                    fetchVideos();
                    return null;
                });
            }
        });

    }

    public final void initListView() {
        mLoadMoreHelp = new LoadMoreHelp();
        // Each request asks for 20 items, and fetchVideos passes this value as pageSize.
        mLoadMoreHelp.setPageSize(20);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        mListAdapter = new VideoFileListAdapter(new ArrayList<>());
        mRecycleView.setAdapter(mListAdapter);
        // Load-more reuses fetchVideos, so the next page is requested with the same selected
        // category and tag.
        mLoadMoreHelp.init(mRecycleView, mListAdapter, () -> {
            fetchVideos();
            return null;
        });
        mListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TutorialVideoListBean.DataBean data = mListAdapter.getItem(position);
            // Returns early on a missing item, and goes on only when
            // DoubleClickUtils.isFastClick() returns true.
            if (data == null) return;
            if (!DoubleClickUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.mCover:
                    trackEvent("ziyuan_gongcheng_fengmian");
                    Bundle bundle = new Bundle();
                    // The player route receives only the title and the video URL, under the extra
                    // keys defined by PlayVideoActivity.
                    bundle.putString(PlayVideoActivity.EXTRA_VIDEO_NAME, data.getTitle());
                    bundle.putString(PlayVideoActivity.EXTRA_VIDEO_URL, data.getVideoUrl());
                    ARouter.getInstance()
                            .build("/NetSchool/PlayVideo")
                            .with(bundle)
                            .navigation();
                    break;
                case R.id.mGet:
                    trackEvent("ziyuan_gongcheng_mianfeiling");
                    // The row's cipher value is handed to the dialog helper as it is.
                    ShowDialogUtils.showGetWeChat(getContext(), data.getCipher());
                    break;
            }
        });

    }

    @Override
    public VideoFilePresenter createPresenter() {
        return new VideoFilePresenter(this);
    }

    @Override
    public void showTutorialType(TutorialTypeBean bean) {
        // When the category list is empty, the filters stay empty and no video load is started.
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            mConditionAdapter.setNewData(bean.getData());
            // Tags come from the category at the condition adapter's current selected position, so
            // that position must be a valid index into the new data.
            mTagAdapter.setNewData(bean.getData().get(mConditionAdapter.getSelectedPosition()).getSecondType());//设置标签
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        }
    }

    @Override
    public void showVideoList(TutorialVideoListBean bean) {
        mPtrFrame.finishRefresh();
        // The response's item count is passed to LoadMoreHelp along with two callbacks: the first
        // replaces the list and the second appends to it, and LoadMoreHelp decides which one runs.
        mLoadMoreHelp.onRequestComplete(bean.getData().size(), () -> {
            mListAdapter.setNewData(bean.getData());
            return null;
        }, () -> {
            mListAdapter.addData(bean.getData());
            return null;
        });
    }

    @Override
    public void showError(String error) {
        mPtrFrame.finishRefresh();
        // The empty view is set only when the failure is on page 1. A failed later page keeps the
        // items already shown and only shows the toast.
        if (mLoadMoreHelp.getPageIndex() == 1) {
            mListAdapter.setEmptyView(createEmptyView());
        }
        showToast(error);
    }

    /**
     * Adds horizontal spacing to the two filter rows. With space 10, the first mTag item gets left
     * 15 and the first mCondition item gets left 5. The last item of either row gets right 15,
     * other mTag items get right 10, and other mCondition items get right 0. A single item counts
     * as both first and last. Integer division rounds down, so space 11 gives 16.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            //设置左边的间距
            if (parent.getChildAdapterPosition(view) == 0) {
                //第一个item:mTag的左边距为1.5倍间距,其余为一半间距
                if (parent.getId() == R.id.mTag) {
                    outRect.left = space * 3 / 2;
                } else {
                    outRect.left = space / 2;
                }
            } else {
                outRect.left = 0;
            }
            //设置右边的间距
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                //最后一个item的右边距为1.5倍间距
                outRect.right = space * 3 / 2;
            } else {
                if (parent.getId() == R.id.mTag) {
                    outRect.right = space;
                } else {
                    outRect.right = 0;
                }

            }
        }
    }
}
