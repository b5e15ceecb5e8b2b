/*
 * Drives a vertically paged feed of short videos. A VerticalViewPager shows pages from
 * ShotVideoDetailAdapter over the shared videoList. selectPage is the hub: it records
 * currentPosition, asks the presenter for more videos, sets the page's overlay layouts and either
 * resumes the shared GSY player or prepares a new one through preparePlayer. Batches arrive in
 * appendVideos, while changeVideoList replaces the list from an event, either with the videos it
 * carries or with a filter that starts a fresh request. Taps, double taps, seek bar drags,
 * progress events and lifecycle callbacks all route back through selectPage or setItemPauseState,
 * which find the on-screen page with getViewHolderAt.
 */
package com.evbenor.client.ui.shortvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.client.ytkorean.library_base.base.fragment.BaseFragment;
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
import com.evbenor.client.event.ChangeShortVideoEvent;
import com.evbenor.client.module.shotvideo.ShotVideoBean;
import com.evbenor.client.ui.main.MainActivity;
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

public class ShotVideoDetailFragment extends BaseFragment<ShotVideoDetailPresenter> implements ShotVideoDetailContract.View, ShotVideoDetailAdapter.OnShotVideoAdapterListener {
    public VerticalViewPager mViewPager;

    public TextView ivBack;
    /**
     * Positions used by selectPage, preparePlayer, setLikeState and getViewHolderAt index into
     * this list. appendVideos grows it in place, while changeVideoList swaps in a new list and
     * passes it to the adapter with setVideos.
     */
    public List<ShotVideoBean.DataBean> videoList = new ArrayList<>();
    /**
     * Loaded once when the fragment is constructed and reused for every double-tap heart. Its
     * intrinsic size sets each heart view's size and position.
     */
    public Drawable heartDrawable = BaseApplication.getInstance().getDrawable(R.drawable.icon_xh2x);

    public FrameLayout fl_title_bar;
    public RelativeLayout vTouch;
    /**
     * Its visibility doubles as the paused flag. A single tap reads it to choose between resuming
     * and pausing.
     */
    public ImageView start;
    public ImageView mSearch;
    public RelativeLayout rl_root;
    public ShotVideoDetailAdapter videoAdapter;
    /**
     * Stays -1 until the first selectPage. onPageSelected compares against it to ignore
     * reselecting the page that is already current.
     */
    public int currentPosition = -1;
    /**
     * A value of -1 means no filter. changeVideoList sets it, requestVideos branches on it, and
     * preparePlayer clears it once a video outside the filter plays.
     */
    public int filterTopType = -1;//筛选的一级分类
    public int filterSecondType = -1;//筛选的二级分类
    /**
     * 预加载
     */
    public PreloadManager preloadManager;

    /**
     * Cast from the host, so the host must be a MainActivity or initView throws. preparePlayer
     * starts playback only while its current page index is 1.
     */
    public MainActivity mainActivity;
    //来源页面
    public String sourceType;
    /**
     * Set only when an event supplies exactly one video. While it is -1, handleBackPressed
     * navigates nowhere. It is reset when the user pages away or after back is handled.
     */
    public int pendingCourseId = -1;
    /**
     * Index where the videos supplied by an event end and fetched ones begin. For example, an
     * event with 3 videos sets it to 3, so preparing index 3 shows the toast once and resets it to
     * -1.
     */
    public int recommendPosition = -1;
    /**
     * List size at the last load triggered by a selection, or -1 when none has been triggered.
     */
    private int lastRequestSize = -1;

    public static ShotVideoDetailFragment newInstance() {
        Bundle args = new Bundle();
        ShotVideoDetailFragment fragment = new ShotVideoDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_shot_video_detail;
    }


    /**
     * Shows the loading state that appendVideos dismisses, then requests the first batch.
     */
    @Override
    public void lazyLoad() {
        showLoading();
        requestVideos();
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView(View view) {
        preloadManager = PreloadManager.getInstance(getContext());
        mViewPager.setCurrentItem(0);
        // Any host other than MainActivity makes this cast throw.
        mainActivity = (MainActivity) getActivity();
        int statusHeight = StatusBarUtil.getStatusBarHeight(mainActivity);
        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) fl_title_bar.getLayoutParams();
        // Places the title bar below the status bar: height is 40dp plus the status bar height,
        // and top padding is the status bar height plus 5dp. For example, a 24px status bar at
        // density 2 gives 104px height and 34px padding.
        rl.height = DensityUtil.dip2px(getContext(), 40) + statusHeight;
        fl_title_bar.setLayoutParams(rl);
        fl_title_bar.setPadding(0, statusHeight + DensityUtil.dip2px(getContext(), 5), 0, 0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBackPressed();
                ivBack.setVisibility(View.GONE);
            }
        });

        mViewPager.setOnTouchListener(new RecyclerViewOnTouchListener(getContext(), new RecyclerViewOnTouchListener.OnClickListener() {
            @Override
            public void onSingleClick(int position, int y) {
                LogUtil.d(className, "onSingleClick");

                // A visible start icon means the video is paused. The tap then resumes it through
                // selectPage with isNotByUser true, which restarts the shared player instead of
                // preparing it again.
                if (start.getVisibility() == View.VISIBLE) {
                    selectPage(currentPosition, true);
                } else {
                    start.setVisibility(View.VISIBLE);
                    // Otherwise the tap pauses: it shows the start icon, and setItemPauseState
                    // restores the overlays and pauses the player.
                    setItemPauseState(currentPosition, true);
                }
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public void onDown(MotionEvent e) {

            }

            @Override
            public void onDoubleClick(MotionEvent ev) {
                LogUtil.d(className, "onDoubleClick");
                // Guards against a tap before any batch has arrived, while currentPosition is -1
                // or the list is still empty.
                if (currentPosition < 0 ||
                        currentPosition >= videoList.size()) {
                    return;
                }
                ShotVideoBean.DataBean dataBean = videoList.get
                        (currentPosition);
                float x = ev.getX();
                float y = ev.getY();
                // The heart always plays, even for an already liked video. Only the like request
                // is skipped.
                showLikeAnimation(x, y);
                if (dataBean.isLike()) {
                    return;
                }

                if (presenter != null) {
                    // Passes true, where the like button path in onLikeToggle passes false.
                    presenter.toggleLike(dataBean.getId(), true);
                }
            }
        }));

        // Deferred with post so the first selection runs after the pager has laid out its child
        // pages. Before that, getViewHolderAt finds nothing and selectPage returns early.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                selectPage(0, false);
            }
        });
        mSearch.setOnClickListener(v -> {
            MobclickAgent.onEvent(getContext(), "jianshang_daohang");
            // Search opens only when isFastClick returns true.
            if (DoubleClickUtils.isFastClick()) {
                openActivity(VideoSearchActivity.class);
            }
        });
        setupViewPager();

    }

    public final float randomAngle() {
        Random random = new Random();
        // nextInt(20) yields 0 to 19, so the angle is a whole number from -10 to 9 degrees.
        return random.nextInt(20) - 10f;
    }

    /**
     * Adds a new heart ImageView to rl_root for each double tap. It is centred horizontally on the
     * touch, with its bottom edge at the touch point. For example, a 100x90 drawable at (300, 500)
     * gets leftMargin 250 and topMargin 410. The heart bounces, then fades, then is removed.
     */
    public final void showLikeAnimation(float x, float y) {
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(heartDrawable.getIntrinsicWidth(), heartDrawable.getIntrinsicHeight());
        layoutParams.leftMargin = (int) (x - heartDrawable.getIntrinsicWidth() / 2);
        layoutParams.topMargin = (int) (y - heartDrawable.getIntrinsicHeight());

        final ImageView love = new ImageView(getContext());
        love.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        // The rotation is applied through the image matrix, which is why the scale type is MATRIX.
        // postRotate without a pivot turns the image about its top-left corner.
        matrix.postRotate(randomAngle());
        love.setImageMatrix(matrix);
        love.setImageDrawable(heartDrawable);
        love.setLayoutParams(layoutParams);
        rl_root.addView(love);

        AnimatorSet set = createBounceAnimator(love);
        final AnimatorSet disappearSet = createFadeOutAnimator(love);

        // The end listener is attached right after start. This still works because the set ends on
        // a later frame, not inside start.
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                disappearSet.start();
            }
        });

        disappearSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing the heart keeps rl_root from collecting one dead view per double tap.
                rl_root.removeView(love);
            }
        });
    }

    /**
     * Shrinks the heart from 1.2 to its normal size over 100 ms.
     */
    public final AnimatorSet createBounceAnimator(ImageView target) {
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 1.2f, 1f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 1.2f, 1f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator1, animator2);
        set.setDuration(100);
        return set;
    }

    /**
     * Over 350 ms the heart fades to 0.3 alpha, doubles in size and rises 30px. It is removed at
     * the end without ever becoming fully transparent.
     */
    public final AnimatorSet createFadeOutAnimator(ImageView target) {
        ObjectAnimator animator0 = ObjectAnimator.ofFloat(target, "alpha", 1f, 0.3f);
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(target, "scaleX", 1f, 2f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(target, "scaleY", 1f, 2f);
        animator1.setInterpolator(new LinearInterpolator());
        animator2.setInterpolator(new LinearInterpolator());

        ObjectAnimator animator3 = ObjectAnimator.ofFloat(target, "translationY", 0f, -30f);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(animator0, animator1, animator2, animator3);
        set.setDuration(350);
        return set;
    }

    /**
     * Finds a page only among the pager's currently attached children, matching the holder stored
     * in each child's tag by its position field. It returns null for an index out of range or for
     * a page not currently attached.
     */
    public final ShotVideoDetailViewHolder getViewHolderAt(int index) {
        if (index >= videoList.size()) {
            return null;
        }
        if (index < 0) {
            return null;
        }
        int count = mViewPager.getChildCount();
        int mChildPosition;
        View itemView;
        ShotVideoDetailViewHolder viewHolder;
        for (int i = 0; i < count; i++) {
            itemView = mViewPager.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            viewHolder = (ShotVideoDetailViewHolder) itemView.getTag();
            if (viewHolder == null) {
                continue;
            }
            mChildPosition = viewHolder.position;
            if (mChildPosition == index) {
                return viewHolder;
            }
        }
        return null;
    }


    public final void setupViewPager() {
        // With a limit of 4, up to four pages on each side of the current one stay attached, and
        // getViewHolderAt can find them.
        mViewPager.setOffscreenPageLimit(4);
        videoAdapter = new ShotVideoDetailAdapter(videoList);
        videoAdapter.setListener(this);
        mViewPager.setAdapter(videoAdapter);
        mViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private boolean reverseDirection;

            private int dragStartPage;

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    // Remembers the page under the finger so onPageScrolled can tell the drag
                    // direction.
                    dragStartPage = mViewPager.getCurrentItem();
                }
                // Preloading around currentPosition runs only when the pager is idle. It is paused
                // while dragging or settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    preloadManager.resumePreload(currentPosition, reverseDirection);
                } else {
                    preloadManager.pausePreload(currentPosition, reverseDirection);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (position == dragStartPage) {
                    return;
                }
                // Changes only when the reported page differs from the drag start page, which
                // happens when scrolling toward a lower index. For example, dragging back from
                // page 5 reports 4 and sets this to true.
                reverseDirection = position < dragStartPage;
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (position == currentPosition) {
                    return;
                }
                // Paging away from a single supplied video hides the back button and drops its
                // course id, so handleBackPressed then does nothing.
                if (ivBack != null && ivBack.getVisibility() == View.VISIBLE) {
                    ivBack.setVisibility(View.GONE);
                    ShotVideoDetailFragment.this.pendingCourseId = -1;
                }
                // With one video or none, page changes are ignored. A single supplied video is
                // selected by the delayed call in changeVideoList instead.
                if (ArrayListUtil.isNotEmpty(videoList) && videoList.size() > 1) {
                    selectPage(position, false);
                }
            }

        });
    }

    /**
     * A true state gives the paused look: bottom and right layouts shown, progress text hidden. A
     * false state is used while dragging the seek bar: overlays hidden, progress text shown. The
     * shared player is paused only when the page holder is found.
     */
    public void setItemPauseState(int currentItem, boolean state) {
        LogUtil.d(className, "onListPause");
        ShotVideoDetailViewHolder viewHolder = getViewHolderAt(currentItem);
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.getBottomLayout() != null) {
            if (state) {
                viewHolder.getBottomLayout().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getBottomLayout().setVisibility(View.GONE);
            }
        }
        if (viewHolder.getRightLayout() != null) {
            if (state) {
                viewHolder.getRightLayout().setVisibility(View.VISIBLE);
            } else {
                viewHolder.getRightLayout().setVisibility(View.GONE);
            }
        }

        if (viewHolder.getProgressTextLayout() != null) {
            if (state) {
                viewHolder.getProgressTextLayout().setVisibility(View.GONE);
            } else {
                viewHolder.getProgressTextLayout().setVisibility(View.VISIBLE);
            }
        }
        GSYVideoManager.onPause();
    }

    /**
     * When isNotByUser is true, the shared player resumes as it is. When false, preparePlayer sets
     * up the page's player from scratch.
     */
    public void selectPage(int position, boolean isNotByUser) {
        this.currentPosition = position;
        // Page 0 is also moved to explicitly, since this is the target after initView and after a
        // list reset.
        if (position == 0) {
            mViewPager.setCurrentItem(position);
        }
        ShotVideoDetailViewHolder holder = getViewHolderAt(position);
        // Loads the next batch when the third-from-last video is selected, or on a selection
        // while fewer than 3 are held, at most once per list size. With 10 videos, selecting
        // index 7 triggers the load.
        if ((position == videoList.size() - 3 || videoList.size() < 3)
                && videoList.size() != lastRequestSize) {
            lastRequestSize = videoList.size();
            requestVideos();
        }
        // The load check above runs before this return, so a batch can be requested even when the
        // page is not attached.
        if (holder == null) {
            return;
        }
        start.setVisibility(View.GONE);
        final SoicalGSYVideoPlayer videoView = holder.getVideoPlayer();
        if (holder.getBottomLayout() != null) {
            holder.getBottomLayout().setVisibility(View.VISIBLE);
        }
        // The tutorial banner animates only on a fresh selection, not on a resume.
        if (holder.getTutorialLayout() != null && !isNotByUser) {
            if (ArrayListUtil.isUseful(videoList, position)) {
                // The first selection of a video only schedules the slide-in after 4 s. Later
                // selections of the same video first slide the banner out, then back in after 4 s.
                if (videoList.get(position).isDismissTutorial() && holder.getTutorialLayout() != null) {
                    holder.getTutorialLayout().startAnimation(AnimationUtil.moveToViewLeftOut());
                }
                videoList.get(position).setDismissTutorial(true);

                holder.getTutorialLayout().postDelayed(() -> {
                    if (holder.getTutorialLayout() != null) {
                        holder.getTutorialLayout().startAnimation(AnimationUtil.moveToViewLeftIn());
                    }
                }, 4000L);
            }
        }

        if (holder.getRightLayout() != null) {
            holder.getRightLayout().setVisibility(View.VISIBLE);
        }
        if (holder.getProgressTextLayout() != null) {
            holder.getProgressTextLayout().setVisibility(View.GONE);
        }
        if (isNotByUser) {
            GSYVideoManager.instance().start();
        } else {
            preparePlayer(position, videoView);
        }
    }

    /**
     * Stops silently on an empty list, a missing player view, a null entry or an empty URL. Even
     * so, the recommendation toast check runs before the entry and URL checks.
     */
    public final void preparePlayer(int position, SoicalGSYVideoPlayer videoView) {
        if (videoList.isEmpty()) {
            return;
        }
        if (videoView == null) {
            return;
        }
        videoView.setLooping(true);

        if (recommendPosition == position) {
            showToast("以下是为您推荐");
            recommendPosition = -1;
        }
        if (videoList.get(position) == null) {
            return;
        }
        if (TextUtils.isEmpty(videoList.get(position).getVideoUrl())) {
            return;
        }

        // The video URL is turned into a play URL through PreloadManager, and the player uses that
        // returned URL.
        String proxyUrl = PreloadManager.getInstance(getContext())
                .getPlayUrl(videoList.get(position).getVideoUrl());
        NormalVideoInitHelper helper = new NormalVideoInitHelper();
        // Portrait or square videos (height at least width) take one initPlayer mode and landscape
        // videos the other. For example, 720x1280 takes the first branch.
        if (videoList.get(position).getHeight() >= videoList.get(position).getWidth()) {
            helper.initPlayer(videoView, getContext(), false, 4);
        } else {
            helper.initPlayer(videoView, getContext(), false, 0);
        }
        videoView.initFullLayout(getContext());
        videoView.setUp(proxyUrl, true, "");

        // The player is always set up, but playback starts only when the main activity's current
        // page index is 1.
        if (mainActivity.getCurrentPageIndex() == 1) {
            videoView.startPlayLogic();
        }
        if (filterTopType != -1 && filterSecondType != -1) {
            if (videoList.get(position).getTopType() != filterTopType && videoList.get(position).getSecondType() != filterSecondType) {
                filterTopType = -1;
                filterSecondType = -1;
                showToast("以下是为您推荐");
            }
        } else if (filterTopType != -1) {
            // Once a video outside the active filter plays, the filter is cleared and a toast is
            // shown. For example, top type filter 3 and a video with top type 5 reset it to -1, so
            // the next requestVideos loads unfiltered videos.
            if (videoList.get(position).getTopType() != filterTopType) {
                filterTopType = -1;
                showToast("以下是为您推荐");
            }
        } else if (filterSecondType != -1) {
            if (videoList.get(position).getSecondType() != filterSecondType) {
                filterSecondType = -1;
                showToast("以下是为您推荐");
            }
        }
    }


    /**
     * Requests batches of 10 and does nothing without a presenter. A top-type filter takes
     * precedence over a second-type one.
     */
    public final void requestVideos() {
        if (presenter == null) {
            return;
        }
        if (filterTopType == -1 && filterSecondType == -1) {
            presenter.loadMoreVideos(10);
        } else if (filterTopType != -1) {
            presenter.loadVideosByTopType(filterTopType, 10);
        } else {
            presenter.loadVideosBySecondType(filterTopType, filterSecondType, 10);
        }
    }

    /**
     * An empty or null batch only dismisses the loading state.
     */
    @Override
    public void appendVideos(List<ShotVideoBean.DataBean> list) {
        if (videoList == null) {
            videoList = new ArrayList<>();
        }
        dismissLoading();
        if (ArrayListUtil.isNotEmpty(list)) {
            videoList.addAll(list);
            videoAdapter.setVideos(videoList);
            // A selection is scheduled only when the adapter's count equals this batch's size.
            // After 400 ms it replays selectPage at currentPosition and shows the filter toast if
            // a filter is active.
            if (list.size() == videoAdapter.getCount()) {
                mViewPager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (filterTopType != -1 || filterSecondType != -1) {
                            showToast("已筛选出您想看的类型");
                        }
                        selectPage(currentPosition, false);
                    }
                }, 400);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeVideoList(ChangeShortVideoEvent event) {
        currentPosition = 0;
        if (mViewPager != null) {
            mViewPager.scrollToItem(0, false);
        }
        videoList.clear();
        lastRequestSize = -1;
        videoAdapter.notifyDataSetChanged();
        if (ArrayListUtil.isNotEmpty(event.getVideoList())) {
            filterTopType = -1;
            filterSecondType = -1;
            sourceType = event.getSource();
            // Copies the event's videos into a new list, and that new list becomes the one given
            // to the adapter.
            videoList = new ArrayList<>(event.getVideoList());
            // Marks the index right after the supplied videos, where preparePlayer will show the
            // recommendation toast.
            recommendPosition = videoList.size();
            // A null source is mapped to an empty string so the switch cannot throw. Any other
            // source leaves the back label unchanged.
            switch (sourceType == null ? "" : sourceType) {
                case "collect":
                    ivBack.setText("我的收藏");
                    break;
                case "tutorial":
                    ivBack.setText("教程详情");
                    break;
            }
            videoAdapter.setVideos(videoList);
            // A single supplied video gets a back button tied to its course id. It is selected
            // after 1.2 s because onPageSelected ignores lists of one.
            if (videoList != null && videoList.size() == 1) {
                pendingCourseId = videoList.get(0).getCourseId();
                if (ivBack != null) {
                    ivBack.setVisibility(View.VISIBLE);
                    ivBack.postDelayed(() -> selectPage(0, false), 1200L);
                }
            }
            mViewPager.scrollToItem(0, false);
        } else {
            // The top type wins when set. The second-type filter is used only when the event's top
            // type is -1.
            if (event.getTopType() != -1) {
                filterTopType = event.getTopType();
                filterSecondType = -1;
            } else {
                filterTopType = -1;
                filterSecondType = event.getSecondType();
            }
            requestVideos();
        }
        if (mainActivity != null) {
            // Switches the main activity to page 1, the index preparePlayer checks before starting
            // playback.
            mainActivity.setCurrentPage(1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-prepares the current page only while the back button is hidden. If currentPosition is
        // still -1 and fewer than three videos are held, this selectPage can also issue a load.
        if (ivBack != null && ivBack.getVisibility() == View.GONE) {
            selectPage(currentPosition, false);
        }
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player whenever the fragment leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void setLikeState(boolean state) {
        // A false result is ignored. A true result flips the like on the video at currentPosition.
        if (!state) {
            return;
        }
        final ShotVideoDetailViewHolder viewHolder = getViewHolderAt(currentPosition);
        if (viewHolder == null) {
            return;
        }
        ShotVideoBean.DataBean model = videoList.get(currentPosition);
        if (model.isLike()) {
            // Counts are written back as strings. For example, a liked video with 5 likes becomes
            // "0" and "4", and an unliked one with 5 becomes "1" and "6".
            model.setIsLike("0");
            model.setLikeNum(model.getLikeNum() - 1 + "");
        } else {
            model.setIsLike("1");
            model.setLikeNum(model.getLikeNum() + 1 + "");
        }
        TextView likeCount = viewHolder.getLikeCount();
        if (likeCount != null) {
            // A zero or negative count shows the label text instead of a number.
            if (model.getLikeNum() <= 0) {
                likeCount.setText("点赞");
            } else {
                likeCount.setText(StringUtils.getSimpleCount(model.getLikeNum()));
            }
        }
        LikeButton button = viewHolder.getLikeView();
        if (button != null) {
            button.setLiked(model.isLike());
            button.playAnimation();
        }
    }

    @Override
    public void onDescriptionClick(ShotVideoBean.DataBean bean) {
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoProgressEvent event) {
        event.getProgress();
        event.getDuration();
        ShotVideoDetailViewHolder viewHolder = getViewHolderAt(currentPosition);
        if (viewHolder == null) {
            return;
        }
        if (viewHolder.getSeekBar() != null) {
            viewHolder.getSeekBar().setProgress(event.getProgress());
        }

        // At 99 or more, a play is counted for the current video and the page is selected again,
        // which prepares its player anew.
        if (event.getProgress() >= 99) {
            if (presenter != null) {
                presenter.addPlayCount(videoList.get(currentPosition).getId());
            }
            selectPage(currentPosition, false);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LogUtil.d(className, "onProgressChanged");
        if (fromUser && getViewHolderAt(currentPosition) == null) {
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        LogUtil.d(className, "onStartTrackingTouch");
        // Dragging the seek bar hides the overlays, shows the progress text and pauses playback.
        setItemPauseState(currentPosition, false);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LogUtil.d(className, "onStopTrackingTouch");
        //进度条百分比换算为播放位置
        long seekTime = seekBar.getProgress() * getVideoDuration() / 100L;
        // The product is computed in long arithmetic because getVideoDuration returns a long. For
        // example, progress 40 of a 60000 ms video seeks to 24000 ms. If the duration lookup
        // failed, it seeks to 0.
        GSYVideoManager.instance().seekTo(seekTime);
        // Resumes the shared player in place instead of preparing it again.
        selectPage(currentPosition, true);
    }

    @Override
    public void onPlayCountUpdated() {

    }

    @Override
    public void showPlayCountError(String message) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels outstanding preload tasks before the fragment goes away, then pauses the shared
        // player.
        preloadManager.removeAllPreloadTask();
        GSYVideoManager.onPause();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        System.gc();
    }


    @Override
    public ShotVideoDetailPresenter createPresenter() {
        return new ShotVideoDetailPresenter(this);
    }

    /**
     * The analytics event is logged before any check. Navigation needs isFastClick to return true,
     * a pending course id and a non-empty source. A source other than collect or tutorial
     * navigates nowhere but still clears the id.
     */
    public void handleBackPressed() {
        MobclickAgent.onEvent(getContext(), "jianshang_fanhui");
        if (!DoubleClickUtils.isFastClick()) {
            return;
        }
        if (pendingCourseId == -1) {
            return;
        }
        if (TextUtils.isEmpty(sourceType)) {
            return;
        }

        if ("collect".equals(sourceType)) {
            //我收藏来的视频返回我的收藏
            openActivity(UserCollectActivity.class);
        } else if ("tutorial".equals(sourceType)) {
            TutorialDetailActivity.start(getContext(), pendingCourseId);
        }
        //清除数据
        pendingCourseId = -1;
    }

    public long getVideoDuration() {
        // Any exception from the player manager yields 0, so a seek then goes to the start.
        try {
            return GSYVideoManager.instance().getDuration();
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }

    @Override
    public void onTitleClick(ShotVideoBean.DataBean bean) {
    }

    /**
     * Opens the course detail only after the login check and the click check both pass, and logs
     * an analytics event before those checks.
     */
    @Override
    public void onTutorialClick(ShotVideoBean.DataBean bean) {
        if (bean == null) return;
        MobclickAgent.onEvent(getContext(), "jianshang_yuanpian");
        if (BaseApplication.checkLogin(context)) {
            if (DoubleClickUtils.isFastClick()) {
                TutorialDetailActivity.start(getContext(), bean.getCourseId());
            }
        }
    }

    @Override
    public void onUserClick(ShotVideoBean.DataBean bean) {

    }

    @Override
    public void onLikeToggle(ShotVideoBean.DataBean bean) {
        if (bean == null) return;
        MobclickAgent.onEvent(getContext(), "jianshang_dianzan");
        // Sends the like toggle only for a logged-in user. The result comes back through
        // setLikeState.
        if (BaseApplication.checkLogin(context)) {
            if (presenter != null) {
                presenter.toggleLike(bean.getId(), false);
            }
        }
    }


    @Override
    public void onShare(ShotVideoBean.DataBean bean) {
        if (bean == null) return;
        MobclickAgent.onEvent(getContext(), "jianshang_fenxiang");
        // Shares a link built with the video's id inserted, a fixed message and the title, or an
        // empty string when the title is empty.
        ShowPopWinowUtil.showShareLink(this, String.format("https://share.example/appPage/share_video/index.html?_id=%s&type=0", bean.getId()),
                "亲，分享一个超酷视频给你", TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle(), R.mipmap.ic_launcher_share);
    }

}
