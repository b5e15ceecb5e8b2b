/*
 * Shows one tutorial video: it plays the stream, fills a header with title, stats, like and
 * favourite state, a row of chapter steps and an optional linked short video, and lists related
 * videos in a two-column grid below. The presenter loads the detail by videoId. showVideoDetail
 * then stores the bean and URL, starts the player, rebuilds the header and asks for the related
 * list, which showVideoList puts in the grid with a refresh footer. Header views are reassigned to
 * fields on every rebuild, so later like, collect and step callbacks act on the current header.
 * Resume and destroy check that the shared GSY engine still belongs to this player.
 */
package com.evbenor.client.ui.tutorial.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.ControlViewListener;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.event.ChangeShortVideoEvent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.module.tutorial.LikeResultBean;
import com.evbenor.client.module.tutorial.TutorialSingleVideoBean;
import com.evbenor.client.module.tutorial.TutorialVideoListBean;
import com.evbenor.client.ui.home.adapter.GridVideoAdapter;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.tutorial.adapter.TutorialVideoListAdapter;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.evbenor.client.utils.ShowDialogUtils;
import com.evbenor.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import top.limuyang2.shadowlayoutlib.ShadowLinearLayout;

/**
 * des:教程视频详情
 */
public class TutorialDetailActivity extends BaseActivity<TutorialDetailPresenter> implements TutorialDetailContract.View {

    /**
     * Bound from the activity layout by the generated view binding when onCreate calls
     * ButterKnife.bind.
     */
    public NormalGSYVideoPlayer mVideo;
    public ImageView mClose;
    public ImageView mIcon;
    public TextView mName;
    public RelativeLayout rlTitle;
    public RecyclerView mRecyclerView;

    /**
     * Assigned from the newest header in createHeadView, so they stay null until the first detail
     * arrives; showLikeResult and showCollectResult update whichever header is current.
     */
    public ImageView likeIcon;
    public ImageView collectIcon;
    public TextView tipContent;
    public ShadowLinearLayout tipsLayout;
    /**
     * Set by createEmptyView; showError swaps its image for the error drawable.
     */
    public LottieAnimationView loadingAnimation;
    public RecyclerView videoListView;
    public TextView stepCountText;

    public GridVideoAdapter gridVideoAdapter;
    public TutorialVideoListAdapter videoListAdapter;
    /**
     * Id of the video being shown: read from the launch intent in initData, replaced when a grid
     * item is tapped, and passed to like, collect and list requests; 0 when the extra is absent.
     */
    public int videoId = 0;
    /**
     * Last detail whose data was non-null; the header, share and code dialog handlers read it.
     */
    public TutorialSingleVideoBean videoBean;

    /**
     * Stream URL of the current detail; onResume restarts playback only when this is non-empty.
     */
    public String videoUrl;

    /**
     * Static accessor used by VideoSpacesItemDecoration to read the header count of the current
     * step adapter, which is replaced on every header rebuild.
     */
    public static TutorialVideoListAdapter getVideoListAdapter(TutorialDetailActivity activity) {
        return activity.videoListAdapter;
    }

    /**
     * Puts the id in the extras under the key that initData reads back, so start(ctx, 42) opens
     * the screen for video 42.
     */
    public static void start(Context context, @NonNull int videoId) {
        Bundle bundle = new Bundle();
        bundle.putInt("videoId", videoId);
        Intent intent = new Intent(context, TutorialDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public TutorialDetailPresenter createPresenter() {
        return new TutorialDetailPresenter(this);
    }

    @Override
    public View createEmptyView() {
        // The inflated loading view becomes the grid adapter's empty view; its animation is kept
        // in a field so showError can replace it with the error image.
        View emptyView = View.inflate(getActivity(), R.layout.loading_video_list, null);
        loadingAnimation = (LottieAnimationView) emptyView.findViewById(R.id.animationView);
        // The loading animation is fetched from a remote file rather than bundled.
        loadingAnimation.setAnimationFromUrl("https://assets1.lottiefiles.com/private_files/lf30_1fwqe8lg.json");
        return emptyView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial_detail;
    }

    @Override
    public void initView() {
        // Requests the detail for videoId; the reply arrives in showVideoDetail or showError.
        presenter.loadDetail(videoId);
    }

    @Override
    public void initData() {
        StatusBarUtil.setMode(getActivity(), false, Color.parseColor("#000000"));
        // The player is configured here, before any detail can reach setupVideoPlayer.
        new NormalVideoInitHelper().init(mVideo, getActivity());
        videoId = getIntent().getIntExtra("videoId", 0);

        mClose.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_bf_fanhui");
            finish();
        });

        setupRecyclerView();
    }

    public final void setupRecyclerView() {
        // 配置 RecyclerView LayoutManager 为 GridLayoutManager 的网格布局
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // 实例化 Adapter
        gridVideoAdapter = new GridVideoAdapter(new ArrayList<>());
        // Lets the header show together with the loading empty view while the grid has no items.
        gridVideoAdapter.setHeaderAndEmpty(true);
        gridVideoAdapter.setEmptyView(createEmptyView());
        // 添加 Adapter
        mRecyclerView.setAdapter(gridVideoAdapter);

        // 添加分割线
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);
        // The guard keeps spacing from stacking if setupRecyclerView runs again on the same list.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(new SpacesItemDecoration(space));
        }
        // Tapping a grid item reuses this screen: videoId is replaced and the whole detail, player
        // and header included, is loaded again for the new id.
        gridVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            videoId = gridVideoAdapter.getItem(position).getId();
            presenter.loadDetail(videoId);
        });
    }

    /**
     * Builds a fresh header from videoBean, replaces the step list adapter, reassigns the header
     * fields and wires the like, favourite, share and code buttons. showVideoDetail calls it after
     * setting videoBean and before touching the step fields.
     */
    public final View createHeadView() {
        View headView = View.inflate(getActivity(), R.layout.head_tutorial_detail, null);
        TextView featureWeChat = headView.findViewById(R.id.mWeChat);
        TextView videoTitle = headView.findViewById(R.id.mTitle);
        TextView videoCategory = headView.findViewById(R.id.mPeople);
        TextView videoHot = headView.findViewById(R.id.mHot);
        TextView videoFeature = headView.findViewById(R.id.mTag);
        likeIcon = headView.findViewById(R.id.mLike);
        collectIcon = headView.findViewById(R.id.mCollect);
        ImageView shareIcon = headView.findViewById(R.id.mShare);

        TextView tipIndexText = headView.findViewById(R.id.mTipIndex);
        stepCountText = headView.findViewById(R.id.mStepCl);
        tipContent = headView.findViewById(R.id.mTipContent);
        tipsLayout = headView.findViewById(R.id.mTips);
        //常用步骤
        videoListView = headView.findViewById(R.id.mVideoList);
        videoListView.setLayoutManager(new LinearLayoutManager(this.getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // A new adapter on each rebuild starts with no headers, so the short video card added
        // afterwards sits at index 0.
        videoListAdapter = new TutorialVideoListAdapter(new ArrayList<>());
        videoListView.setAdapter(videoListAdapter);
        int space = getResources().getDimensionPixelSize(R.dimen.dp_10);

        //添加分隔线
        videoListView.addItemDecoration(new VideoSpacesItemDecoration(space));
        videoListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selecting a step highlights it, shows its 1-based number and text in the tip box
                // and seeks the player to its start.
                videoListAdapter.setSelectedPosition(position);
                trackEvent("jcxiangqingye_bz_buzou");
                tipIndexText.setText(String.format("%d", position + 1));
                tipContent.setText(videoListAdapter.getItem(position).getDesc());
                // Chapter start times are in seconds and seekTo takes milliseconds: a step
                // starting at 12 seeks to 12000, and one starting at 0 seeks to 1 because of the
                // floor of 1.
                int startTime = videoListAdapter.getItem(position).getStartTime() * 1000;
                mVideo.seekTo(Math.max(1, startTime));
            }
        });
        // Without a detail the header keeps its layout defaults.
        if (videoBean != null) {
            videoTitle.setText(videoBean.getData().getTitle());
            videoFeature.setText(videoBean.getData().getDealLabel());
            videoCategory.setText(String.format("%d人正在学", videoBean.getData().getLearnNum()));
            // The hot figure sums lookNum, likeNum and shareNum before formatting with a k suffix,
            // e.g. 1200 + 250 + 50 passes 1500 to the formatter.
            videoHot.setText(String.format("%s热度", FormatUtils.numFormatToThousand(videoBean.getData().getLookNum() + videoBean.getData().getLikeNum() + videoBean.getData().getShareNum(), "k")));
            // isLike and isCollect use 1 for set; any other value shows the unset icon.
            if (videoBean.getData().getIsLike() == 1) {
                likeIcon.setImageResource(R.drawable.kcxq_icon_dz);
            } else {
                likeIcon.setImageResource(R.drawable.kcxq_icon_dz2);
            }
            if (videoBean.getData().getIsCollect() == 1) {
                collectIcon.setImageResource(R.drawable.kcxq_icon_shoucang2);
            } else {
                collectIcon.setImageResource(R.drawable.kcxq_icon_shoucang);
            }
        }

        likeIcon.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_bt_dianzan");
            // The request goes out only when DoubleClickUtils.isFastClick returns true; the
            // tracking event is recorded either way.
            if (DoubleClickUtils.isFastClick()) {
                presenter.likeVideo(videoId);
            }
        });

        collectIcon.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_bt_shoucang");
            // Same gate as the like button; the reply comes back through showCollectResult.
            if (DoubleClickUtils.isFastClick()) {
                presenter.collectVideo(videoId);
            }
        });

        shareIcon.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_bt_fenxiang");
            // The share link carries the id of the current detail.
            ShowPopWinowUtil.showShareLink(this.getActivity(), String.format("https://video-share.example/appPage/share_video/index.html?_id=%d&type=1", videoBean.getData().getId()),
                    "亲，分享一个超酷视频给你", videoBean.getData().getTitle(), R.mipmap.ic_launcher_share);
        });

        featureWeChat.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_tanchuang_lingqu");
            // The dialog receives the cipher string of the current detail.
            ShowDialogUtils.showGetWeChat(this.getActivity(),videoBean.getData().getCipher());
        });

        return headView;
    }
    /**
     * Adds left spacing before the first step in the horizontal row. With one header, the short
     * video card, that step is at adapter position 1; if space were 20 px the gap is 20*3/2-4 =
     * 26. Without a header the first step is at position 0 and gets 20/2 = 10.
     */
    public class VideoSpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public VideoSpacesItemDecoration(int space) {
            this.space = space;
        }
        /**
         * 设置每个子项的偏移量
         *
         * @param outRect outRect以下、上、左、右的顺序设置填充。这用于设置子视图的相应侧的额外偏移量。
         * @param view    子视图进行装饰和偏移
         * @param parent  此ItemDecoration正在装饰的RecyclerView
         * @param state   RecyclerView的当前状态
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (getVideoListAdapter(TutorialDetailActivity.this).getHeaderLayoutCount() == 1) {
                if (parent.getChildAdapterPosition(view) == 1) {
                    outRect.left = (space * 3) / 2 - 4;
                }
            } else {
                if (parent.getChildAdapterPosition(view) == getVideoListAdapter(TutorialDetailActivity.this).getHeaderLayoutCount()) {
                    outRect.left = space / 2;
                }
            }
        }
    }

    /**
     * Footer with a refresh button; tapping spins the icon one turn and asks for the related list
     * again, whose reply replaces the grid data and this footer.
     */
    public final View createFootView() {
        View footView = View.inflate(getActivity(), R.layout.foot_tutorial_detail, null);
        LinearLayout refresh = footView.findViewById(R.id.rlRefresh);
        ImageView refreshImg = footView.findViewById(R.id.mRefresh);
        refresh.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_tj_huanyipi");
            AnimationUtil.startRotateAnimation(refreshImg, 0, 360, 700);
            // Same arguments as the first list request: the current videoId and 1.
            presenter.loadVideoList(videoId, 1);
        });
        return footView;
    }

    /**
     * Gives the item at the last adapter position, which is the refresh footer once one is set,
     * 2*space above and below, e.g. 40 px each if space were 20 px; other items get no offset.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        public int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        /**
         * 设置每个子项的偏移量
         *
         * @param outRect outRect以下、上、左、右的顺序设置填充。这用于设置子视图的相应侧的额外偏移量。
         * @param view    子视图进行装饰和偏移
         * @param parent  此ItemDecoration正在装饰的RecyclerView
         * @param state   RecyclerView的当前状态
         */
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 如果是底部视图则上下都设置间距
            if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.bottom = space * 2;
                outRect.top = space * 2;
            }
        }
    }

    /**
     * Starts playback of videoUrl; showVideoDetail calls it after storing the URL, so each new
     * detail sets the player up again.
     */
    public final void setupVideoPlayer() {
        mVideo.setListener(new ControlViewListener() {
            @Override
            public void onControlViewVisibilityChanged(boolean show) {
                // The title bar follows the player's control overlay: shown with the controls,
                // gone when they hide.
                if (rlTitle != null) {
                    rlTitle.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onSpeedSwitchChanged(boolean show) {
                // 开启时以2倍速播放
                if (show) {
                    GSYVideoManager.instance().setSpeed(2, true);
                } else {
                    GSYVideoManager.instance().setSpeed(1, true);
                }
                // The speed badge is visible exactly while double speed is on.
                mVideo.setSpeedSignViewVisible(show);
            }
        });
        mVideo.setUp(videoUrl, false, "");
        mVideo.startPlayLogic();
        trackEvent("jcxiangqingye_bf_bofang");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the six layout-bound fields through the generated view binding.
        ButterKnife.bind(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared engine whichever player currently owns it.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Playback resumes only after a detail has supplied a URL. A resume before that leaves
        // the player idle. The shared engine resumes where it was paused while it still belongs
        // to this player; when another screen's player took it meanwhile, this one starts again.
        if (mVideo != null && !TextUtils.isEmpty(videoUrl)) {
            if (GSYVideoManager.instance().listener() == mVideo) {
                GSYVideoManager.onResume();
            } else {
                mVideo.startPlayLogic();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only this screen's player is released: the screen resumed below may already play its own.
        if (GSYVideoManager.instance().listener() == mVideo) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // The new intent is not read, so videoId and the shown video stay as they were.
        super.onNewIntent(intent);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the runtime for a garbage collection when the system reports low memory.
        System.gc();
    }

    @Override
    public void showError(String msg) {
        // Every failed request, like, favourite and list calls included, lands here; the loading
        // animation switches to the error image only if the empty view was created.
        showToast(msg);
        if (loadingAnimation != null) {
            loadingAnimation.setImageDrawable(getResources().getDrawable(R.drawable.wifi_errror));
        }
    }

    @Override
    public void showLikeResult(LikeResultBean result) {
        // Status 1 means liked now; any other status shows the unliked icon without a toast, and
        // null data changes nothing.
        if (result.getData() != null) {
            if (result.getData().getStatus() == 1) {
                likeIcon.setImageResource(R.drawable.kcxq_icon_dz);
                showToast("点赞成功");
            } else {
                likeIcon.setImageResource(R.drawable.kcxq_icon_dz2);
            }
        }
    }

    @Override
    public void showCollectResult(LikeResultBean result) {
        if (result.getData() != null) {
            // Same mapping for favourites: 1 sets the filled icon and shows a toast.
            if (result.getData().getStatus() == 1) {
                collectIcon.setImageResource(R.drawable.kcxq_icon_shoucang2);
                showToast("收藏成功");
            } else {
                collectIcon.setImageResource(R.drawable.kcxq_icon_shoucang);
            }
        }
    }

    /**
     * Card for the linked short video, added as the first item of the step row.
     */
    public final View createShortVideoView(ShotVideoBean.DataBean dataBean) {
        View videoView = View.inflate(getActivity(), R.layout.head_tutorial_detail_video, null);
        RelativeLayout item = videoView.findViewById(R.id.item_all);
        ImageView cover = videoView.findViewById(R.id.mCover);

        item.setOnClickListener(view -> {
            trackEvent("jcxiangqingye_bz_yuanpian");
            List<ShotVideoBean.DataBean> beans = new ArrayList<>();
            beans.add(dataBean);
            // Hands a one-item list tagged tutorial to listeners over EventBus, then opens
            // MainActivity after 700 ms behind a loading indicator.
            EventBus.getDefault().post(new ChangeShortVideoEvent(beans, "tutorial"));
            showLoading();
            if (mVideo != null) {
                // The delay is posted on the player view, so it runs on the main thread.
                mVideo.postDelayed(() -> {
                    hideLoading();
                    startActivityTo(MainActivity.class);
                }, 700);
            }
        });
        ImageLoader.with(getActivity())
                .loadPicture(cover, dataBean.getCoverImageUrl());
        return videoView;
    }


    @Override
    public void showVideoList(TutorialVideoListBean videoList) {
        // An empty list leaves the grid's previous items and footer in place.
        if (ArrayListUtil.isNotEmpty(videoList.getData())) {
            gridVideoAdapter.setNewData(videoList.getData());
            // A new footer replaces the old one on each non-empty result.
            gridVideoAdapter.setFooterView(createFootView());
        }
    }

    @Override
    public void showVideoDetail(TutorialSingleVideoBean detail) {
        // The related list is requested for every reply, even a null one.
        presenter.loadVideoList(videoId, 1);

        if (detail != null) {
            if (detail.getData() != null) {
                // videoBean and videoUrl are stored first because setupVideoPlayer and
                // createHeadView read them.
                videoBean = detail;
                videoUrl = detail.getData().getVideoUrl();
                setupVideoPlayer();
                // The header is rebuilt before the step block below, which uses the fields and
                // adapter it assigns.
                gridVideoAdapter.setHeaderView(createHeadView());

                if (detail.getData().getVideoEntity() != null) {
                    videoListAdapter.addHeaderView(createShortVideoView(detail.getData().getVideoEntity()), 0, LinearLayout.HORIZONTAL);
                }
                // 如果数据为空,则隐藏内容显示端口
                if (ArrayListUtil.isNotEmpty(detail.getData().getChapters())) {
                    for (TutorialSingleVideoBean.DataBean.ChaptersBean chaptersBean : detail.getData().getChapters()) {
                        // A chapter without a cover gets one built from the video URL with a frame
                        // query: a chapter at 12 gets videoUrl followed by
                        // ?vframe/jpg/offset/12/w/300.
                        if (TextUtils.isEmpty(chaptersBean.getVideoCover())) {
                            chaptersBean.setVideoCover(String.format("%s?vframe/jpg/offset/%d/w/300", detail.getData().getVideoUrl(), chaptersBean.getStartTime()));
                        }
                    }
                    // The first chapter starts selected, and the tip box shows its text.
                    videoListAdapter.setSelectedPosition(0);
                    videoListAdapter.setNewData(detail.getData().getChapters());
                    tipContent.setText(detail.getData().getChapters().get(0).getDesc());
                    tipsLayout.setVisibility(View.VISIBLE);
                } else {
                    tipsLayout.setVisibility(View.GONE);
                }
                // The step row and its label show when there is a short video card or at least one
                // chapter.
                if (detail.getData().getVideoEntity() != null || ArrayListUtil.isNotEmpty(detail.getData().getChapters())) {
                    videoListView.setVisibility(View.VISIBLE);
                    stepCountText.setVisibility(View.VISIBLE);
                } else {
                    videoListView.setVisibility(View.GONE);
                    stepCountText.setVisibility(View.GONE);
                }

                // The author avatar and name keep their previous values when the detail has no
                // user.
                if (detail.getData().getVideoUser() != null) {
                    ImageLoader.with(getActivity())
                            .loadPictureCircleCrop(mIcon, detail.getData().getVideoUser().getIcon());
                    mName.setText(detail.getData().getVideoUser().getNickName());
                }
            }
        }
    }
}
