/*
 * A landscape tutorial player that plays one video per chapter and splits it into sections, each
 * ending in a tip, a run of quiz questions, or a direct jump to the next section. The chapter list
 * arrives through the launch intent. loadData picks a chapter and asks the presenter for its
 * sections, which come back through showQuestions and start playback. VideoProgressEvent callbacks
 * pause the video at each section's end position. Shared state is chapterIndex into chapterList,
 * sectionIndex into positionAdapter's data, and questionIndex into the current section's
 * questions, where -1 means no question has been shown yet.
 */
package com.evbenor.client.ui.tutorial.detail;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.event.VideoProgressEvent;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.NotchScreenUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.library_base.widgets.SoicalGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.module.tutorial.TutorialDetailTwoBean;
import com.evbenor.client.module.tutorial.TutorialSectionDataBean;
import com.evbenor.client.ui.tutorial.adapter.TutorialDetailDrawerAdapter;
import com.evbenor.client.ui.tutorial.adapter.TutorialDetailPositionAdapter;
import com.evbenor.client.ui.tutorial.adapter.TutorialDetailQuestionAdapter;
import com.evbenor.client.utils.ShowPopWinowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TutorialDetailTwoVideoActivity extends BaseActivity<TutorialDetailTwoVideoPresenter> implements
        TutorialDetailTwoVideoContract.View {

    /**
     * Views bound by Butter Knife from the layout returned by getLayoutId.
     */
    @BindView(R.id.video_player)
    public SoicalGSYVideoPlayer videoPlayer;
    @BindView(R.id.rv_position)
    public RecyclerView rv_position;
    @BindView(R.id.rv_question)
    public RecyclerView rv_question;
    @BindView(R.id.tv_desc)
    public TextView tv_desc;
    @BindView(R.id.bt_replay)
    public ImageView bt_replay;
    @BindView(R.id.bt_next)
    public ImageView bt_next;
    @BindView(R.id.rl_subject)
    public RelativeLayout rl_subject;
    @BindView(R.id.rl_drawer)
    public RelativeLayout rl_drawer;
    @BindView(R.id.rl_tip)
    public RelativeLayout rl_tip;
    @BindView(R.id.tv_tip)
    public TextView tv_tip;
    @BindView(R.id.rv_drawer)
    public RecyclerView rv_drawer;


    /**
     * Id of the current chapter, passed to presenter.loadQuestions.
     */
    public int videoId;
    public int chapterIndex;
    public int sectionIndex;
    /**
     * showQuestion pre-increments this, so -1 makes the next call show the question at index 0.
     */
    public int questionIndex = -1;

    public TutorialDetailDrawerAdapter drawerAdapter;
    public TutorialDetailQuestionAdapter questionAdapter;
    public TutorialDetailPositionAdapter positionAdapter;
    /**
     * Its span count is set to the number of sections in showQuestions, so every section marker
     * sits in one row.
     */
    public GridLayoutManager gridLayoutManager;

    public ArrayList<TutorialDetailTwoBean.DataBean.ChapterDataBean> chapterList;
    /**
     * True while rl_drawer is animated out to drawerWidth; every toggle flips it before starting
     * the width animation.
     */
    public boolean drawerOpen;
    public int drawerWidth;
    /**
     * Chapter title, used as the label of the analytics event when the video finishes.
     */
    public String title;
    /**
     * Video of the current chapter; when it is empty, playCurrentSection shows a popup instead of
     * playing.
     */
    public String videoUrl;


    /**
     * Starts the activity only when BaseApplication.canLaunch allows it and
     * DoubleClickUtils.isFastClick() returns true; otherwise it silently does nothing. The
     * "position" key carries the chapter index.
     */
    public static void launch(Context context, @NonNull int chapterIndex, ArrayList<TutorialDetailTwoBean
            .DataBean.ChapterDataBean> list) {
        if (!BaseApplication.canLaunch(context)) {
            return;
        }
        if (DoubleClickUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", chapterIndex);
            // The chapter list travels as a Serializable extra and is read back under the same key
            // in initIntentData.
            bundle.putSerializable("dataBeanList", list);
            Intent intent = new Intent(context, TutorialDetailTwoVideoActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    @Override
    public TutorialDetailTwoVideoPresenter createPresenter() {
        return new TutorialDetailTwoVideoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tutorial_detail_two_video;
    }

    /**
     * If there are no extras, chapterList stays null and chapterIndex stays 0, so loadData takes
     * its out-of-range branch and shows the closing popup.
     */
    @Override
    public void initIntentData() {
        super.initIntentData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            chapterList = (ArrayList<TutorialDetailTwoBean.DataBean.ChapterDataBean>) extras
                    .getSerializable
                            ("dataBeanList");
            chapterIndex = extras.getInt("position");
        }
        // Open width of the chapter drawer in pixels, converted once from 131 dp.
        drawerWidth = DensityUtil.dip2px(getActivity(), 131);


    }

    /**
     * The drawer is filled from chapterList inside setupRecyclerViews, so a null list at this
     * point leaves the drawer empty.
     */
    @Override
    public void initView() {
        StatusBarUtil.setMode(this,false, Color.parseColor("#00000000"));
        setupRecyclerViews();

        ((RelativeLayout.LayoutParams) bt_replay.getLayoutParams()).leftMargin = StatusBarUtil.getStatusBarHeight(BaseApplication.getContext()) + DensityUtil.dip2px(getActivity(), 30.0f);
    }

    /**
     * Tapping the video only closes an open drawer. Replay seeks back to the section start and
     * resets questionIndex, so the section's questions restart from the first. The ok, next and
     * skip buttons all move on to the next section.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.video_player:
                if (drawerOpen) {
                    drawerOpen = false;
                    rv_drawer.setVisibility(View.INVISIBLE);
                    final ValueAnimator valueAnimator = createWidthAnimator(rl_drawer, drawerWidth, 0);
                    valueAnimator.start();
                }
                break;
            case R.id.mClose:
                closePage();
                break;
            case R.id.bt_drawer:
                if (drawerOpen) {
                    drawerOpen = false;
                    rv_drawer.setVisibility(View.INVISIBLE);
                    final ValueAnimator valueAnimator = createWidthAnimator(rl_drawer, drawerWidth, 0);
                    valueAnimator.start();
                } else {
                    drawerOpen = true;
                    rv_drawer.setVisibility(View.VISIBLE);
                    final ValueAnimator valueAnimator = createWidthAnimator(rl_drawer, 0, drawerWidth);
                    valueAnimator.start();
                }
                break;
            case R.id.bt_replay:
                // If sectionIndex is out of range there is nothing to seek to, but the controls
                // are still hidden.
                if (getCurrentSection() != null)
                    seekVideo(getCurrentSection().getStartPosition());
                hideControls();
                questionIndex = -1;
                break;
            case R.id.bt_ok:
            case R.id.bt_next:
            case R.id.bt_skip:
                // Stepping past the last section makes getCurrentSection return null, and
                // playCurrentSection then shows the course-finished dialog.
                sectionIndex++;
                questionIndex = -1;
                playCurrentSection();
                break;
        }
    }

    /**
     * Builds the three lists: section markers, answer options and the chapter drawer, each with
     * its own click handler.
     */
    public final void setupRecyclerViews() {
        {//rv_position
            positionAdapter = new TutorialDetailPositionAdapter(new ArrayList<TutorialSectionDataBean.DataBean>());
            gridLayoutManager = new GridLayoutManager(getActivity(), 1);
            rv_position.setLayoutManager(gridLayoutManager);
            rv_position.setAdapter(positionAdapter);
            positionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Choosing marker 0 re-initialises the player and plays from the start; any
                    // other marker seeks within the already loaded video.
                    sectionIndex = position;
                    questionIndex = -1;
                    playCurrentSection();
                }
            });
        }

        {//rv_question
            questionAdapter = new TutorialDetailQuestionAdapter(new ArrayList<TutorialSectionDataBean.DataBean.QuestionDataBean.OptionsBean>());
            questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    TutorialSectionDataBean.DataBean.QuestionDataBean.OptionsBean bean = questionAdapter.getItem(position);
                    if (bean == null) {
                        return;
                    }
                    // A selected position of -1 means the question is unanswered, so only the
                    // first tap on an option counts until showQuestion resets it.
                    if (questionAdapter.getSelectedPosition() == -1) {
                        questionAdapter.setSelectedPosition(position);
                        if (bean.isCorrect()) {
                            // message 102 shows the next question of the current section
                            handler.sendEmptyMessageDelayed(102, 1500);
                        } else {
                            // A wrong answer leaves the question panel visible and offers
                            // replaying the section or moving to the next one.
                            bt_replay.setVisibility(View.VISIBLE);
                            bt_next.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            rv_question.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_question.setAdapter(questionAdapter);
        }


        {//drawer
            drawerAdapter = new TutorialDetailDrawerAdapter(new ArrayList<TutorialDetailTwoBean.DataBean.ChapterDataBean>());
            drawerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                    // loadData resets sectionIndex and questionIndex for the newly chosen chapter.
                    chapterIndex = position;
                    loadData();
                    if (drawerOpen) {
                        drawerOpen = false;
                        rv_drawer.setVisibility(View.INVISIBLE);
                        final ValueAnimator valueAnimator = createWidthAnimator(rl_drawer, drawerWidth, 0);
                        valueAnimator.start();
                    }
                }
            });
            rv_drawer.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_drawer.setAdapter(drawerAdapter);
            if (chapterList != null)
                drawerAdapter.setNewData(chapterList);
        }
    }


    /**
     * Returns null when sectionIndex is outside the loaded sections; with 3 sections, sectionIndex
     * 3 gives null.
     */
    public final TutorialSectionDataBean.DataBean getCurrentSection() {
        if (sectionIndex < 0 || sectionIndex >= positionAdapter.getData().size()) {
            return null;
        }
        return positionAdapter.getItem(sectionIndex);
    }

    /**
     * Highlights the chosen chapter, then either shows a popup whose confirm closes the page, or
     * requests that chapter's sections. The popup appears for an out-of-range index (for example
     * after the last chapter) or for a chapter that needs membership.
     */
    @Override
    public void loadData() {
        if (drawerAdapter != null)
            drawerAdapter.setSelectedPosition(chapterIndex);
        if (chapterIndex < 0 || chapterList == null || chapterIndex >= chapterList.size()) {
            hideControls();
            // Posting through rv_drawer defers the popup to a later pass of the main thread's
            // message queue instead of showing it in the middle of the current call.
            rv_drawer.post(new Runnable() {
                @Override
                public void run() {
                    ShowPopWinowUtil.showAlrtPopup(getActivity(), videoPlayer, "通知", "你已完成所有章节", "", "确定", 320, new ShowPopWinowUtil.OnDialogButtonClickListener() {
                        @Override
                        public void onCancelButtonClick() {
                        }

                        @Override
                        public void onCommitButtonClick() {
                            closePage();
                        }
                    });
                }
            });
            return;
        }
        sectionIndex = 0;
        questionIndex = -1;
        // These fields are set before the membership check, so they describe the chosen chapter
        // even when playback is then blocked.
        videoUrl = chapterList.get(chapterIndex).getVideoUrl();
        title = chapterList.get(chapterIndex).getTitle();
        videoId = chapterList.get(chapterIndex).getId();
        if (chapterList.get(chapterIndex).isNeedMember()) {
            hideControls();
            rv_drawer.post(new Runnable() {
                @Override
                public void run() {
                    ShowPopWinowUtil.showAlrtPopup(getActivity(), videoPlayer, "通知", "该章节是会员专享，你还暂不是会员。", "", "确定", 320,
                            new ShowPopWinowUtil.OnDialogButtonClickListener() {
                                @Override
                                public void onCancelButtonClick() {
                                }

                                @Override
                                public void onCommitButtonClick() {
                                    closePage();
                                }
                            });
                }
            });
            return;
        }
        // The sections come back through showQuestions, which starts playback.
        if (presenter != null)
            presenter.loadQuestions(videoId);
    }

    /**
     * Section 0 sets up the player and plays the chapter video from the start. Later sections only
     * seek within the same video, and an index past the last section ends the chapter with the
     * finished dialog.
     */
    public final void playCurrentSection() {
        if (positionAdapter != null)
            positionAdapter.setSelectedPosition(sectionIndex);
        hideControls();
        if (videoPlayer == null) return;
        // Looping is turned off so playback does not restart by itself once the video ends.
        videoPlayer.setLooping(false);

        if (TextUtils.isEmpty(videoUrl)) {
            hideControls();
            rv_drawer.post(new Runnable() {
                @Override
                public void run() {
                    ShowPopWinowUtil.showAlrtPopup(getActivity(), videoPlayer, "通知", "该章节老师正在生产中...尽请期待", "", "确定", 320,
                            new ShowPopWinowUtil.OnDialogButtonClickListener() {
                                @Override
                                public void onCancelButtonClick() {
                                }

                                @Override
                                public void onCommitButtonClick() {
                                    closePage();
                                }
                            });
                }
            });
            return;
        }
        if (sectionIndex == 0) {
            new NormalVideoInitHelper().initPlayer(videoPlayer, getActivity(), false, 0);
            videoPlayer.initFullLayout(getActivity());
            videoPlayer.setUp(videoUrl, true, "");
            videoPlayer.startPlayLogic();
        } else {
            TutorialSectionDataBean.DataBean bean = getCurrentSection();
            if (bean != null)
                seekVideo(bean.getStartPosition());
            else
                showCourseFinishedDialog();
        }
    }

    /**
     * Cancel closes the page. Commit moves to the next chapter, and loadData shows the closing
     * popup if none is left.
     */
    public final void showCourseFinishedDialog() {
        rv_drawer.post(new Runnable() {
            @Override
            public void run() {
                hideControls();
                ShowPopWinowUtil.showAlrtPopup(getActivity(), videoPlayer, "通知", "你已完成该课程,是否进行下一章节", "直接退出", "下一章节", 320,
                        new ShowPopWinowUtil.OnDialogButtonClickListener() {
                            @Override
                            public void onCancelButtonClick() {
                                closePage();
                            }

                            @Override
                            public void onCommitButtonClick() {
                                chapterIndex++;
                                loadData();
                                setFullscreenUi(false);
                            }
                        });
            }
        });
    }

    /**
     * Resets the tip panel, the question panel and the replay and next buttons. onMessageEvent
     * treats a hidden tip and a hidden question panel as the signal that no section end is being
     * handled yet.
     */
    public final void hideControls() {
        rl_tip.setVisibility(View.GONE);
        rl_subject.setVisibility(View.GONE);
        bt_replay.setVisibility(View.GONE);
        bt_next.setVisibility(View.GONE);
    }

    /**
     * On API 28 and later, the title feature is requested before super.onCreate, because window
     * features must be requested before content is added. The window is also set to immersive
     * fullscreen, and on notched screens it is extended into the short-edge cutout. Landscape is
     * forced on every version.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().hide();
            }
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            if (NotchScreenUtil.hasNotchScreen(this)) {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            }
        }
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
    }


    /**
     * Pauses the shared GSYVideoManager player so playback does not continue after this screen is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.onPause();
    }

    /**
     * Runs on the main thread for each progress tick. A chapter with no sections shows the
     * finished dialog once the position reaches the duration. Otherwise the current section is
     * handled when the position reaches its end position or the duration, and only if neither the
     * tip nor the question panel is already visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoProgressEvent event) {
        long mCurTime = event.getPosition();
        long duration = event.getDuration();
        LogUtil.i(tag, "mCurTime:" + mCurTime);

        if (mCurTime >= duration) {
            MobclickAgent.onEvent(getActivity(), "CoursFinished", title);
            if (positionAdapter.getData().size() <= 0) {
                showCourseFinishedDialog();
                return;
            }
        }
        {
            TutorialSectionDataBean.DataBean bean = getCurrentSection();
            if (bean == null)
                return;
            // Example: with an end position of 30000 and a tick at 30200 while both panels are
            // hidden, the video pauses and the section's tip, questions or next section follows.
            // Later ticks are ignored while a panel is visible.
            if ((mCurTime >= duration || mCurTime >= bean.getEndPosition())
                    && rl_tip.getVisibility() == View.GONE
                    && rl_subject.getVisibility() == View.GONE) {
                GSYVideoManager.onPause();

                // A non-empty tip wins, and this path does not show that section's questions. The
                // buttons handled in onViewClicked then move to the next section.
                if (!TextUtils.isEmpty(bean.getTip())) {
                    rl_tip.setVisibility(View.VISIBLE);
                    tv_tip.setText(bean.getTip());
                } else if (bean.getQuestionList() != null && bean.getQuestionList().size() > 0) {
                    showQuestion(bean);
                } else {
                    sectionIndex++;
                    questionIndex = -1;
                    playCurrentSection();
                }
            }
        }

    }


    /**
     * Returns an unstarted 500 ms animator that rewrites the view's layout width on every frame.
     * For example, 0 to drawerWidth slides the drawer open.
     */
    public final ValueAnimator createWidthAnimator(final View view, int start, int end) {
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int currentValue = (Integer) valueAnimator.getAnimatedValue();
                LogUtil.i(tag, "onAnimationUpdate:" + currentValue);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = currentValue;
                view.setLayoutParams(layoutParams);
            }
        });
        return valueAnimator;
    }

    /**
     * Moves to the next question of the section. When the questions run out, or the section is
     * null, it advances to the next section instead.
     */
    public final void showQuestion(TutorialSectionDataBean.DataBean bean) {
        questionIndex++;
        if (bean == null || bean.getQuestionList() == null || questionIndex < 0 || questionIndex >= bean.getQuestionList().size()) {
            sectionIndex++;
            questionIndex = -1;
            playCurrentSection();
            return;
        }
        rl_subject.setVisibility(View.VISIBLE);
        tv_desc.setText(bean.getQuestionList().get(questionIndex).getDesc());
        // Clearing the selection lets the option click handler accept a tap on the new question.
        questionAdapter.setSelectedPosition(-1);
        questionAdapter.setNewData(bean.getQuestionList().get(questionIndex).getOptionsList());
    }

    /**
     * Seeks, then starts playback, because onMessageEvent paused the player at the previous
     * section's end.
     */
    public final void seekVideo(long seek) {
        GSYVideoManager.instance().seekTo(seek);
        GSYVideoManager.instance().start();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    /**
     * The 102 message is sent with a 1500 ms delay, so the activity may be finishing or destroyed
     * by the time it arrives; in that case it is dropped.
     */
    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) return;
        switch (message.what) {
            case 102:
                showQuestion(getCurrentSection());
                break;
        }
    }

    /**
     * Replaces the section list for the current chapter. A null list clears the existing data in
     * place. Playback then restarts from section 0, which sets up the player for videoUrl.
     */
    @Override
    public void showQuestions(List<TutorialSectionDataBean.DataBean> coordinates) {
        BaseQuickAdapter positionAdapter = this.positionAdapter;
        if (positionAdapter != null) {
            if (coordinates != null) {
                this.gridLayoutManager.setSpanCount(coordinates.size());
                this.positionAdapter.setNewData(coordinates);
            } else {
                positionAdapter.getData().clear();
            }
        }
        sectionIndex = 0;
        questionIndex = -1;
        playCurrentSection();
    }

    /**
     * Switches back to portrait before finishing.
     */
    @Override
    public void closePage() {
        super.closePage();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        finish();
    }

    /**
     * True keeps only the layout-fullscreen flag, so the status bar can show. False also hides the
     * status bar.
     */
    public void setFullscreenUi(boolean landspace) {
        if (landspace) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View
                    .SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }
}
