/*
 * Shows one course's detail screen: a video player above a tab pager, with the lesson to play
 * taken from the course data or from the launching intent. Course data reaches showCourseDetail,
 * which builds the tabs through setupTabs and passes a lesson to selectLesson. selectLesson asks
 * for the server time, and showSystemTime hands that time to playCurrentLesson, which shows a live
 * notice, a recording notice or starts video playback. Once a video starts, playingLesson is set.
 * recordStudyProgress then adds 1000 ms of play time to a local record per call and re-posts
 * timerRunnable one second later. checkStudyRecord hands the stored record to the presenter on
 * each lesson switch and on exit, and re-arms a five-minute save post. A back press sets
 * exitRequested, so finishing waits for that step. One main-looper handler carries all delayed
 * runnables, and stopRunnables clears them on destroy.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.FormatUtils;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.StringUtils;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.client.ytkorean.library_base.widgets.NormalGSYVideoPlayer;
import com.client.ytkorean.library_base.widgets.NormalVideoInitHelper;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.db.dbutils.CourseStudyRecordUtils;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.my.BackFlowInfoBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.module.my.MyCourseDetailBean;
import com.client.ytkorean.netschool.module.my.SystemTimeBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.my.contract.ClassesCourseContract;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesCollectionFragment;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesEvaluateFragment;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesIntroduceFragment;
import com.client.ytkorean.netschool.ui.my.fragment.ClassesScheduleFragment;
import com.client.ytkorean.netschool.ui.my.presenter.ClassesCoursePresenter;
import com.client.ytkorean.netschool.ui.my.runnable.CourseHideTipRunnable;
import com.client.ytkorean.netschool.ui.my.runnable.CourseTimerRunnable;
import com.client.ytkorean.netschool.ui.my.runnable.SaveLessonRunnable;
import com.client.ytkorean.netschool.ui.order.orderinfo.OrderInfoActivity;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.rxjava.rxlife.RxLife;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

@SuppressLint("NonConstantResourceId")
public class ClassesCourseActivity extends BaseActivity<ClassesCoursePresenter>
        implements ClassesCourseContract.View, View.OnClickListener {

    /**
     * Both keys end with the class name, so they differ from extras that use only the plain
     * prefixes.
     */
    public static final String EXTRA_COURSE_ID = "COURSE_ID_" + ClassesCourseActivity.class.getName();
    public static final String EXTRA_LESSON_ID = "LESSONS_ID_" + ClassesCourseActivity.class.getName();

    /**
     * Tab titles in pager order. setupTabs appends to this list, and updateCollectState rewrites
     * the second title through the tab layout when exactly two titles exist.
     */
    public final List<String> tabTitles = new ArrayList<>();

    public NormalGSYVideoPlayer videoPlayer;
    public TextView tv_online_count;
    public TextView tv_apply_count;
    public ImageView bt_back;
    public FrameLayout ll_tip_bottom;
    public TextView tv_video_title;
    public TextView tv_video_title_sign_up;
    public TextView tv_lessens_index;
    public TextView bt_go_last;
    public ImageView bt_hide;
    public TextView bt_collection;
    public RelativeLayout rl_video_bottom;
    public LinearLayout rl_video_bottom_sign_up;
    public LinearLayout bt_feedback;
    public TextView btBuyNow;
    public CustomViewPager vp_classes;
    public CustomSlidingTabLayout tab_layout;

    public LinearLayout ll_audition;
    public TextView tv_classes_audition;
    public TextView tv_live_tip;
    public TextView bn_live;
    public LinearLayout ll_tip;
    public TextView tv_tip_record;

    /**
     * Read in initData, and -1 when the intent carries no course id. It is sent with the presenter
     * requests made here and fills the share link.
     */
    public long courseId;
    /**
     * Set by selectLesson and passed to the schedule fragment's openSection when the lesson is
     * shown.
     */
    public boolean lessonChanged;
    /**
     * Lesson to open first. -1 means none was requested, and showCourseDetail then falls back to
     * the first lesson of the first section.
     */
    public long intentLessonId = -1;
    public CourseHideTipRunnable hideTipRunnable;

    public ClassesScheduleFragment scheduleFragment;
    public ClassesCollectionFragment collectionFragment;
    public ClassesEvaluateFragment evaluateFragment;

    public DialogCurrency contractDialog;
    public DownloadProgressDialog downloadDialog;

    /**
     * Last course detail accepted by showCourseDetail. The playback, tip, collect and contract
     * code reads its data directly, so it must be set before those paths run.
     */
    public MyCourseDetailBean courseDetail;
    /**
     * Lesson chosen by the user or by showCourseDetail, set at once by selectLesson. The collect,
     * live and playback code acts on it.
     */
    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean selectedLesson;
    /**
     * Lesson whose video was last started by playCurrentLesson. It keeps the previous lesson for
     * live or not-yet-recorded lessons, because those return before it is set. Study records are
     * read and written for this lesson only.
     */
    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean playingLesson;
    /**
     * Filled by both showBackFlowDetail and showBackFlowInfo. It supplies the mini program path
     * for contactConsultant and the QR code for the feedback dialog and its download.
     */
    public BackFlowInfoBean backFlowInfo;

    public SaveLessonRunnable saveRecordRunnable;
    public CourseTimerRunnable timerRunnable;
    /**
     * Main-looper handler for the timer, tip-hiding and save runnables. The timer and save
     * runnables are removed before each repost, so at most one of each is pending.
     */
    public Handler handler;
    /**
     * Set by handleBack. From then on, checkStudyRecord, showMessage and showLessonPlay finish the
     * activity instead of carrying on.
     */
    public boolean exitRequested;
    /**
     * True when contractDialog was built by showFeedbackDialog, false when it was built by
     * showContractDialog. Both methods read it to decide whether the shared dialog must be
     * rebuilt.
     */
    private boolean feedbackDialogBuilt;

    /**
     * Course and lesson ids travel as long extras, and initData reads them back.
     */
    public static void start(Activity context, long courseId, long lessonId) {
        Intent intent = new Intent(context, ClassesCourseActivity.class);
        intent.putExtra(EXTRA_LESSON_ID, lessonId);
        intent.putExtra(EXTRA_COURSE_ID, courseId);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classes_course;
    }

    @Override
    public void loadData() {
        loadCourseDetail(false);
    }

    @Override
    public void initData() {
        super.initData();
        courseId = getIntent().getLongExtra(EXTRA_COURSE_ID, -1);
        // The lesson id is read only when the extra exists, so a launch without it keeps the -1
        // sentinel.
        if (getIntent().hasExtra(EXTRA_LESSON_ID)) {
            intentLessonId = getIntent().getLongExtra(EXTRA_LESSON_ID, -1);
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setMode(getContext(), false, Color.parseColor("#1a1a1a"));
        videoPlayer = findViewById(R.id.videoPlayer);
        ll_audition = findViewById(R.id.ll_audition);
        bt_collection = findViewById(R.id.bt_collection);
        tv_classes_audition = findViewById(R.id.tv_classes_audition);
        tv_live_tip = findViewById(R.id.tv_live_tip);
        bn_live = findViewById(R.id.bn_live);
        bt_back = findViewById(R.id.bt_back);
        ll_tip = findViewById(R.id.ll_tip);
        tv_tip_record = findViewById(R.id.tv_tip_record);
        bt_hide = findViewById(R.id.bt_hide);
        bt_go_last = findViewById(R.id.bt_go_last);
        vp_classes = findViewById(R.id.vp_classes);
        tab_layout = findViewById(R.id.tab_layout);
        tv_online_count = findViewById(R.id.tv_online_count);
        tv_apply_count = findViewById(R.id.tv_apply_count);
        tv_video_title_sign_up = findViewById(R.id.tv_video_title_sign_up);
        tv_video_title = findViewById(R.id.tv_video_title);
        tv_lessens_index = findViewById(R.id.tv_lessens_index);
        rl_video_bottom = findViewById(R.id.rl_video_bottom);
        rl_video_bottom_sign_up = findViewById(R.id.rl_video_bottom_sign_up);
        ll_tip_bottom = findViewById(R.id.ll_tip_bottom);
        bt_feedback = findViewById(R.id.bt_feedback);
        btBuyNow = findViewById(R.id.bt_buy_now);


        // The three runnables are built here with a reference to this activity. stopRunnables
        // calls releaseActivity on each before dropping it.
        timerRunnable = new CourseTimerRunnable(this);
        hideTipRunnable = new CourseHideTipRunnable(this);
        saveRecordRunnable = new SaveLessonRunnable(this);

        handler = new Handler(Looper.getMainLooper());

        videoPlayer.getBackButton().setVisibility(View.VISIBLE);

        findViewById(R.id.bt_consultant).setOnClickListener(this);
        findViewById(R.id.bt_consultant_now).setOnClickListener(this);
        findViewById(R.id.mShare).setOnClickListener(this);
        bt_collection.setOnClickListener(this);
        bt_feedback.setOnClickListener(this);
        bt_back.setOnClickListener(this);
        bt_hide.setOnClickListener(this);
        bt_go_last.setOnClickListener(this);
        bn_live.setOnClickListener(this);
        btBuyNow.setOnClickListener(this);
        findViewById(R.id.bt_audition).setOnClickListener(this);
        NormalVideoInitHelper normalVideoInitHelper = new NormalVideoInitHelper();
        normalVideoInitHelper.init(videoPlayer, getContext());
    }

    @Override
    public void showLoadError(String message) {
        dismissLoading();
        showToast(message);
    }

    /**
     * Dismisses the shared dialog if it is visible and clears the field, so the next
     * showContractDialog or showFeedbackDialog builds a new one.
     */
    public final void dismissContractDialog() {
        if (contractDialog != null) {
            if (contractDialog.isShowing()) {
                contractDialog.dismiss();
            }
            contractDialog = null;
        }
    }

    public MyCourseDetailBean getCourseDetail() {
        return courseDetail;
    }

    public MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean getSelectedLesson() {
        return selectedLesson;
    }

    public void hideTip() {
        ll_tip.setVisibility(View.GONE);
    }

    /**
     * When a mini program path is already stored, the tap opens it. Otherwise only the back flow
     * record is requested, and a later tap can use the stored result.
     */
    public void contactConsultant() {
        if (backFlowInfo != null
                && backFlowInfo.getData() != null
                && !TextUtils.isEmpty(backFlowInfo.getData().getMiniprogramPath())) {
            WxShareUtil.openMiniProgram(backFlowInfo.getData().getMiniprogramPath());
        } else {
            presenter.loadBackFlowRecord(courseId);
        }
    }

    /**
     * Plays the course intro instead of a lesson. playingLesson is left unchanged, so intro
     * playback adds no study record. With an empty intro URL nothing plays, but the live widgets
     * are still hidden and the title is still set.
     */
    public void playIntroVideo() {
        tv_live_tip.setVisibility(View.GONE);
        bt_back.setVisibility(View.GONE);
        bn_live.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        tv_video_title.setText(R.string.course_detail_tab_1);

        if (!TextUtils.isEmpty(courseDetail.getData().getCourseIntroUrl())) {
            String url = courseDetail.getData().getCourseIntroUrl();
            String title = "";
            if (!TextUtils.isEmpty(courseDetail.getData().getCourseName())) {
                title = courseDetail.getData().getCourseName();
            }

            // The player sends this Referer header with the video request.
            Map<String, String> header = new HashMap<>();
            header.put("Referer", "http://video.school.example");
            videoPlayer.setMapHeadData(header);
            videoPlayer.setUp(url, false, title);
            videoPlayer.startPlayLogic();

            // The offline toast comes after playback is started, so the player still tries the
            // URL.
            if (!NetWorkUtil.isNetworkConnected(mContext)) {
                showToast(getString(R.string.course_detail_toast_2));
            }
        }
    }

    /**
     * Calls the collection fragment's lazyLoad. That fragment exists only after setupTabs took its
     * branch for a status other than 0.
     */
    public void refreshCollection() {
        if (collectionFragment != null) {
            collectionFragment.lazyLoad();
        }
    }

    /**
     * Each runnable is told to drop its activity reference and is removed from the handler, and
     * its field is nulled. removeCallbacksAndMessages(null) then clears anything else still queued
     * on this handler.
     */
    public final void stopRunnables() {
        if (handler != null) {
            if (timerRunnable != null) {
                timerRunnable.releaseActivity();
                handler.removeCallbacks(timerRunnable);
                timerRunnable = null;
            }
            if (hideTipRunnable != null) {
                hideTipRunnable.releaseActivity();
                handler.removeCallbacks(hideTipRunnable);
                hideTipRunnable = null;
            }
            if (saveRecordRunnable != null) {
                saveRecordRunnable.releaseActivity();
                handler.removeCallbacks(saveRecordRunnable);
                saveRecordRunnable = null;
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Reports the last played lesson and re-arms the five-minute save timer (5 * 60 * 1000 =
     * 300000 ms). Removing the post first keeps only one pending at a time. While exitRequested is
     * set, this method decides when the activity closes: at once when nothing was played, the
     * stored record has no unsent study time or is 1000 ms long or shorter, otherwise after the
     * presenter answers in showLessonPlay or showMessage.
     */
    public void checkStudyRecord() {
        handler.removeCallbacks(saveRecordRunnable);
        handler.postDelayed(saveRecordRunnable, 5 * 60 * 1000);

        if (playingLesson == null) {
            if (exitRequested) {
                finish();
            }
            return;
        }

        // The record is looked up by the playing lesson's id. A failed lookup is treated like a
        // missing record, so a requested exit still finishes the activity.
        CourseStudyRecordUtils.findRecordById(getContext(), playingLesson.getId())
                .as(RxLife.as(this))
                .subscribe(courseStudyRecord -> {
                    if (courseStudyRecord != null && courseStudyRecord.playTime > 0 && courseStudyRecord.duration > 1000) {
                        if (exitRequested) {
                            showLoading();
                        }
                        presenter.loadLessonPlay(courseStudyRecord);
                    } else if (exitRequested) {
                        finish();
                    }
                }, throwable -> {
                    if (exitRequested) {
                        finish();
                    }
                });
    }

    /**
     * A new dialog replaces the field on each call. Back can cancel it, but an outside touch
     * cannot. No cancel listener is set, so cancelling only hides the dialog.
     */
    public final void showDownloadDialog() {
        downloadDialog = new DownloadProgressDialog(this);
        downloadDialog.show();
        downloadDialog.setTip(getString(R.string.download_ing_tip));
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The contractDialog field is shared with showContractDialog. An existing feedback instance is
     * reused as it is; one built by showContractDialog is replaced. Without a QR code, the info is requested
     * instead and this tap shows nothing.
     */
    public void showFeedbackDialog() {
        if (backFlowInfo != null && backFlowInfo.getData() != null
                && !TextUtils.isEmpty(backFlowInfo.getData().getQrCode())) {

            if (contractDialog == null || !feedbackDialogBuilt) {
                dismissContractDialog();
                feedbackDialogBuilt = true;
                contractDialog = new DialogCurrency.Builder(mContext)
                        .title(getString(R.string.feedback_dialog_title))
                        .okText(getString(R.string.feedback_dialog_bt))
                        .iconUrl(backFlowInfo.getData().getQrCode())
                        .oneBtClickListener(view -> checkPermissionAndDownload())
                        .build();
            }
            contractDialog.setCanceledOnTouchOutside(true);
            contractDialog.show();
        } else {
            presenter.loadBackFlowInfo(courseId);
        }
    }

    /**
     * Asks for both storage permissions. When they are granted, downloadQrCode runs; when they are
     * denied, only a toast appears.
     */
    public void checkPermissionAndDownload() {
        PermissionHelper.runOnPermissionGranted(this, this::downloadQrCode,
                () -> showToast(getString(R.string.check_storage_permission)),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    /**
     * Saves the QR image into the download directory as qr_ followed by TimeUtil.getCurrentTime()
     * and .jpg, then adds it to the media store.
     */
    public final void downloadQrCode() {
        if (TextUtils.isEmpty(backFlowInfo.getData().getQrCode())) {
            return;
        }

        String fileName = "qr_" + TimeUtil.getCurrentTime() + ".jpg";
        String filePath = Constants.getDownloadDir() + fileName;

        // The dialog is shown before the download starts, because the callbacks read
        // downloadDialog.
        showDownloadDialog();
        DownloadUtil.download(backFlowInfo.getData().getQrCode(), filePath,
                new DownloadListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Each callback posts its work through the player view, so dialog and
                        // toast updates run on the main thread whatever thread the download
                        // reports from.
                        videoPlayer.post(() -> {
                            // Once the user has cancelled the dialog with back, progress values
                            // are ignored.
                            if (downloadDialog.isShowing()) {
                                downloadDialog.setProgress(progress);
                            }
                        });
                    }

                    @Override
                    public void onFinish(String path) {
                        videoPlayer.post(() -> {
                            ToastUtil.showToastShort(mContext, R.string.download_success_tip);
                            downloadDialog.dismiss();

                            // insertImage copies the saved file into the media store under
                            // fileName. If the file is missing, only a stack trace is printed; the
                            // success toast has already shown.
                            try {
                                //noinspection deprecation
                                MediaStore.Images.Media.insertImage(getContentResolver(), filePath, fileName, null);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onExist() {
                    }

                    @Override
                    public void onFail(String errorInfo) {
                        videoPlayer.post(() -> {
                            showToast(errorInfo);
                            downloadDialog.dismiss();
                        });
                    }
                }, false);
    }

    /**
     * Uses the same permission check as the QR download. When the permissions are granted, it
     * opens the contracts screen for productId.
     */
    public void checkPermissionAndOpenContract(final int productId) {
        PermissionHelper.runOnPermissionGranted(this, () -> openContracts(productId),
                () -> showToast(getString(R.string.check_storage_permission)),
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Each call counts one more second of study for playingLesson, which must not be null;
     * playCurrentLesson sets it just before the first call. Example: a stored playTime of 4000
     * becomes 5000.
     */
    public void recordStudyProgress() {
        CourseStudyRecord studyRecord = new CourseStudyRecord();
        studyRecord.videoId = playingLesson.getId();
        studyRecord.lessonsIndex = playingLesson.getLessonsIndex();

        // Duration and position come from the player only once it reports a duration above 0.
        // Until then, the stored duration is kept in the update branch below.
        if (videoPlayer != null && videoPlayer.getDuration() > 0) {
            studyRecord.duration = videoPlayer.getDuration();
            studyRecord.currentPositionWhenPlaying = videoPlayer.getCurrentPositionWhenPlaying();
        }

        CourseStudyRecordUtils.findRecordById(getContext(), playingLesson.getId())
                .as(RxLife.as(this))
                .subscribe(record -> {
                    // Keeping the stored row id makes updateRecord overwrite that row instead of
                    // adding a new one.
                    studyRecord.id = record.id;
                    studyRecord.playTime = record.playTime + 1000;
                    if (studyRecord.duration <= 0) {
                        studyRecord.duration = record.duration;
                    }
                    CourseStudyRecordUtils.updateRecord(getContext(), studyRecord);
                }, throwable -> {
                    // Any lookup error leads here, and a new row is inserted with one second of
                    // play time.
                    studyRecord.playTime = 1000;
                    CourseStudyRecordUtils.insertRecord(ClassesCourseActivity.this, studyRecord)
                            .as(RxLife.as(this))
                            .subscribe(aLong -> LogUtil.d(tag, "成功"));
                });

        // Removing the post first leaves a single pending timerRunnable, one second ahead.
        handler.removeCallbacks(timerRunnable);
        handler.postDelayed(timerRunnable, 1000);
    }

    /**
     * Any message that arrives while exitRequested is set closes the activity, whichever request
     * produced it.
     */
    @Override
    public void showMessage(String message) {
        dismissLoading();
        showToast(message);
        if (exitRequested) {
            finish();
        }
    }

    @Override
    public void showFailure(String failure) {
        showToast(failure);
    }

    @Override
    public void showWarning(String message) {
        showToast(message);
    }

    /**
     * backFromWindowFull returns true when it handled the press by leaving full-window play, and
     * the screen then stays. Otherwise the exit starts, and checkStudyRecord decides when finish
     * runs.
     */
    public void handleBack() {
        if (GSYVideoManager.backFromWindowFull((this))) {
            return;
        }

        exitRequested = true;
        checkStudyRecord();
    }

    /**
     * super.onBackPressed is not called, so the screen closes only through a finish call on the
     * exit path.
     */
    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.bt_back) {
            handleBack();
        } else if (view.getId() == R.id.bt_consultant || view.getId() == R.id.bt_consultant_now) {
            contactConsultant();
        } else if (view.getId() == R.id.bt_collection) {
            // The collect toggle needs a selected lesson. showBaseData then flips that lesson's
            // collect flag.
            if (selectedLesson != null) {
                presenter.loadBaseData(selectedLesson.getId(), selectedLesson.getCourseId(),
                        selectedLesson.getLessonsIndex());
            }
        } else if (view.getId() == R.id.bt_feedback) {
            showFeedbackDialog();
        } else if (view.getId() == R.id.bt_go_last) {
            // Scrolls the schedule to the last studied lesson number. The tip bar closes even when
            // the schedule fragment is missing.
            if (scheduleFragment != null) {
                scheduleFragment.seekToLesson(courseDetail.getData().getLastLessonNumber(), true);
            }
            ll_tip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.bt_hide) {
            ll_tip.setVisibility(View.GONE);
        } else if (view.getId() == R.id.bt_audition) {
            // Starts the first lesson of the first section, and only when both lists are
            // non-empty; otherwise the tap does nothing.
            if (courseDetail.getData().getSections() != null && courseDetail.getData().getSections().size() > 0) {
                if (courseDetail.getData().getSections().get(0).getLessons() != null
                        && courseDetail.getData().getSections().get(0).getLessons().size() > 0) {
                    ll_audition.setVisibility(View.GONE);
                    selectLesson(courseDetail.getData().getSections().get(0).getLessons().get(0));
                }
            }
        } else if (view.getId() == R.id.bn_live) {
            // A lesson without a course URL shows the no-URL toast instead of opening a page.
            if (selectedLesson == null || TextUtils.isEmpty(selectedLesson.getCourseUrl())) {
                showToast(getString(R.string.nourl));
                return;
            }
            AppUtils.openWeb(getContext(), selectedLesson.getCourseUrl());
        } else if (view.getId() == R.id.bt_buy_now) {
            if (courseDetail != null) {
                OrderInfoActivity.startByProductId(getContext(), courseDetail.getData().getCommotidyId());
            }
        } else if (view.getId() == R.id.mShare) {
            if (courseDetail != null) {
                // The course id fills the %d slot of the share link, and the title and description
                // come from the course data.
                String shareLink = String.format("http://www.school.example/mobile/course_info/%d", courseId);
                String title = courseDetail.getData().getCourseName();
                String desc = courseDetail.getData().getCourseIntroduce();
                ShowPopWinowUtil.showShareLink(getContext(), shareLink, title, desc, R.mipmap.ic_launcher);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * After the superclass teardown, the runnables are cleared, the shared dialog is dismissed and
     * all players managed by GSYVideoManager are released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stopRunnables();
        dismissContractDialog();
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * Pausing and resuming go through the library's shared video manager rather than through the
     * player view.
     */
    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    /**
     * Any entry under this fragment key that is already in the bundle is dropped before the
     * superclass saves its state.
     */
    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        outState.remove("android:support:fragments");
        super.onSaveInstanceState(outState);
    }

    @Override
    public ClassesCoursePresenter createPresenter() {
        return new ClassesCoursePresenter(this);
    }

    /**
     * Shows the loading view before asking the presenter. showCourseDetail and showLoadError both
     * dismiss it.
     */
    public void loadCourseDetail(boolean refresh) {
        showLoading();
        presenter.loadCourseDetail(courseId, refresh);
    }

    @Override
    public void showRequestError(String message) {
        showToast(message);
    }

    @Override
    public void showCourseDetail(MyCourseDetailBean courseDetail, boolean resetLesson) {
        // Loading is dismissed first, so a null answer, or one without data, leaves the screen as
        // it was.
        dismissLoading();
        if (courseDetail == null || courseDetail.getData() == null) {
            return;
        }
        this.courseDetail = courseDetail;

        // With resetLesson set, only the schedule fragment is rebound, and the tabs, counts, tips
        // and selected lesson stay as they are. Without a schedule fragment, the full setup below
        // runs instead.
        if (resetLesson && scheduleFragment != null) {
            scheduleFragment.bindCourseDetail(this.courseDetail.getData());
            return;
        }

        setupTabs(this.courseDetail.getData());

        TextUtils.isEmpty(this.courseDetail.getData().getCourseName());

        // Counts of 10000 or more go through numFormatToWan with suffix w, counts from 1000 go
        // through numFormatToThousand with k, and smaller counts show as plain digits. For
        // example, 999 shows as 999, while 1000 takes the thousand branch.
        String applyCount;
        long apply = this.courseDetail.getData().getApplyNum();
        if (apply >= 10000) {
            applyCount = FormatUtils.numFormatToWan(apply, "w");
        } else if (apply >= 1000) {
            applyCount = FormatUtils.numFormatToThousand(apply, "k");
        } else {
            applyCount = String.valueOf(apply);
        }
        tv_apply_count.setText(getString(R.string.course_detail_apply_count, applyCount));

        String onlineCount;
        long online = this.courseDetail.getData().getStudyingNum();
        if (online >= 10000) {
            onlineCount = FormatUtils.numFormatToWan(online, "w");
        } else if (online >= 1000) {
            onlineCount = FormatUtils.numFormatToThousand(online, "k");
        } else {
            onlineCount = String.valueOf(online);
        }
        tv_online_count.setText(getString(R.string.course_detail_online_count, onlineCount));

        // Without sections, nothing more is bound and no lesson is selected.
        if (this.courseDetail.getData().getSections() == null) {
            return;
        }

        // setupTabs above assigns scheduleFragment in both of its branches, so it is set here.
        scheduleFragment.bindCourseDetail(this.courseDetail.getData());

        MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson = null;
        // A lesson is picked only when the first section has lessons, even if a later section
        // holds the requested id.
        if (courseDetail.getData().getSections().size() > 0
                && courseDetail.getData().getSections().get(0).getLessons() != null
                && courseDetail.getData().getSections().get(0).getLessons().size() > 0) {

            // -1 means no lesson was requested. A section without a lesson list is skipped.
            // The break leaves only the inner loop, so later sections are still scanned.
            if (intentLessonId != -1) {
                for (int i = 0; i < courseDetail.getData().getSections().size(); i++) {
                    for (int j = 0; courseDetail.getData().getSections().get(i).getLessons() != null && j < courseDetail.getData().getSections().get(i).getLessons().size(); j++) {
                        if (courseDetail.getData().getSections().get(i).getLessons().get(j).getId() == intentLessonId) {
                            lesson = courseDetail.getData().getSections().get(i).getLessons().get(j);
                            break;
                        }
                    }
                }
            }

            // Falls back to the first lesson of the first section when no id was requested or none
            // matched.
            if (lesson == null) {
                lesson = courseDetail.getData().getSections().get(0).getLessons().get(0);
            }

            // The indicator spans lesson numbers 1 to the course total and is shown only above 50:
            // a course with 51 lessons shows it, one with 50 hides it.
            scheduleFragment.getIndicator().setMin(1);
            scheduleFragment.getIndicator().setMax(courseDetail.getData().getLessonTotalNum());
            if (courseDetail.getData().getLessonTotalNum() > 50) {
                scheduleFragment.setIndicatorVisibility(View.VISIBLE);
            } else {
                scheduleFragment.setIndicatorVisibility(View.GONE);
            }


            tv_classes_audition.setText(this.courseDetail.getData().getSections().get(0).getLessons().get(0).getSubTitle());
        }

        // For status 0 with an intro URL, the intro plays and no lesson is selected. Otherwise the
        // tip bar is set up before the chosen lesson is selected.
        if (courseDetail.getData().getStatus() == 0 && !TextUtils.isEmpty(courseDetail.getData().getCourseIntroUrl())) {
            playIntroVideo();
        } else if (lesson != null) {
            // A last lesson id of 0 leaves no position to report, and for status 0 the tip stays
            // hidden.
            if (courseDetail.getData().getLastLessonId() == 0 || courseDetail.getData().getStatus() == 0) {
                ll_tip.setVisibility(View.GONE);
            } else {
                ll_tip.setVisibility(View.VISIBLE);
                // When the chosen lesson is the last studied one, the tip shows the resume time
                // and hides itself after 5000 ms, and playCurrentLesson seeks to that time.
                // Otherwise the tip names the last lesson number and shows bt_go_last to jump
                // there.
                if (courseDetail.getData().getLastLessonId() == lesson.getId()) {
                    tv_tip_record.setText(getString(R.string.course_detail_tip_5,
                            TimeUtil.stringForTime(courseDetail.getData().getLastLessonTime())));
                    bt_go_last.setVisibility(View.GONE);
                    handler.postDelayed(hideTipRunnable, 5000);
                } else {
                    tv_tip_record.setText(getString(R.string.course_detail_tip_2, courseDetail.getData().getLastLessonNumber()));
                    bt_go_last.setVisibility(View.VISIBLE);
                }
            }
            selectLesson(lesson);
        }
    }

    /**
     * Runs on each showCourseDetail that is not a resetLesson rebind. Status 0 builds an optional
     * intro tab plus schedule and evaluate tabs; any other status builds schedule and collection
     * tabs. Each branch requests different back flow data and sets which bottom bars show.
     */
    public final void setupTabs(MyCourseDetailBean.DataBean data) {
        ArrayList<MvpBaseFragment> fragmentList = new ArrayList<>();

        if (data.getStatus() == 0) {
            presenter.loadBackFlowRecord(courseId);

            // The intro title and the intro fragment depend on the same check, so titles and
            // fragments stay aligned by index.
            if (!TextUtils.isEmpty(data.getCourseIntroduce())) {
                tabTitles.add(getString(R.string.course_detail_tab_1));
            }
            tabTitles.add(getString(R.string.course_detail_tab_2));
            tabTitles.add(getString(R.string.course_detail_tab_3));

            if (!TextUtils.isEmpty(data.getCourseIntroduce())) {
                fragmentList.add(ClassesIntroduceFragment.newInstance(data.getCourseIntroduce()));
            }

            scheduleFragment = ClassesScheduleFragment.newInstance();
            evaluateFragment = ClassesEvaluateFragment.newInstance(courseId);
            fragmentList.add(scheduleFragment);
            fragmentList.add(evaluateFragment);

            rl_video_bottom.setVisibility(View.VISIBLE);
            ll_tip_bottom.setVisibility(View.VISIBLE);
            ll_audition.setVisibility(View.VISIBLE);

            // The buy button shows only when the user's pay status is 1 and the course has a
            // non-zero commotidy id. The consultant button's background is switched to match.
            if (Constants.User.payStatus == 1) {
                if (data.getCommotidyId() == 0) {
                    btBuyNow.setVisibility(View.GONE);
                    findViewById(R.id.bt_consultant_now).setBackgroundResource(R.drawable.bt_classes_course_detail_1);
                } else {
                    btBuyNow.setVisibility(View.VISIBLE);
                    findViewById(R.id.bt_consultant_now).setBackgroundResource(R.drawable.bt_classes_course_detail_left);
                }
            } else {
                btBuyNow.setVisibility(View.GONE);
                findViewById(R.id.bt_consultant_now).setBackgroundResource(R.drawable.bt_classes_course_detail_1);
            }

            rl_video_bottom_sign_up.setVisibility(View.GONE);
        } else {
            presenter.loadBackFlowInfo(courseId);

            tabTitles.add(getString(R.string.course_detail_tab_2));
            tabTitles.add(getString(R.string.course_detail_tab_4, data.getCollectNum()));

            scheduleFragment = ClassesScheduleFragment.newInstance();
            collectionFragment = ClassesCollectionFragment.newInstance(courseId);
            fragmentList.add(scheduleFragment);
            fragmentList.add(collectionFragment);

            ll_tip_bottom.setVisibility(View.GONE);
            rl_video_bottom.setVisibility(View.GONE);
            rl_video_bottom_sign_up.setVisibility(View.VISIBLE);
            bt_feedback.setVisibility(View.VISIBLE);
        }

        // The adapter pairs fragmentList with tabTitles by index.
        vp_classes.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitles));
        tab_layout.setViewPager(vp_classes);
        vp_classes.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int currentPage) {
                // For status 0, the feedback button stays hidden on every page. Index 2 exists
                // only when the intro tab was added, and only then does reaching it refresh the
                // evaluate list. For other statuses, feedback shows only on page 0, the schedule.
                if (data.getStatus() == 0) {
                    bt_feedback.setVisibility(View.GONE);

                    if (currentPage == 2) {
                        if (evaluateFragment != null) {
                            evaluateFragment.autoRefresh();
                        }
                    }
                } else {
                    if (currentPage == 0) {
                        bt_feedback.setVisibility(View.VISIBLE);
                    } else {
                        bt_feedback.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // The schedule page opens first in each case: at index 1 behind the intro tab, otherwise
        // at index 0.
        if (data.getStatus() == 0 && fragmentList.size() > 2) {
            vp_classes.setCurrentItem(1);
        } else {
            vp_classes.setCurrentItem(0);
        }

        // Keeps one page on each side of the current page alive.
        vp_classes.setOffscreenPageLimit(1);
        vp_classes.setPagingEnabled(true);
    }

    /**
     * Only records the choice and asks for the server time. Playback starts later, when
     * showSystemTime calls playCurrentLesson with this selectedLesson. When the presenter is null,
     * nothing further happens.
     */
    public void selectLesson(MyCourseDetailBean.DataBean.DataUnitBean.DataSubBean lesson) {
        selectedLesson = lesson;
        lessonChanged = true;
        if (presenter != null)
            presenter.loadSystemTime();
    }

    /**
     * Built once and then reused, unless the field holds the feedback dialog. On dismiss, playback restarts only when signing is not forced
     * (coerceSign not 1) and a video is loaded. forceMode hides the close button and blocks
     * cancelling by an outside touch.
     */
    public void showContractDialog(int productId, boolean forceMode) {
        if (contractDialog == null || feedbackDialogBuilt) {
            dismissContractDialog();
            feedbackDialogBuilt = false;
            contractDialog = new DialogCurrency.Builder(mContext)
                    .title(getString(R.string.contracts_dialog_title))
                    .tip(getString(R.string.contracts_dialog_tip_1))
                    .tip2(getString(R.string.contracts_dialog_tip_2))
                    .okText(getString(R.string.contracts_dialog_bt))
                    .iconRes(R.drawable.window_hetong_bg)
                    .oneBtClickListener(new DialogCurrency.OnOneBtClickListener() {
                        @Override
                        public void onButtonClick(View btn) {
                            checkPermissionAndOpenContract(productId);
                        }
                    })
                    .build();
        }
        contractDialog.show();
        // Set after show on every call, replacing the previous listener on a reused dialog.
        contractDialog.setOnDismissListener(dialog -> {
            if (courseDetail.getData().getCoerceSign() != 1) {
                if (videoPlayer != null && videoPlayer.getDuration() > 0) {
                    videoPlayer.startPlayLogic();
                }
            }
        });

        if (!forceMode) {
            contractDialog.setCloseVisibility(View.VISIBLE);
            contractDialog.setCanceledOnTouchOutside(true);
        } else {
            contractDialog.setCloseVisibility(View.GONE);
            contractDialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Shows selectedLesson for a server time in milliseconds. checkStudyRecord runs before
     * playingLesson changes, so the previous lesson's stored record is reported first.
     */
    public void playCurrentLesson(long systemTime) {
        if (selectedLesson == null) {
            return;
        }

        GSYVideoManager.releaseAllVideos();
        checkStudyRecord();

        if (selectedLesson.getIsCollect() == 1) {
            bt_collection.setText(R.string.course_detail_bt_10);
        } else {
            bt_collection.setText(R.string.course_detail_bt_5);
        }

        if (!TextUtils.isEmpty(selectedLesson.getSubTitle())) {
            tv_video_title.setText(selectedLesson.getSubTitle());
            tv_video_title_sign_up.setText(selectedLesson.getSubTitle());
        }
        tv_lessens_index.setText(
                StringUtils.getColorStr(mContext,
                        getString(R.string.course_detail_lessens_count, selectedLesson.getLessonsIndex()),
                        String.valueOf(selectedLesson.getLessonsIndex()),
                        R.style.CourseDetailTxStyle));

        if (scheduleFragment != null) {
            scheduleFragment.getIndicator().setProgress((int) selectedLesson.getLessonsIndex());
            scheduleFragment.openSection(selectedLesson.getSectionId(), selectedLesson.getId(), lessonChanged);
        }

        if (collectionFragment != null) {
            collectionFragment.updateCourseId(selectedLesson.getId());
        }

        tv_live_tip.setVisibility(View.GONE);
        bt_back.setVisibility(View.GONE);
        bn_live.setVisibility(View.GONE);

        // Live lessons (type 1) never start the player. If the start is more than 300000 ms away,
        // only a waiting tip shows; for example, a start 600000 ms after systemTime gives the
        // waiting tip. Within five minutes of the start, or after it, the live button appears and
        // the course page opens at once.
        if (selectedLesson.getLessonType() == 1) {
            if (selectedLesson.getStartDate() - systemTime > 5 * 60 * 1000) {
                tv_live_tip.setText(R.string.live_tip);
            } else {
                tv_live_tip.setText(R.string.live_tip_2);
                bn_live.setVisibility(View.VISIBLE);
                if (selectedLesson != null && !TextUtils.isEmpty(selectedLesson.getCourseUrl())) {
                    AppUtils.openWeb(getContext(), selectedLesson.getCourseUrl());
                } else {
                    showToast(getString(R.string.nourl));
                }
            }

            tv_live_tip.setVisibility(View.VISIBLE);
            bt_back.setVisibility(View.VISIBLE);
            // INVISIBLE hides the player but keeps its space in the layout.
            videoPlayer.setVisibility(View.INVISIBLE);

            return;
        } else if (selectedLesson.getLessonType() == 2 && Constants.Domain.isRecordDomain(selectedLesson.getDomain())
                && selectedLesson.getStartDate() > systemTime) {
            tv_live_tip.setText(R.string.recording_tip);
            tv_live_tip.setVisibility(View.VISIBLE);
            bt_back.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.INVISIBLE);
            return;
        }

        String url = selectedLesson.getRecordUrl();
        if (TextUtils.isEmpty(url)) {
            showToast(getString(R.string.nourl));
            return;
        }

        // Playback resumes at the stored position only for the last studied lesson; other lessons
        // start at 0.
        long seekTo = 0;
        if (courseDetail.getData().getLastLessonId() == selectedLesson.getId()) {
            seekTo = courseDetail.getData().getLastLessonTime();
        }
        String title = "";
        if (!TextUtils.isEmpty(courseDetail.getData().getCourseName())) {
            title = courseDetail.getData().getCourseName();
        }


        videoPlayer.setVisibility(View.VISIBLE);
        Map<String, String> header = new HashMap<>();
        header.put("Referer", "http://video.school.example");
        videoPlayer.setMapHeadData(header);
        videoPlayer.setUp(url, false, title);
        videoPlayer.setSeekOnStart((int) seekTo);
        videoPlayer.startPlayLogic();

        // A contract status of 0 on a course whose status is not 0 shows the contract dialog and
        // pauses the video just started. coerceSign 1 opens the dialog in forced mode.
        if (courseDetail.getData().getContractStatus() == 0 && courseDetail.getData().getStatus() != 0) {
            showContractDialog(selectedLesson.getDomain(), courseDetail.getData().getCoerceSign() == 1);
            videoPlayer.onVideoPause();
        }

        // Set only after a video has been started, and recordStudyProgress then starts counting
        // for it.
        playingLesson = selectedLesson;
        recordStudyProgress();
        if (!NetWorkUtil.isNetworkConnected(mContext)) {
            showToast(getString(R.string.course_detail_toast_2));
        }

        // For status 0, the audition bar hides once a lesson video is started.
        if (courseDetail.getData().getStatus() == 0) {
            ll_audition.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLessonPlay(LessonPlayBean bean, CourseStudyRecord studyRecord) {
        dismissLoading();
        // The study time is uploaded: it is cleared so the same time is not sent again.
        studyRecord.playTime = 0;
        CourseStudyRecordUtils.updateRecord(getContext(), studyRecord);

        // With exitRequested set, the upload answer closes the activity. Otherwise the schedule
        // shows the returned progress for that video id.
        if (exitRequested) {
            finish();
        } else if (scheduleFragment != null) {
            scheduleFragment.updateLessonProgress(studyRecord.videoId, bean.getData().getData());
        }
    }

    /**
     * Flips the selected lesson's collect flag when the base data answer arrives; the answer's
     * content is not read.
     */
    @Override
    public void showBaseData(BaseData baseData) {
        if (selectedLesson.getIsCollect() == 1) {
            selectedLesson.setIsCollect("0");
            updateCollectState(false);
        } else {
            selectedLesson.setIsCollect("1");
            updateCollectState(true);
        }
    }

    @Override
    public void showError(String error) {
        showToast(error);
    }

    @Override
    public void showBackFlowDetail(BackFlowInfoBean backFlowInfo) {
        this.backFlowInfo = backFlowInfo;
    }

    /**
     * Adjusts the cached collect count by one and writes it back as a string: 12 becomes 13 on
     * collect or 11 on cancel. The schedule marks the lesson, and the collection list is reloaded.
     */
    public void updateCollectState(boolean collected) {
        int count = courseDetail.getData().getCollectNum();

        if (collected) {
            showToast(getString(R.string.collect_success));
            bt_collection.setText(R.string.course_detail_bt_10);
            ++count;

            if (scheduleFragment != null) {
                scheduleFragment.markLessonCollected();
            }
        } else {
            showToast(getString(R.string.collect_cancel_success));
            bt_collection.setText(R.string.course_detail_bt_5);
            --count;

            if (scheduleFragment != null) {
                scheduleFragment.markLessonUncollected();
            }
        }

        refreshCollection();

        courseDetail.getData().setCollectNum(String.valueOf(count));
        // The second tab title is rewritten only when exactly two titles exist.
        if (tabTitles.size() == 2) {
            tab_layout.getTitleView(1).setText(getString(R.string.course_detail_tab_4, count));
        }
    }

    public void openContracts(int productId) {
        ContractsActivity.start(getContext(), productId, 2);
    }

    /**
     * Runs on the main thread for a RefreshContractsEvent. The cached contract status is set to 1
     * and the player resumes. The finish dialog shows even when no course data is loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
        if (courseDetail != null && courseDetail.getData() != null) {
            courseDetail.getData().setContractStatus("1");
            if (videoPlayer != null) {
                videoPlayer.onVideoResume();
            }
        }
        ShowDialogUtils.showContractsFinishDialog(getContext());
    }

    @Override
    public void showBackFlowInfo(BackFlowInfoBean backFlowInfo) {
        this.backFlowInfo = backFlowInfo;
    }

    /**
     * Uses the server's time when the response holds a value, and the device clock otherwise. A
     * non-empty value must be digits, or Long.parseLong throws NumberFormatException.
     */
    @Override
    public void showSystemTime(SystemTimeBean bean) {
        long systemTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(bean.getData())) {
            systemTime = Long.parseLong(bean.getData());
        }
        playCurrentLesson(systemTime);
    }
}
