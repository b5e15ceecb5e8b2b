/*
 * Shows one page of saved items as a pull-to-refresh, paged list: short videos when the type
 * argument is 1, and tutorials for any other value. Refresh and load-more both go through
 * loadPage, which asks the presenter for the helper's current page. The presenter answers through
 * onShortVideoList, onTutorialList or onError, which stop the refresh spinner and hand rows to the
 * matching adapter. Tapping a row opens the item; the delete button asks for confirmation, sends
 * the cancel request and drops the row at once. Only the adapter chosen by type is created, and
 * the other stays null.
 */
package com.evbenor.client.ui.my.collect;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.event.ChangeShortVideoEvent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.my.collect.adapter.ShortVideoCollectListAdapter;
import com.evbenor.client.ui.my.collect.adapter.TutorialCollectListAdapter;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.andjdk.library_base.utils.LoadMoreHelp;
import com.evbenor.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public class UserCollectFragment extends BaseFragment<UserCollectPresenter> implements UserCollectContract.View {
    public RecyclerView mRecyclerView;
    public ClassicsHeader mHeadLayout;
    public SmartRefreshLayout mPtrFrame;


    /**
     * 1 means short videos and any other value means tutorials. It is read from the arguments in
     * initView and decides which adapter exists and which presenter call loadPage makes.
     */
    public int type;
    /**
     * Holds the page index and the page size of 20. It is created in initRecyclerView, so it is
     * null until then.
     */
    public LoadMoreHelp loadMoreHelper;

    public ShortVideoCollectListAdapter shortVideoAdapter;
    public TutorialCollectListAdapter tutorialAdapter;

    /**
     * 根据参数返回一个实例
     * int type
     */
    public static UserCollectFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UserCollectFragment fragment = new UserCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void loadData() {
        // autoRefresh fires the refresh listener, so the first page loads through the same path as
        // a manual pull. Nothing happens before the views are bound.
        if (mPtrFrame != null) {
            mPtrFrame.autoRefresh();
        }
    }

    @Override
    public void initView(android.view.View view) {
        type = getArguments().getInt("type");
        // initRefresh only registers a listener, and that listener reads loadMoreHelper when a
        // refresh fires. initRecyclerView creates the helper, so no refresh may fire between these
        // two calls.
        initRefresh();
        initRecyclerView();
    }

    public final void initRefresh() {
        mPtrFrame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Refresh goes through the helper rather than calling loadPage directly, with
                // loadPage passed as the step to run.
                loadMoreHelper.onRefresh(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        loadPage();
                        return null;
                    }
                });
            }
        });
    }

    public final void initRecyclerView() {
        loadMoreHelper = new LoadMoreHelp();
        loadMoreHelper.setPageSize(20);
        if (type == 1) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            shortVideoAdapter = new ShortVideoCollectListAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(shortVideoAdapter);
            // The callback given here is what the helper runs to fetch more rows.
            loadMoreHelper.init(mRecyclerView, shortVideoAdapter, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    loadPage();
                    return null;
                }
            });
            shortVideoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_all:
                            // The tapped item is sent through EventBus as a one-element list
                            // tagged "collect". A loading indicator is then shown, and
                            // MainActivity is opened 700 ms later.
                            List coll = new ArrayList<>();
                            coll.add(shortVideoAdapter.getItem(position));
                            EventBus.getDefault().post(new ChangeShortVideoEvent(coll,"collect"));
                            showLoading();
                            // The delayed navigation only runs if the list view is still bound.
                            if (mRecyclerView != null) {
                                mRecyclerView.postDelayed(() -> {
                                    hideLoading();
                                    navigateTo(MainActivity.class);
                                }, 700);
                            }
                            break;
                        case R.id.mDel:
                            ShowPopWinowUtil.showAlrtPopup(UserCollectFragment.this, mPtrFrame, "是否取消收藏", "取消", "确定", () -> {
                                // Runs only after the user confirms. The row is removed right away
                                // without waiting for the request's result, and an emptied list
                                // gets the empty view.
                                presenter.cancelCollect(shortVideoAdapter.getItem(position).getId());
                                shortVideoAdapter.remove(position);
                                if (!ArrayListUtil.isNotEmpty(shortVideoAdapter.getData())) {
                                    shortVideoAdapter.setEmptyView(createEmptyView());
                                }
                            });
                            break;
                    }
                }
            });

        } else {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            tutorialAdapter = new TutorialCollectListAdapter(new ArrayList<>());
            mRecyclerView.setAdapter(tutorialAdapter);
            loadMoreHelper.init(mRecyclerView, tutorialAdapter, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    loadPage();
                    return null;
                }
            });
            tutorialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                    switch (view.getId()) {
                        case R.id.item_all:
                            // Opens the tutorial's detail screen by its id.
                            TutorialDetailActivity.start(getContext(), tutorialAdapter.getItem(position).getId());
                            break;
                        case R.id.mDel:
                            ShowPopWinowUtil.showAlrtPopup(UserCollectFragment.this, mPtrFrame, "是否取消收藏", "取消", "确定", () -> {
                                // Confirmed removal of a tutorial sends a tracking event and the
                                // unlike request through loadLikeResult, then drops the row
                                // locally as the short-video list does.
                                trackEvent("shoucang_wujiaoxing");
                                presenter.loadLikeResult(tutorialAdapter.getItem(position).getId());
                                tutorialAdapter.remove(position);
                                if (!ArrayListUtil.isNotEmpty(tutorialAdapter.getData())) {
                                    tutorialAdapter.setEmptyView(createEmptyView());
                                }
                            });
                            break;
                    }
                }
            });
        }
    }

    /**
     * Requests the helper's current page index with the page size of 20. The reply arrives later
     * through onShortVideoList or onTutorialList.
     */
    public final void loadPage() {
        if (type == 1) {
            presenter.loadShortVideos(loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
        } else {
            presenter.loadTutorials(loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
        }
    }

    @Override
    public UserCollectPresenter createPresenter() {
        return new UserCollectPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_collect;
    }

    @Override
    public void onShortVideoList(ShotVideoBean bean) {
        // The spinner is stopped first, so it ends for empty and non-empty pages alike.
        if (mPtrFrame != null) {
            mPtrFrame.finishRefresh();
        }
        if (ArrayListUtil.isNotEmpty((List) bean.getData())) {
            // The helper gets the row count and two steps: replace the list with this page, or
            // append it. The helper decides from its page state which step runs.
            loadMoreHelper.onRequestComplete(bean.getData().size(),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            shortVideoAdapter.setNewData(bean.getData());
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            shortVideoAdapter.addData(bean.getData());
                            return null;
                        }
                    });
        } else {
            // An empty first page shows the empty view. An empty later page leaves the rows
            // already shown and ends load-more.
            if (loadMoreHelper.getPageIndex() == 1) {
                shortVideoAdapter.setNewData(new ArrayList<>());
                shortVideoAdapter.setEmptyView(createEmptyView());
            } else {
                shortVideoAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void onLikeResult(LikeResultBean data) {

    }

    @Override
    public void onError(String text) {
        // Stops the spinner so a failed refresh does not stay in progress, then shows the message.
        if (mPtrFrame != null) {
            mPtrFrame.finishRefresh();
        }
        showToast(text);
    }

    @Override
    public void onTutorialList(TutorialVideoListBean data) {
        if (mPtrFrame != null) {
            mPtrFrame.finishRefresh();
        }
        // Mirrors onShortVideoList: non-empty pages go to the helper, an empty first page shows
        // the empty view, and an empty later page ends load-more.
        if (ArrayListUtil.isNotEmpty(data.getData())) {
            loadMoreHelper.onRequestComplete(data.getData().size(),
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            tutorialAdapter.setNewData(data.getData());
                            return null;
                        }
                    },
                    new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            tutorialAdapter.addData(data.getData());
                            return null;
                        }
                    });
        } else {
            if (loadMoreHelper.getPageIndex() == 1) {
                tutorialAdapter.setNewData(new ArrayList<>());
                tutorialAdapter.setEmptyView(createEmptyView());
            } else {
                tutorialAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void onCancelResult(BaseData data) {

    }
}
