/*
 * Shows a vertically paged feed of short videos, plays the video on the current page and asks the
 * presenter for more videos as playback nears the end of the list. The list comes from one of two
 * places. The static launch methods copy videos into MyApplication.shotVideoList, which
 * applyLaunchIntent reads; when that list is empty, a server request is chosen from topType,
 * secondType and compilationsId. Page selection, taps, seek-bar drags and progress events feed
 * into onListPlay, which finds the page's view holder through getHolderAt and then either resumes
 * the shared GSYVideoManager or sets up that page's player. Likes go out through the presenter and
 * come back through setLikeState, which flips the stored state of the item at currentPosition. A
 * handler message adds one to watchSeconds each second, and closePage reports that count before
 * finishing.
 */
package com.evbenor.client.ui.shortvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.event.VideoProgressEvent;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.my.collect.UserCollectActivity;
import com.evbenor.client.ui.shortvideo.adapter.ShotVideoDetailAdapter;
import com.evbenor.client.ui.shortvideo.adapter.ShotVideoDetailViewHolder;
import com.evbenor.client.ui.shortvideo.search.VideoSearchActivity;
import com.evbenor.client.ui.tutorial.detail.TutorialDetailActivity;
import com.evbenor.client.utils.cache.PreloadManager;
import com.evbenor.client.widgets.RecyclerViewOnTouchListener;
import com.evbenor.client.widgets.VerticalViewPager;
import com.evbenor.client.widgets.like.LikeButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShotVideoDetailActivity extends BaseActivity<ShotVideoDetailPresenter> implements ShotVideoDetailContract.View, ShotVideoDetailAdapter.OnShotVideoAdapterListener {

    /**
     * Backing list shared with the adapter, which receives it in setupViewPager and again through
     * setVideos. Pager positions index into it. It grows only by appending, except that
     * applyLaunchIntent clears it.
     */
    public List<ShotVideoBean.DataBean> dataList = new ArrayList<>();
    public ShotVideoDetailAdapter adapter;
    public VerticalViewPager mViewPager;
    /**
     * Index into dataList of the page being played. It starts at -1; applyLaunchIntent sets it
     * from the "position" extra, which defaults to 0, and onListPlay updates it on every play.
     */
    public int currentPosition = -1;
    public RelativeLayout vTouch;
    public RelativeLayout rl_root;
    /**
     * One drawable is reused for every floating heart; its intrinsic size sets each heart's size
     * and position in spawnLikeHeart.
     */
    public Drawable likeIcon = BaseApplication.getInstance().getDrawable(R.drawable.icon_xh2x);
    public FrameLayout fl_title_bar;
    public PreloadManager preloadManager;

    public TextView ivBack;
    /**
     * Filter categories from the intent, with -1 meaning no filter. They pick the request in
     * requestMoreData and are reset to -1 in playVideoAt once a played item no longer matches, so
     * later pages come from the unfiltered feed.
     */
    public int topType = -1;
    public int secondType = -1;
    /**
     * Compilation the launch came from; requestMoreData clears it once the last loaded item
     * belongs to another compilation or to none.
     */
    public String compilationsId;
    /**
     * List size at the last load triggered by a play, or -1 when none has been triggered.
     */
    private int lastRequestSize = -1;
    public ImageView mSearch;
    /**
     * Launch origin from the "tag" extra; "collect" and "tutorial" change the back label and where
     * closePage navigates.
     */
    public String tag;
    /**
     * Seconds counted by handleMessage since loadData started the timer; closePage sends the count
     * with an analytics event.
     */
    public long watchSeconds;
    /**
     * Course of the single handed-over video, set only when the handed-over list has exactly one
     * item; -1 means closePage just finishes.
     */
    public int pendingCourseId = -1;
    /**
     * Overlay shown while paused; a single tap checks its visibility to choose between resuming
     * and pausing.
     */
    public ImageView start;
    /**
     * Index just past the handed-over videos, so reaching it means playback has moved on to
     * server-loaded items; it is reset to -1 after the notice has shown once.
     */
    public int recommendIndex = -1;


    @Override
    public void initIntentData() {
        super.initIntentData();
        //获取传递过来的视频流儿的下标
        if (getIntent().hasExtra("position")) {
            // applyLaunchIntent reads this extra again with the same default, which also covers
            // relaunches through onNewIntent.
            currentPosition = getIntent().getIntExtra("position", 0);
            LogUtil.d(ShotVideoDetailActivity.super.tag, "mCurPos position:" + currentPosition);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Moves the back label down by the status bar height plus 15dp so it sits below the status
        // bar once immersion mode is set.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();

        int statusBarH = StatusBarUtil.getStatusBarHeight(BaseApplication.getInstance()) + DensityUtil.dip2px(BaseApplication.getInstance(), 15);
        params.topMargin = statusBarH;
        ivBack.setLayoutParams(params);

        StatusBarUtil.setImmersionMode(mActivity);

        // Shared preload manager: page scroll states pause and resume its work, and onDestroy
        // clears its tasks.
        preloadManager = PreloadManager.getInstance(getActivity());
        mViewPager.setCurrentItem(currentPosition);

        int statusBarHeight = StatusBarUtil.getStatusBarHeight(mActivity);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) fl_title_bar.getLayoutParams();
        // The title bar is 40dp tall plus the status bar height, and its top padding is the status
        // bar height plus 5dp, so its content starts below the status bar.
        params1.height = DensityUtil.dip2px(getActivity(), 40) + statusBarHeight;
        fl_title_bar.setLayoutParams(params1);
        fl_title_bar.setPadding(0, statusBarHeight + DensityUtil.dip2px(getActivity(), 5), 0, 0);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });

        // A single tap toggles playback. If the start overlay is showing, onListPlay runs with
        // seekProgress true, which resumes the shared manager instead of setting the player up
        // again. Otherwise the overlay is shown and playback pauses with the info layouts kept
        // visible.
        mViewPager.setOnTouchListener(new RecyclerViewOnTouchListener(getActivity(), new RecyclerViewOnTouchListener.OnClickListener() {
            @Override
            public void onSingleClick(int position, int id) {
                LogUtil.d(ShotVideoDetailActivity.super.tag, "onSingleClick");
                if (start.getVisibility() == View.VISIBLE) {
                    ShotVideoDetailActivity.this.onListPlay(ShotVideoDetailActivity.this.currentPosition, true);
                } else {
                    start.setVisibility(View.VISIBLE);
                    ShotVideoDetailActivity.this.pausePlayback(ShotVideoDetailActivity.this.currentPosition, true);
                }
            }

            @Override
            public void onLongPress(MotionEvent e) {
            }

            @Override
            public void onDown(MotionEvent e) { }

            @Override
            public void onDoubleClick(MotionEvent e) {/*双击*/
                LogUtil.d(ShotVideoDetailActivity.super.tag, "onDoubleClick");
                // Guards the index because a double tap can arrive before data loads, while
                // currentPosition is still -1 or past the end of the list.
                if (ShotVideoDetailActivity.this.currentPosition < 0 || ShotVideoDetailActivity.this.currentPosition >= ShotVideoDetailActivity.this.dataList.size()) {
                    return;
                }
                ShotVideoBean.DataBean data = ShotVideoDetailActivity.this.dataList.get(ShotVideoDetailActivity.this.currentPosition);
                //动画
                float x = e.getX();
                float y = e.getY();

                // A heart is drawn on every double tap, but the like request is sent only when the
                // item is not liked yet, so a double tap never unlikes.
                spawnLikeHeart(x, y);

                if (data.isLike()) return;
                if (ShotVideoDetailActivity.this.presenter != null) { //点赞
                    ShotVideoDetailActivity.this.presenter.toggleLike(data.getId(), true);
                }
            }
        }));

        // Posted so it runs after the pager has laid out its pages, because getHolderAt searches
        // only attached children. If no holder is found yet, onListPlay only checks paging and
        // returns.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                // 首次进入时播放当前位置的视频
                ShotVideoDetailActivity.this.onListPlay(ShotVideoDetailActivity.this.currentPosition, false);
            }
        });

        //搜索
        mSearch.setOnClickListener(v -> {
            MobclickAgent.onEvent(getActivity(), "jianshang_daohang");
            // The analytics event is logged on every tap, but opening the search page also
            // requires DoubleClickUtils.isFastClick() to pass.
            if (DoubleClickUtils.isFastClick()) {
                openActivity(VideoSearchActivity.class);
            }
        });


        // Creates the adapter. applyLaunchIntent calls methods on adapter, so this must have run
        // before it.
        setupViewPager();
    }

    /**
     * Adds a heart whose horizontal centre and bottom edge sit at the tap point; for example, a
     * 100×80 icon tapped at (300, 500) gets left margin 250 and top margin 420. The heart is
     * rotated by a random angle and scaled from 1.2 down to 1 in 100 ms. It then fades, grows and
     * rises over 350 ms and is removed from rl_root when that ends.
     */
    public final void spawnLikeHeart(float x, float y) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(likeIcon.getIntrinsicWidth(), likeIcon.getIntrinsicHeight());
        params.leftMargin = (int) (x - (likeIcon.getIntrinsicWidth() / 2));
        params.topMargin = (int) (y - likeIcon.getIntrinsicHeight());

        ImageView imageView = new ImageView(getActivity());
        // MATRIX scale type is needed for the rotation set through setImageMatrix to take effect.
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postRotate(randomAngle()); // 角度
        imageView.setImageMatrix(matrix);
        imageView.setImageDrawable(likeIcon);
        imageView.setLayoutParams(params);
        rl_root.addView(imageView);

        AnimatorSet set = createScaleAnimator(imageView);
        AnimatorSet hideAnimator = createFadeOutAnimator(imageView);
        // A listener added right after start still gets the end callback, because the set ends on
        // a later animation frame.
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                hideAnimator.start();
            }
        });

        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the view here stops repeated double taps from leaving hearts behind in
                // rl_root.
                rl_root.removeView(imageView);
            }
        });
    }

    /*
     * 心的初始缩放
     */
    public final AnimatorSet createScaleAnimator(ImageView heart) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(heart, "scaleX", 1.2f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(heart, "scaleY", 1.2f, 1f);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.playTogether(animatorX, animatorY);
        mAnimatorSet.setDuration(100);
        return mAnimatorSet;
    }

    /*
     * 心的消失
     */
    public final AnimatorSet createFadeOutAnimator(final ImageView heart) {
        ObjectAnimator alpha = ObjectAnimator.ofFloat(heart, "alpha", 1f, 0.3f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(heart, "scaleX", 1f, 2f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(heart, "scaleY", 1f, 2f);
        scaleX.setInterpolator(new LinearInterpolator());
        scaleY.setInterpolator(new LinearInterpolator());
        // The heart rises 30 px while doubling in size and fading to 30% opacity; all four
        // animations run together.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(heart, "translationY", 0, -30);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha, scaleX, scaleY, translationY);
        animatorSet.setDuration(350);
        return animatorSet;
    }

    /**
     * 随机负10～10度的角度
     */
    public final float randomAngle() {
        Random random = new Random();
        // nextInt(20) returns 0 to 19, so the angle ranges from -10 to 9 degrees.
        return random.nextInt(20) - 10;
    }

    /**
     * Resets the launch state and the list, then rebuilds both from the current intent. loadData
     * calls it, and onNewIntent calls it again, so a relaunch into an existing instance starts
     * fresh.
     */
    public void applyLaunchIntent() {
        currentPosition = getIntent().getIntExtra("position", 0);
        topType = -1;
        secondType = -1;
        compilationsId = "";
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentPosition, false);
        }
        dataList.clear();
        // Resetting the size marker lets the emptied list trigger a new page load.
        lastRequestSize = -1;
        // The adapter is told about the clear before the list is refilled, so the pager drops the
        // old pages.
        adapter.notifyDataSetChanged();

        if (getIntent() != null) {
            if (getIntent().hasExtra("tag")) {
                tag = getIntent().getStringExtra("tag");

                // Only "collect" and "tutorial" change the back text; any other tag keeps the
                // label from the layout.
                if (!TextUtils.isEmpty(tag)) {
                    switch (tag) {
                        case "collect":
                            ivBack.setText("我的收藏");
                            break;
                        case "tutorial":
                            ivBack.setText("教程详情");
                            break;
                    }
                }

            }
            if (getIntent().hasExtra("topType")) {
                topType = getIntent().getIntExtra("topType", -1);
            }
            if (getIntent().hasExtra("secondType")) {
                secondType = getIntent().getIntExtra("secondType", -1);
            }
            if (getIntent().hasExtra("compilationsId")) {
                compilationsId = getIntent().getStringExtra("compilationsId");
            }
        }

        // Launch methods pass the video list through the static MyApplication.shotVideoList and clear it
        // first. Type-only launches leave it empty, which makes this fall through to a server
        // fetch.
        if (ArrayListUtil.isNotEmpty(MyApplication.shotVideoList)) {
            hideLoading();
            dataList.addAll(MyApplication.shotVideoList);
            // For a hand-over of 5 videos this becomes 5, the first index that a later server page
            // fills.
            recommendIndex = dataList.size();
            adapter.setVideos(dataList);

            // When exactly one video is handed over, its course is kept for closePage and the
            // first play is started after a 1200 ms delay.
            if (dataList != null && dataList.size() == 1) {
                pendingCourseId = dataList.get(0).getCourseId();
                if (ivBack != null) {
                    ivBack.setVisibility(View.VISIBLE);
                    ivBack.postDelayed(() -> onListPlay(currentPosition, false), 1200);

                }
            }
            // Set again after filling, because the earlier setCurrentItem ran against an empty
            // adapter.
            mViewPager.setCurrentItem(currentPosition, false);
        } else {
            // With nothing handed over, the first page comes from the presenter, and appendVideos
            // starts playback when that page makes up the whole list.
            requestMoreData();
        }
    }

    /**
     * @param position     视频所在viewpager position
     * @param seekProgress 是否是从seekbar拖动操作过来的？
     */
    public void onListPlay(int position, boolean seekProgress) {
        LogUtil.d(ShotVideoDetailActivity.super.tag, "onListPlay position:" + position);
        if (mViewPager == null) return;
        // Updated before any checks, so later handlers target this page even when its holder is
        // not attached yet.
        currentPosition = position;

        // Only position 0 is pushed to the pager here; for any other position the pager is left
        // where it is.
        if (position == 0)
            mViewPager.setCurrentItem(position);

        ShotVideoDetailViewHolder viewHolder = getHolderAt(position);
        // Loads the next page when playback reaches the third item from the end (with 10 items,
        // position 7), or when fewer than 3 are loaded, at most once per list size. This runs
        // before the holder check, so paging continues even when no page view is found.
        if ((position == dataList.size() - 3 || dataList.size() < 3) && dataList.size() != lastRequestSize) {
            lastRequestSize = dataList.size();
            requestMoreData();
        }

        // Without an attached holder nothing plays; the call ends after the paging check.
        if (viewHolder == null) return;

        start.setVisibility(View.GONE);
        SoicalGSYVideoPlayer mPlayer = viewHolder.getVideoPlayer();
        if (viewHolder.getBottomLayout() != null) viewHolder.getBottomLayout().setVisibility(View.VISIBLE); //显示封面
        // On a fresh play of a valid index (not after a seek), an item that has played before
        // first slides its tutorial banner out to the left. The item is then marked, and the
        // banner slides back in 4 seconds later; every such play schedules the slide-in again.
        if (viewHolder.getTutorialLayout() != null && !seekProgress && ArrayListUtil.isUseful(dataList, position)) {
            if (dataList.get(position).isDismissTutorial()) {
                if (viewHolder.getTutorialLayout() != null)
                    viewHolder.getTutorialLayout().startAnimation(AnimationUtil.moveToViewLeftOut());
            }
            dataList.get(position).setDismissTutorial(true);
            viewHolder.getTutorialLayout().postDelayed(() -> {
                if (viewHolder.getTutorialLayout() != null)
                    viewHolder.getTutorialLayout().startAnimation(AnimationUtil.moveToViewLeftIn());
            }, 4 * 1000);
        }

        if (viewHolder.getRightLayout() != null) viewHolder.getRightLayout().setVisibility(View.VISIBLE);
        if (viewHolder.getProgressTextLayout() != null)	viewHolder.getProgressTextLayout().setVisibility(View.GONE);
        // With seekProgress true, the shared manager resumes from its current or seeked position
        // instead of setting playback up again. This path is used by tap-resume and after a seek
        // drag.
        if (seekProgress) {
            GSYVideoManager.instance().start();
        } else {
            playVideoAt(position, mPlayer);
        }
    }


    /**
     * Sets up the page's player with the URL PreloadManager returns, starts it, then shows the
     * recommendation notice when playback reaches server items or leaves the requested filter.
     */
    public final void playVideoAt(int position, SoicalGSYVideoPlayer mPlayer) {
        if (dataList.isEmpty()) return;
        if(mPlayer == null) return;

        // Looping keeps the page playing; onMessageEvent counts plays when progress reaches 99.
        mPlayer.setLooping(true);

        // Only lists handed over through MyApplication.shotVideoList get the notice. Type-based launches leave
        // q empty.
        if (recommendIndex == position && MyApplication.shotVideoList.size() > 0) {
            // 以下是推荐
            showToast("以下是为您推荐");
            recommendIndex = -1;
        }

        // A null item or empty URL stops here, after the notice check, and the player is left
        // without a source.
        if (dataList.get(position) == null) return;

        if (TextUtils.isEmpty(dataList.get(position).getVideoUrl())) return;
        String proxyUrl = PreloadManager.getInstance(getActivity()).getPlayUrl(dataList.get(position).getVideoUrl());

        NormalVideoInitHelper videoInitHelper = new NormalVideoInitHelper();

        // Portrait or square sources, such as 720×1280 or 720×720, use the initPlayer call with 4;
        // wider ones, such as 1280×720, use 0.
        if (dataList.get(position).getHeight() >= dataList.get(position).getWidth())
            videoInitHelper.initPlayer(mPlayer, getActivity(), false, 4);
        else
            videoInitHelper.initPlayer(mPlayer, getActivity(), false, 0);

        mPlayer.initFullLayout(getActivity());
        mPlayer.setUp(proxyUrl, true, "");
        mPlayer.startPlayLogic();

        // When both filters are set, the item must differ in both types to reset them; matching
        // either one keeps them. For example, with topType 2 and secondType 5, an item of types
        // 2/7 keeps the filters and one of 3/7 clears both.
        if (topType != -1 && secondType != -1) {
            if (dataList.get(position).getTopType() != topType && dataList.get(position).getSecondType() != secondType) {
                topType = -1;
                secondType = -1;
                // 以下是推荐
                showToast("以下是为您推荐");
            }
        } else if (topType != -1) {
            if (dataList.get(position).getTopType() != topType) {
                topType = -1;
                showToast("以下是为您推荐");
            }
        } else if (secondType != -1) {
            if (dataList.get(position).getSecondType() != secondType) {
                secondType = -1;
                showToast("以下是为您推荐");
            }
        }
    }

    /**
     * 对ViewPager的滑动状态进行监听，滑动稳定时，开始播放；
     * 当往前或往后滑动超过一个条目时，对左右两端的资源进行预加载
     */
    public final void setupViewPager() {
        // Keeps four pages attached on each side, so getHolderAt has more children to search.
        mViewPager.setOffscreenPageLimit(4);
        adapter = new ShotVideoDetailAdapter(dataList);
        adapter.setListener(ShotVideoDetailActivity.this);
        mViewPager.setAdapter(adapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Page the drag began on; scroll positions are compared with it to set movingBackward,
            // the direction passed to the preload manager.
            private int startPage;
            private boolean movingBackward;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    startPage = mViewPager.getCurrentItem();   // 获取的当前的page
                }
                // Preloading pauses for any non-idle scroll state and resumes once scrolling is
                // idle; both calls pass currentPosition and the last recorded direction.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(currentPosition, movingBackward);// 按view当前的index开始预加载
                } else {
                    preloadManager.pausePreload(currentPosition, movingBackward); // 按view当前的index暂停预加载
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == startPage) {
                    return;
                }
                // Position differs from startPage only while the earlier page is showing. Dragging
                // back from page 5 reports 4 and sets the flag to true; dragging forward keeps
                // reporting 5, which returns above and leaves the flag unchanged.
                movingBackward = position < startPage;
            }

            /**
             * 此方法是页面跳转完毕时调用
             * @param position 当前的位置
             */
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                LogUtil.d(ShotVideoDetailActivity.super.tag, "onPageSelected position:" + position);
                // Returning when the selected position is the current one stops a reselection,
                // such as from setCurrentItem, from restarting the playing video. A single-item
                // list is never played from here; applyLaunchIntent's delayed call covers that
                // case.
                if (position == currentPosition) return;
                if (ArrayListUtil.isNotEmpty(dataList) && dataList.size() > 1)
                    onListPlay(position, false);
            }
        });
    }

    /**
     * 暂停当前位置的视频
     *
     * @param position            视频所在viewpager position
     * @param seekProgress        是否是从seekbar拖动操作过来的？
     */
    public void pausePlayback(int position, boolean seekProgress) {
        LogUtil.d(ShotVideoDetailActivity.super.tag, "onListPause");

        // With seekProgress true, the info layouts stay visible and the progress text is hidden;
        // with false, as at the start of a seek drag, the layouts are hidden and the progress text
        // is shown.
        ShotVideoDetailViewHolder viewHolder = getHolderAt(position);
        if (viewHolder == null) return;
        if (viewHolder.getBottomLayout() != null) {
            if (seekProgress) viewHolder.getBottomLayout().setVisibility(View.VISIBLE);
            else viewHolder.getBottomLayout().setVisibility(View.GONE);
        }

        if (viewHolder.getRightLayout() != null) {
            if (seekProgress) viewHolder.getRightLayout().setVisibility(View.VISIBLE);
            else viewHolder.getRightLayout().setVisibility(View.GONE);
        }

        if (viewHolder.getProgressTextLayout() != null) {
            if (seekProgress) viewHolder.getProgressTextLayout().setVisibility(View.GONE);
            else viewHolder.getProgressTextLayout().setVisibility(View.VISIBLE);
        }

        // Pauses the one shared manager, not a per-page player, so the position only chooses which
        // layouts change.
        GSYVideoManager.onPause();

    }

    @Override
    public void closePage() {
        MobclickAgent.onEvent(getActivity(), "jianshang_fanhui");
        MobclickAgent.onEvent(getActivity(), "Jianshang_Time", String.valueOf(watchSeconds));

        // Return navigation runs only for a single handed-over video that has a tag, and only when
        // isFastClick passes: "collect" opens the collection list and "tutorial" opens the
        // course's detail page. The page finishes in every case.
        if (DoubleClickUtils.isFastClick() && pendingCourseId != -1 && !TextUtils.isEmpty(tag)) {
            if ("collect".equals(tag)) {
                openActivity(UserCollectActivity.class);

            } else if ("tutorial".equals(tag)) {
                TutorialDetailActivity.start(getActivity(), pendingCourseId);
            }
            pendingCourseId = -1;
        }
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shot_video_detail;
    }


    // 查找当前播放位置对应的 ViewHolder
    public final ShotVideoDetailViewHolder getHolderAt(int position) {
        // Out-of-range positions, including -1 before data loads, return null without scanning.
        if (position >= dataList.size()) {
            return null;
        }
        if (position < 0) {
            return null;
        }
        // Scans the attached pager children and matches each one by the holder stored in its view
        // tag; pages that are not attached return null.
        int mCurItem = mViewPager.getChildCount();
        for (int i = 0; i < mCurItem; i++) {
            View view = mViewPager.getChildAt(i);
            if (view == null) {
                continue;
            }
            ShotVideoDetailViewHolder holder = (ShotVideoDetailViewHolder) view.getTag();
            if (holder == null) {
                continue;
            }
            if (holder.position == position) {
                return holder;
            }
        }

        return null;
    }

    @Override
    public ShotVideoDetailPresenter createPresenter() {
        return new ShotVideoDetailPresenter(this);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void appendVideos(List<ShotVideoBean.DataBean> data) {
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        hideLoading();
        if (ArrayListUtil.isNotEmpty(data)) {
            dataList.addAll(data);
            adapter.setVideos(dataList);

            // Playback starts only when this batch is the whole adapter content, meaning the first
            // load into an empty list. A later batch of 10 added to 10 has size 10 against a count
            // of 20, so it only extends the pager. The 400 ms delay runs before getHolderAt
            // searches the new pages.
            if (data.size() == adapter.getCount()) {
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The filtered-result notice shows only when a type filter is active.
                        if (topType != -1 || secondType != -1) {
                            showToast("已筛选出您想看的类型");
                        }
                        onListPlay(currentPosition, false);
                    }
                }, 400);
            }

        }
    }

    @Override
    public void setLikeState(boolean isLikeMVOK) {
        // A failed like request changes nothing on screen.
        if (!isLikeMVOK) {
            return;
        }
        ShotVideoDetailViewHolder holder = getHolderAt(currentPosition);
        if (holder == null) return;

        // Flips the like state and count of the item at currentPosition; for example, an unliked
        // item with 12 likes becomes liked with 13. The setters take strings, so the new count is
        // built by concatenation.
        ShotVideoBean.DataBean data = dataList.get(currentPosition);
        if (data.isLike()) {
            data.setIsLike("0");
            data.setLikeNum("" + (data.getLikeNum() - 1));
        } else {
            data.setIsLike("1");
            data.setLikeNum("" + (data.getLikeNum() + 1));
        }

        TextView likeCount = holder.getLikeCount();
        if (likeCount != null) {
            // A count of zero or less shows the text label instead of a number.
            if (data.getLikeNum() <= 0)
                likeCount.setText("点赞");
            else
                likeCount.setText(StringUtils.getSimpleCount(data.getLikeNum()));
        }

        LikeButton likeIV = holder.getLikeView();
        if(likeIV != null) {
            likeIV.setLiked(data.isLike());
            likeIV.playAnimation();
        }
    }

    @Override
    public void loadData() {
        // The loading view is hidden by applyLaunchIntent for a hand-over, or otherwise by
        // appendVideos.
        showLoading();
        applyLaunchIntent();
        if (handler != null) {
            // Starts the once-per-second watch timer. Each tick reschedules the next one in
            // handleMessage(Message).
            handler.sendEmptyMessageDelayed(101, 1 * 1000);
        }
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        // Ticks are ignored once the activity is finishing or destroyed; since no new message is
        // queued then, the timer chain stops.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;

        if (message.what == 101) {
            watchSeconds++;
            if (handler != null) {
                handler.sendEmptyMessageDelayed(101, 1 * 1000);
            }
        }
    }

    @Override
    public void showPlayCountError(String errorMsg) {
    }

    public static void launchWithTopType(Context context, int topType) {
        // Clearing the shared list makes applyLaunchIntent fetch by type instead of reusing videos
        // left from an earlier hand-over.
        MyApplication.shotVideoList.clear();
        Intent intent = new Intent(context, ShotVideoDetailActivity.class);
        intent.putExtra("topType", topType);
        context.startActivity(intent);
    }

    public static void launchWithTypes(Context context, int topType, int secondType) {
        MyApplication.shotVideoList.clear();
        Intent intent = new Intent(context, ShotVideoDetailActivity.class);
        intent.putExtra("topType", topType);
        intent.putExtra("secondType", secondType);
        context.startActivity(intent);
    }

    public static void launchWithCompilation(Context context, ArrayList<ShotVideoBean.DataBean> videos, int topType, String compilationsId) {
        MyApplication.shotVideoList.clear();
        // The videos are copied into the static list, which applyLaunchIntent then appends to
        // dataList.
        MyApplication.shotVideoList.addAll(videos);
        Intent intent = new Intent(context, ShotVideoDetailActivity.class);
        intent.putExtra("compilationsId", compilationsId);
        intent.putExtra("topType", topType);
        context.startActivity(intent);
    }

    public static void launch(Context context, ArrayList<ShotVideoBean.DataBean> videos, int position) {
        MyApplication.shotVideoList.clear();
        MyApplication.shotVideoList.addAll(videos);
        Intent intent = new Intent(context, ShotVideoDetailActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void launchWithPosition(Context context, ArrayList<ShotVideoBean.DataBean> videos, int topType, int position) {
        MyApplication.shotVideoList.clear();
        MyApplication.shotVideoList.addAll(videos);
        Intent intent = new Intent(context, ShotVideoDetailActivity.class);
        intent.putExtra("topType", topType);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void launchWithTag(Context context, ArrayList<ShotVideoBean.DataBean> videos, String tag) {
        MyApplication.shotVideoList.clear();
        MyApplication.shotVideoList.addAll(videos);
        Intent intent = new Intent(context, ShotVideoDetailActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d(ShotVideoDetailActivity.super.tag, "onProgressChanged");
        if (fromUser) {
            ShotVideoDetailViewHolder holder = getHolderAt(currentPosition);
            if (holder == null) return;
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.d(ShotVideoDetailActivity.super.tag, "onStartTrackingTouch");
        // Dragging the seek bar pauses playback and shows the progress text.
        pausePlayback(currentPosition, false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.d(ShotVideoDetailActivity.super.tag, "onStopTrackingTouch");
        // The bar runs from 0 to 100, so the target is that share of the duration: a duration of
        // 60000 at progress 25 gives 15000. Multiplying before dividing keeps precision in long
        // arithmetic.
        final long newPosition = getVideoDuration() * seekBar.getProgress() / 100L;
        GSYVideoManager.instance().seekTo(newPosition);
        onListPlay(currentPosition, true);
    }

    public long getVideoDuration() {
        long duration = 0;
        // If reading the duration throws, 0 is returned, so a seek then goes to 0.
        try {
            duration = GSYVideoManager.instance().getDuration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return duration;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoProgressEvent event) {
        int progress = event.getProgress();
        long position = event.getPosition();
        ShotVideoDetailViewHolder holder = getHolderAt(currentPosition);
        if (holder == null) return;
        if(holder.getSeekBar() != null)
            holder.getSeekBar().setProgress(progress);
        // At 99 progress the play is counted and the page is set up again from the start through
        // onListPlay. The get is in range because getHolderAt returns a holder only for a valid
        // index.
        if (event.getProgress() >= 99) {
            if (presenter != null) {
                presenter.addPlayCount(dataList.get(currentPosition).getId());
            }
            onListPlay(currentPosition, false);
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, because applyLaunchIntent reads getIntent().
        setIntent(intent);
        applyLaunchIntent();
    }

    public final void requestMoreData() {
        if (presenter == null) return;

        // The compilation id is kept only while the last loaded item belongs to it. It is cleared
        // when that item has a different non-empty id or no id, and an empty list keeps it.
        if (!TextUtils.isEmpty(compilationsId) && dataList.size() > 0 && !TextUtils.isEmpty(dataList.get(dataList.size() - 1).getCompilationsId()) &&
                !compilationsId.equals(dataList.get(dataList.size() - 1).getCompilationsId())) {
            compilationsId = "";
        } else if (dataList.size() > 0 && TextUtils.isEmpty(dataList.get(dataList.size() - 1).getCompilationsId())) {
            compilationsId = "";
        }

        // Requests are chosen in this order: compilation with topType, then the unfiltered feed
        // when neither type is set, then topType, then secondType alone. Every request asks for 10
        // items.
        if (!TextUtils.isEmpty(compilationsId) && topType != -1) {
            presenter.loadCompilationVideos(topType, compilationsId, 10);
        } else if (topType == -1 && secondType == -1) {
            presenter.loadMoreVideos(10);
        } else if (topType != -1) {
            presenter.loadVideosByTopType(topType, 10);
        } else if (secondType != -1) {
            // topType is -1 in this branch, because any set topType is handled by an earlier
            // branch.
            presenter.loadVideosBySecondType(topType, secondType, 10);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen pauses the shared player; onResume plays again only when ivBack is
        // GONE.
        GSYVideoManager.onPause();
    }


    @Override
    public void onLikeToggle(ShotVideoBean.DataBean data) {//点赞
        if (data == null) return;
        MobclickAgent.onEvent(getActivity(), "jianshang_dianzan");

        if (BaseApplication.checkLogin(this)) {
            if (presenter != null) {
                // The button path passes false, while the double tap in initView passes true.
                presenter.toggleLike(data.getId(), false);
            }
        }
    }

    @Override
    public void onTutorialClick(ShotVideoBean.DataBean data) {
        if (data == null) return;
        MobclickAgent.onEvent(getActivity(), "jianshang_yuanpian");
        // The course page opens only when the login check and isFastClick both pass.
        if (BaseApplication.checkLogin(this) && DoubleClickUtils.isFastClick()) {
            TutorialDetailActivity.start(getActivity(),
                    data.getCourseId());
        }

    }


    @Override
    public void onShare(ShotVideoBean.DataBean data) {  // 分享
        if (data == null) return;
        MobclickAgent.onEvent(getActivity(), "jianshang_fenxiang");
        // The share link is built from the item id, and the item's title is used, or an empty
        // string when it has none.
        ShowPopWinowUtil.showShareLink(this, String.format("https://share.example/appPage/share_video/index.html?_id=%s&type=0", data.getId()), "亲，分享一个超酷视频给你", !TextUtils.isEmpty(data.getTitle()) ? data.getTitle() : "", R.mipmap.ic_launcher_share);
    }

    @Override
    public void onDescriptionClick(ShotVideoBean.DataBean data) {
    }

    @Override
    public void onTitleClick(ShotVideoBean.DataBean data) {
    }

    @Override
    public void onUserClick(ShotVideoBean.DataBean data) {

    }

    @Override
    public void onPlayCountUpdated() {
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is routed through closePage() so that the analytics and the return navigation
            // run. The event is consumed.
            case KeyEvent.KEYCODE_BACK:
                closePage();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // applyLaunchIntent makes ivBack visible for a single handed-over video, so in that case
        // returning to the screen does not restart playback.
        if (ivBack != null && ivBack.getVisibility() == View.GONE) {
            onListPlay(currentPosition, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pending preload tasks and pauses the shared manager; preloadManager is set in
        // initView.
        preloadManager.removeAllPreloadTask();
        GSYVideoManager.onPause();

    }

}
