/*
 * Shows a paged list of tutorial rows, filtered by a horizontal row of first-level categories and
 * a second row of their sub-tags. Data flows like this: loadData asks the presenter for types,
 * showTutorialTypes fills both chip rows and starts a refresh, the refresh goes through
 * loadMoreHelper to loadVideos, and showVideoList replaces or extends the list. A single
 * SoicalGSYVideoPlayer is moved between rows. The scroll listener and playVideoAt choose a row,
 * detach the player from previousVideoContainer and add it to that row's rlVideo container to play
 * the preview. A container with more than two children is treated as already holding the player.
 */
package com.evbenor.client.ui.tutorial;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.ScreenUtil;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.tutorial.adapter.TutorialConditionAdapter;
import com.evbenor.client.ui.tutorial.adapter.TutorialListAdapter;
import com.evbenor.client.ui.tutorial.adapter.TutorialTagAdapter;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.andjdk.library_base.utils.LoadMoreHelp;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class TutorialFragment extends BaseFragment<TutorialPresenter> implements TutorialContract.View {
    /**
     * These six views are set by TutorialFragment_ViewBinding and set back to null by its unbind,
     * so they are only usable between binding and unbinding.
     */
    public RecyclerView mRecycleView;
    public SmartRefreshLayout mPtrFrame;
    public ClassicsHeader mHeadLayout;
    public TextView mTopText;
    public RecyclerView mCondition;
    public RecyclerView mTag;

    public TutorialConditionAdapter conditionAdapter;
    public TutorialTagAdapter tagAdapter;
    public TutorialListAdapter videoAdapter;
    public LoadMoreHelp loadMoreHelper;

    /**
     * The one player instance for the whole list. Android allows a view only one parent, so it
     * must be removed from its old container before it is added to another.
     */
    public SoicalGSYVideoPlayer videoPlayer;
    public MainActivity mainActivity;
    /**
     * The row chosen for preview. onScrolled, playVideoAt and showVideoList write it; the
     * start-icon click and onResume read it.
     */
    public TutorialVideoListBean.DataBean currentVideo;
    /**
     * The rlVideo container and mCover image of the last chosen video row; both are updated
     * together.
     */
    public RelativeLayout videoContainer;
    public ImageView coverImage;
    /**
     * The container that last received the player and the cover hidden for it. They let the next
     * move detach the player and show that cover again.
     */
    public RelativeLayout previousVideoContainer;
    public ImageView previousCoverImage;

    public static TutorialFragment newInstance() {
        Bundle bundle = new Bundle();
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tutorial;
    }

    @Override
    public TutorialPresenter createPresenter() {
        return new TutorialPresenter(this);
    }

    @Override
    public void initView(android.view.View view) {
        // Throws ClassCastException unless getActivity() returns a MainActivity.
        mainActivity = (MainActivity) getActivity();
        // Creates the player before the lists are set up, because the scroll listener and refresh
        // handler add and remove this instance.
        initVideoPlayer();
        initRefresh();
        initConditionAndTagViews();
        initVideoList();
    }

    @Override
    public void loadData() {
        presenter.loadTypes();
    }

    @Override
    public android.view.View createEmptyView() {
        return android.view.View.inflate(getContext(), R.layout.empty_mini_history, null);
    }

    public final void initRefresh() {
        // A pull-to-refresh takes the player out of its row and pauses playback before reloading,
        // so no preview keeps running over rows that are about to be replaced.
        mPtrFrame.setOnRefreshListener(refreshLayout -> {
            if (previousVideoContainer != null && previousVideoContainer.getChildCount() > 2) {
                previousVideoContainer.removeView(videoPlayer);
            }
            GSYVideoManager.onPause();
            // The callback returns null only because its type requires a return value.
            // loadMoreHelper runs it to fetch the first page.
            loadMoreHelper.onRefresh(() -> {
                loadVideos();
                return null;
            });
        });
    }

    public final void initConditionAndTagViews() {
        mCondition.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mTag.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new TutorialConditionAdapter(new ArrayList<>());
        tagAdapter = new TutorialTagAdapter(new ArrayList<>());
        mCondition.setAdapter(conditionAdapter);
        mTag.setAdapter(tagAdapter);
        // Gives both chip rows the same base spacing; SpacesItemDecoration turns it into edge and
        // gap offsets.
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        mCondition.addItemDecoration(new SpacesItemDecoration(space));
        mTag.addItemDecoration(new SpacesItemDecoration(space));

        // Choosing a category swaps in its second types as tags and selects tag 0 before
        // reloading. This way loadVideos reads a tag that belongs to the new category.
        conditionAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            trackEvent("jcliebiao_daohang_yijidaohang");
            TutorialTypeBean.DataBean item = conditionAdapter.getItem(position);
            tagAdapter.setNewData(item.getSecondType());
            tagAdapter.setSelectedPosition(0);
            conditionAdapter.setSelectedPosition(position);
            // If a refresh is already running, the reload goes straight through loadMoreHelper.
            // Otherwise autoRefresh shows the header and fires the listener from initRefresh,
            // which reloads the same way.
            if (mPtrFrame != null) {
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

        // A tag change keeps the category and reloads the same way a category change does.
        tagAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            trackEvent("jcliebiao_daohang_erjidaohang");
            tagAdapter.setSelectedPosition(position);
            if (mPtrFrame != null) {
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

    /**
     * Sets chip spacing from one base value using integer division. With space 10, the first chip
     * gets a left inset of 15 in mTag or 5 in mCondition. The last chip gets a right inset of 15,
     * and the others get 10 in mTag or 0 in mCondition. With space 7 the insets become 10 and 3.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(android.graphics.Rect outRect, android.view.View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildAdapterPosition(view);
            if (pos == 0) {
                outRect.left = parent.getId() == R.id.mTag ? space * 3 / 2 : space / 2;
            } else {
                outRect.left = 0;
            }
            // A list with one chip makes that chip both first and last, so it gets the left and
            // right edge insets.
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.right = space * 3 / 2;
            } else {
                outRect.right = parent.getId() == R.id.mTag ? space : 0;
            }
        }
    }

    public final void initVideoList() {
        loadMoreHelper = new LoadMoreHelp();
        // The page size is read back in loadVideos, so this value sets how many rows each request
        // asks for.
        loadMoreHelper.setPageSize(10);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        videoAdapter = new TutorialListAdapter(new ArrayList<>());

        float screenWidth = ScreenUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 30.0F);
        // Cover height is 0.56375 of the list width less 30dp. For a 1080 px screen at density 3
        // that is (1080 − 90) × 0.56375 ≈ 558 px.
        float itemHeight = 0.56375F * screenWidth;
        if (itemHeight > screenWidth) {
            itemHeight = screenWidth;
        }
        videoAdapter.setCoverHeight((int) itemHeight);
        mRecycleView.setAdapter(videoAdapter);

        // A tap on a row opens a type 0 item in TutorialDetailActivity. For other types it opens
        // the item's advertising in WebViewActivity. Both paths need BaseApplication.checkLogin
        // and DoubleClickUtils.isFastClick() to return true.
        videoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TutorialVideoListBean.DataBean item = videoAdapter.getItem(position);
            if (item == null) {
                return;
            }
            switch (view.getId()) {
                case R.id.item_all:
                    if (BaseApplication.checkLogin(getContext())) {
                        if (item.getType() == 0) {
                            trackEvent("jcliebiao_shipin_shipin");
                            if (DoubleClickUtils.isFastClick()) {
                                TutorialDetailActivity.start(getContext(), item.getId());
                            }
                        } else {
                            if (item.getAdvertising() != null && DoubleClickUtils.isFastClick()) {
                                trackEvent("Jcliebiao_shipin_guanggao");
                                TutorialVideoListBean.DataBean.AdvertisingBean advertising = item.getAdvertising();
                                WebViewActivity.start(getContext(), advertising.getJumpUrl(), "最新活动", true,
                                        false, "", "", advertising.getBtnText(), "",
                                        advertising.getMiniprogramPath(), advertising.getExtendString());
                            }
                        }
                    }
                    break;
                case R.id.mLike:
                    // The event is tracked before the login check, so it is also counted for users
                    // who are not logged in. The presenter reports the outcome through
                    // showLikeResult.
                    trackEvent("jcliebiao_shipin_dianzan");
                    if (BaseApplication.checkLogin(getContext())) {
                        presenter.likeVideo(item.getId());
                    }
                    break;
            }
        });

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull @NotNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When scrolling stops, the player moves only if the chosen container does not
                // hold it yet. Repeated idle events on the same row therefore do nothing.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (videoContainer != null && videoContainer.getChildCount() <= 2) {
                        if (previousVideoContainer != null && previousVideoContainer.getChildCount() > 2) {
                            previousVideoContainer.removeView(videoPlayer);
                        }
                        if (currentVideo != null && currentVideo.getType() == 0) {
                            // The player stays hidden while it is attached and given the preview
                            // URL, and is shown only after setup.
                            videoPlayer.setVisibility(android.view.View.GONE);
                            videoContainer.addView(videoPlayer);
                            if (videoPlayer != null) {
                                videoPlayer.setUp(currentVideo.getPreviewVideo(), false, "");
                                boolean isMute = !DataPreferences.getInstance().isMutePlayVideo();
                                GSYVideoManager.instance().setNeedMute(isMute);
                                // Playback starts when the auto-play preference is on or the
                                // device is on Wi-Fi. Otherwise the player is shown but not
                                // started.
                                if (DataPreferences.getInstance().isAutoPlayShotVideo()) {
                                    videoPlayer.startPlayLogic();
                                } else if (NetworkUtils.isWifiConnected(getContext())) {
                                    videoPlayer.startPlayLogic();
                                }
                                videoPlayer.setVisibility(android.view.View.VISIBLE);
                                coverImage.setVisibility(android.view.View.INVISIBLE);
                                if (previousCoverImage != null) {
                                    previousCoverImage.setVisibility(android.view.View.VISIBLE);
                                }
                                // Remembers this cover so the next row change can make it visible
                                // again.
                                previousCoverImage = coverImage;
                            }
                        }
                        // This is updated whenever the player was not in the container, even if
                        // currentVideo is not a type 0 row.
                        previousVideoContainer = videoContainer;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull @NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // 跳过非视频条目
                if (dy > 0) {
                    if (videoAdapter.getItem(lastVisibleItem) != null && videoAdapter.getItem(lastVisibleItem).getType() != 0) {
                        firstVisibleItem = lastVisibleItem - 1;
                    } else {
                        firstVisibleItem = lastVisibleItem;
                    }
                } else if (videoAdapter.getItem(firstVisibleItem) != null && videoAdapter.getItem(firstVisibleItem).getType() != 0) {
                    firstVisibleItem = firstVisibleItem + 1;
                }

                // If the chosen position has no laid-out view, the earlier selection is kept.
                android.view.View childView = layoutManager.findViewByPosition(firstVisibleItem);
                if (childView == null) {
                    return;
                }
                // currentVideo changes for any row, but the container and cover change only for
                // type 0. For a non-video row, videoContainer still points to the last video row,
                // which already holds the player, so the idle handler leaves it alone.
                currentVideo = videoAdapter.getItem(firstVisibleItem);
                if (currentVideo != null && currentVideo.getType() == 0) {
                    videoContainer = childView.findViewById(R.id.rlVideo);
                    coverImage = childView.findViewById(R.id.mCover);
                }
            }
        });

        // Load-more at the list end calls loadVideos, which reads the page index that
        // loadMoreHelper has advanced.
        loadMoreHelper.init(mRecycleView, videoAdapter, () -> {
            loadVideos();
            return null;
        });
    }

    public final void loadVideos() {
        // Sends the selected category id, the selected tag id and loadMoreHelper's paging, so
        // these selections must be set before a load starts.
        presenter.loadVideoList(conditionAdapter.getSelectedId(), tagAdapter.getSelectedId(),
                loadMoreHelper.getPageIndex(), loadMoreHelper.getPageSize());
    }

    public final void initVideoPlayer() {
        videoPlayer = new SoicalGSYVideoPlayer(getContext());
        NormalVideoInitHelper videoInitHelper = new NormalVideoInitHelper();
        boolean isMute = !DataPreferences.getInstance().isMutePlayVideo();
        videoInitHelper.initVideo(videoPlayer, getContext(), isMute, 0, true);
        // -1, -1 is MATCH_PARENT for both sides, so the player fills whichever rlVideo container
        // it is added to.
        videoPlayer.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        // The start icon opens the detail page for the row being previewed, and only after the
        // login check passes.
        videoPlayer.setOnClickStartIconListener(() -> {
            if (BaseApplication.checkLogin(getContext()) && currentVideo != null) {
                TutorialDetailActivity.start(getContext(), currentVideo.getId());
            }
        });
    }

    public void playVideoAt(final int pos) {
        if (mRecycleView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecycleView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
        int lastVisiblePos = layoutManager.findLastVisibleItemPosition();
        // A position outside the visible range falls back to the first visible row. With rows 2–4
        // visible, pos 0 or -1 gives 2 and pos 3 gives 3.
        int targetPos = pos < firstVisiblePos || pos > lastVisiblePos ? firstVisiblePos : pos;
        android.view.View view = layoutManager.findViewByPosition(targetPos);
        if (view == null) {
            return;
        }
        currentVideo = videoAdapter.getItem(targetPos);
        videoContainer = view.findViewById(R.id.rlVideo);
        coverImage = view.findViewById(R.id.mCover);
        // 容器中尚未挂载播放器
        if (videoContainer != null && videoContainer.getChildCount() <= 2) {
            if (previousVideoContainer != null && previousVideoContainer.getChildCount() > 2) {
                previousVideoContainer.removeView(videoPlayer);
            }
            videoPlayer.setVisibility(android.view.View.GONE);
            videoContainer.addView(videoPlayer);
            // The preview comes from currentVideo, which is set to the row at targetPos.
            if (currentVideo != null && currentVideo.getType() == 0 && videoPlayer != null) {
                videoPlayer.setUp(currentVideo.getPreviewVideo(), false, "");
                boolean isMute = !DataPreferences.getInstance().isMutePlayVideo();
                GSYVideoManager.instance().setNeedMute(isMute);
                if (DataPreferences.getInstance().isAutoPlayShotVideo()) {
                    videoPlayer.startPlayLogic();
                } else if (NetworkUtils.isWifiConnected(getContext())) {
                    videoPlayer.startPlayLogic();
                }
                videoPlayer.setVisibility(android.view.View.VISIBLE);
                coverImage.setVisibility(android.view.View.INVISIBLE);
                if (previousCoverImage != null) {
                    previousCoverImage.setVisibility(android.view.View.VISIBLE);
                }
                previousCoverImage = coverImage;
            }
            previousVideoContainer = videoContainer;
        } else if (videoPlayer != null && (DataPreferences.getInstance().isAutoPlayShotVideo()
                || NetworkUtils.isWifiConnected(getContext()))) {
            videoPlayer.startPlayLogic();
        }
    }

    @Override
    public void showTutorialTypes(TutorialTypeBean bean) {
        // An empty or missing type list does nothing. No tags are set and no refresh starts, so no
        // videos are loaded.
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            conditionAdapter.setNewData(bean.getData());
            // The tags come from the category at the adapter's current selection, so the two chip
            // rows match.
            tagAdapter.setNewData(bean.getData().get(conditionAdapter.getSelectedPosition()).getSecondType());
            if (mPtrFrame != null) {
                // autoRefresh fires the refresh listener, which requests the first video page.
                mPtrFrame.autoRefresh();
            }
        }
    }

    @Override
    public void showVideoList(TutorialVideoListBean bean) {
        if (mPtrFrame != null) {
            // The refresh header is closed before the data checks, so it stops for both empty and
            // non-empty results.
            mPtrFrame.finishRefresh();
        }
        if (ArrayListUtil.isNotEmpty(bean.getData())) {
            // loadMoreHelper gets the item count and two callbacks: the first replaces the list
            // and sets up a preview, the second appends the page.
            loadMoreHelper.onRequestComplete(bean.getData().size(), () -> {
                videoAdapter.setNewData(bean.getData());
                // The first row becomes the preview candidate even if it is not type 0.
                // playVideoAt then attaches the player only as a hidden view.
                currentVideo = bean.getData().get(0);
                mRecycleView.postDelayed(() -> {
                    if (mainActivity != null) {
                        int currentTab = mainActivity.getCurrentPageIndex();
                        // Autoplay is delayed 500 ms and runs only when MainActivity's
                        // getCurrentPageIndex() returns 2.
                        if (currentTab == 2) {
                            playVideoAt(0);
                        }
                    }
                }, 500);
                return null;
            }, () -> {
                videoAdapter.addData(bean.getData());
                return null;
            });
        } else {
            // Pages are numbered from 1. An empty first page shows the empty view, and an empty
            // later page adds nothing and ends load-more.
            if (loadMoreHelper.getPageIndex() == 1) {
                videoAdapter.setNewData(new ArrayList<>());
                videoAdapter.setEmptyView(createEmptyView());
            } else {
                videoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showError(String msg) {
        // Only the refresh header is closed and a toast is shown; the list and paging state stay
        // as they were.
        if (mPtrFrame != null) {
            mPtrFrame.finishRefresh();
        }
        showToast(msg);
    }

    @Override
    public void showLikeResult(LikeResultBean bean, int videoId) {
        // A missing bean or data leaves the row unchanged.
        if (bean == null || bean.getData() == null) {
            return;
        }
        // The toast appears only for status 1. Any other status still updates the row's like count
        // and state.
        if (bean.getData().getStatus() == 1) {
            showToast("点赞成功");
        }
        if (videoAdapter != null && ArrayListUtil.isNotEmpty(videoAdapter.getData())) {
            int index = 0;
            // Finds the first row with a matching id and updates only that row. An id that is not
            // in the list is ignored.
            for (TutorialVideoListBean.DataBean item : videoAdapter.getData()) {
                if (item.getId() == videoId) {
                    item.setLikeNum(bean.getData().getLikeNum());
                    item.setIsLike(bean.getData().getStatus());
                    videoAdapter.notifyItemChanged(index);
                    break;
                }
                index++;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared GSY playback when the fragment goes into the background.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes at the row of currentVideo, or at the first visible row if that row is off
        // screen. It needs a video picked earlier.
        if (videoPlayer != null && currentVideo != null) {
            // indexOf returns -1 if currentVideo is no longer in the data; playVideoAt then treats
            // that as off screen.
            playVideoAt(videoAdapter.getData().indexOf(currentVideo));
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // System.gc only asks the runtime to collect garbage; it does not force a collection.
        System.gc();
    }
}
