/*
 * Runs the launch screen. It checks a stored privacy consent, then fires the presenter's login,
 * config, version, online-status and festival-ad requests. It shows a cached splash ad with a skip
 * countdown before moving to MainActivity. Timing and signals from the download thread go through
 * the base class handler as numeric messages, handled in onMessageReceived, so the countdown,
 * close and download-failure paths meet at goToMain. The updateRequired flag, set by
 * onCheckVersion, holds the screen open while an update is pending. The adClicked flag moves
 * navigation to onResume once the user returns from an opened ad.
 */
package com.evbenor.client.ui.init;

import android.Manifest;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.ta.utdid2.device.UTDevice;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.common.Constants.FestivalAD;
import com.evbenor.client.common.MyApplication;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.main.GetSingleWindowBean;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.AppUtils;
import com.evbenor.client.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.evbenor.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.evbenor.client.utils.UserInfoUtils;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.evbenor.client.widgets.CustomVideoView;

import java.io.File;
import java.util.Date;
import java.util.Map;

import okhttp3.ResponseBody;

public class InitActivity extends BaseActivity<InitPresenter> implements InitConstract.View {
    public ImageView ivWelcome;
    public ProgressBar sbDownload;
    public TextView tvSb;
    public TextView tvInitSign;
    public CustomVideoView mVideo;
    public ImageView mIcon;
    public RelativeLayout rlAd;
    public TextView mExit;
    public ImageView mAdPictures;
    public PushAgent pushAgent;
    /**
     * Read in initData with getNotClear, defaulting to false, and set by message 191033. While it
     * is false and nobody is logged in, initView shows the consent popup instead of loading data,
     * and setupAd starts no countdown.
     */
    public boolean privacyAgreed = false;
    /**
     * Filled from the version response in onCheckVersion and used as the download source in
     * startApkDownload.
     */
    public String apkUrl;
    /**
     * Seconds left before the splash moves on. It starts at 1 for image ads, setupAd raises it to
     * 5 when the cached ad file is a video, and each 191011 message lowers it by one.
     */
    public int adCountdown = 1; // 广告倒计时时长
    public GetSingleWindowBean adBean; // 广告数据bean
    /**
     * Once true, goToMain does nothing, and onResume performs the move to MainActivity when the
     * opened page returns.
     */
    public boolean adClicked = false; // 广告是否被点击
    /**
     * True while an update prompt is shown or an update is forced. The countdown, message 191028
     * and onResume do not navigate while it is set. A failed download or a notice error clears it.
     */
    public boolean updateRequired = false;
    /**
     * The popup returned by the version dialog helper; message 191030 dismisses it before the
     * download starts.
     */
    public PopupWindow updatePopup;

    @Override
    public void initView() {
        // With no consent and no login, the consent popup is anchored to tvSb and data loading
        // waits for message 191033.
        if (!privacyAgreed && !MyApplication.isLoggedIn()) {
            ShowPopWinowUtil.showUserPermisstion(getActivity(), tvSb);
        } else {
            loadInitialData();
        }
    }

    @Override
    public void initData() {
        pushAgent = PushAgent.getInstance(this);
        StatusBarUtil.hideBottomUIMenu(getActivity());
        privacyAgreed = (Boolean) SharedPreferenceUtil.getNotClear(this, "AGREE_PRIVACY", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // On API 29 and above, the welcome image gets bottom padding equal to the status bar
            // height.
            ivWelcome.setPadding(0, 0, 0, StatusBarUtil.getStatusBarHeight(getActivity()));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_init;
    }

    @Override
    public InitPresenter createPresenter() {
        return new InitPresenter(this);
    }

    /**
     * 配置广告
     */
    public final void setupAd() {
        // Loops the ad video by rewinding and restarting it on each completion, so a short clip
        // keeps playing through the countdown.
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideo.seekTo(0);
                mVideo.start();
            }
        });

        // The close control posts message 191028 after 200 ms, which hides the download views and
        // navigates unless an update is pending or the ad was tapped.
        mExit.setOnClickListener(view -> handler.sendEmptyMessageDelayed(191028, 200));
        rlAd.setOnClickListener(view -> {
            // 友盟统计开屏有效页广告点击量
            adClicked = true;
            MobclickAgent.onEvent(getActivity(), "click_event", "开屏页广告底部按钮点击");
            if (adBean == null || adBean.getData() == null)
                return;
            if (presenter != null)
                presenter.requestData(new UserCustomEvent("openScreen", adBean.getData().getExtendString()));

            MobclickAgent.onEvent(getActivity(), "home_ad_click", adBean.getData().getJumpUrl());

            // A non-empty jump URL opens the in-app web page with the ad's bottom text and mini
            // program details; otherwise the ad's mini program path is opened directly.
            if (!TextUtils.isEmpty(adBean.getData().getJumpUrl())) {
                // 打开第三方网页
                WebViewActivity.start(this,
                        adBean.getData().getJumpUrl(),
                        getResources().getString(R.string.app_name),
                        true, true,
                        null,
                        null,
                        adBean.getData().getBottomText(),
                        adBean.getData().getWinWeixin(),
                        adBean.getData().getMiniprogramPath());
            } else {
                // 打开小程序
                WxShareUtil.openMiniProgram(adBean.getData().getMiniprogramPath());
            }
        });

        // 已同意隐私协议时开始广告倒计时
        if (privacyAgreed)
            if (handler != null) {
                // The first tick is one second away, so the value of 5 set below for video ads is
                // already in place when it fires.
                handler.sendEmptyMessageDelayed(191011, 1000);
            }

        // The ad comes from JSON cached under Init_Ad_Data. If that is empty or parses without
        // data, the code falls through and hides the ad area.
        String adData = (String) SharedPreferenceUtil.get(getActivity(), "Init_Ad_Data", "");
        if (!TextUtils.isEmpty(adData)) {
            adBean = GsonUtil.fromJson(adData, GetSingleWindowBean.class);
            if (adBean != null && adBean.getData() != null) {
                rlAd.setVisibility(View.VISIBLE);
                // imagePath is treated as a local file, and its MIME type decides between video
                // playback and image display.
                File localFile = new File(adBean.getData().getImagePath());

                if (FileUtils.getMIMEType(localFile).contains("video")) {
                    adCountdown = 5;
                    mVideo.setVideoPath(adBean.getData().getImagePath());
                    mVideo.start();
                } else {
                    ImageLoader.with(getActivity()).displayImage(mAdPictures, localFile);
                }

                // Returning here keeps rlAd visible; only the fall-through below hides it.
                return;
            }
        }
        rlAd.setVisibility(View.GONE);
    }

    /**
     * 加载数据
     */
    public final void loadInitialData() {
        // Logged-in users load their profile and log in with a token. Guests get a push alias
        // bound to the device id, and the presenter's logout runs.
        if (MyApplication.isLoggedIn()) {
            presenter.loadUserDetail();
            presenter.loginWithToken();
        } else {
            pushAgent.setAlias(UTDevice.getUtdid(BaseApplication.getInstance()), "WEIXIN", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean z, String s) {

                }
            });
            presenter.logout();
        }


        // 保存用户打开APP状态
        int state = (int) SharedPreferenceUtil.getNotClear(getActivity(), "SaveUserOpen", 0);
        // The first-open action is reported once: the stored flag becomes 1 through putNotClear,
        // so later launches skip the report.
        if (state == 0) {
            presenter.reportAction(new ActionType(0));
            SharedPreferenceUtil.putNotClear(getActivity(), "SaveUserOpen", 1);
        }


        // The cached ad and countdown are set up before the network requests are issued.
        setupAd();
        presenter.loadAppConfig();
        presenter.checkVersion();
        presenter.loadOnlineStatus();// 在线页面
        presenter.loadFestivalAd();// 节日广告
    }

    /**
     * 启动apk下载
     */
    public final void startApkDownload() {
        // Hides the ad, shows the progress views and downloads to a fixed file name in the APK
        // directory. Progress comes back through message 191031, and a finished file goes to the
        // install helper.
        rlAd.setVisibility(View.GONE);
        sbDownload.setVisibility(View.VISIBLE);
        tvSb.setVisibility(View.VISIBLE);
        DownloadUtil.download(apkUrl, AppUtils.getApkDir() + "ytPaintClient.apk", new DownloadListener() {
            @Override
            public void onStart() {
                // The view change is posted through tvSb so it runs on the main thread.
                tvSb.post(new Runnable() {
                    @Override
                    public void run() {
                        tvInitSign.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onProgress(int currentProgress) {
                if (handler != null) {
                    // Progress is boxed into message 191031 so the handler updates the bar. A
                    // message without a target is dropped.
                    Message msg = Message.obtain(handler, 191031, (Integer) currentProgress);
                    if (msg == null || msg.getTarget() == null) {
                        return;
                    }
                    msg.sendToTarget();
                }
            }

            @Override
            public void onFinish(String path) {
                AppUtils.installationApk(InitActivity.this, new File(path));
            }

            @Override
            public void onFail(String errorInfo) {
                // Clearing updateRequired before sending 191028 lets that message navigate to the
                // main screen after a failed download.
                updateRequired = false;
                tvInitSign.setVisibility(View.VISIBLE);
                if (handler != null)
                    handler.sendEmptyMessage(191028);
                runOnUiThread(() -> showToast("更新下载失败"));
            }

            @Override
            public void onExist() {

            }
        }, false);
    }

    /**
     * Navigation is skipped after an ad tap; onResume handles it when the user comes back.
     */
    public final void goToMain() {
        if (!adClicked) {
            startActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void onMessageReceived(Message msg) {
        super.onMessageReceived(msg);
        switch (msg.what) {
            case 191033: // 同意隐私协议
                privacyAgreed = true;
                // With consent given, this follows the same load path that initView uses for users
                // who are already allowed in.
                loadInitialData();
                break;
            case 191030: // 确认下载apk
                // The download starts only after write-storage permission is granted, first
                // dismissing the update popup if it is still showing. A refusal just shows a
                // toast.
                PermissionHelper.runOnPermissionGranted(this, () -> {
                    if (updatePopup != null && updatePopup.isShowing())
                        updatePopup.dismiss();
                    startApkDownload();
                }, () -> showToast("内存卡存储权限被拒绝，该功能无法正常使用"), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case 191031: // 更新下载进度
                // obj is the Integer boxed in onProgress. It drives the secondary progress and the
                // percent label.
                int progress = (int) msg.obj;
                sbDownload.setVisibility(View.VISIBLE);
                tvSb.setVisibility(View.VISIBLE);
                sbDownload.setSecondaryProgress(progress);
                tvSb.setText("正在下载中.....已下载 : " + progress + "%");
                break;
            // Sent by the close control and by a failed download. It navigates only when no update
            // is pending and the activity is not finishing.
            case 191028:
                sbDownload.setVisibility(View.INVISIBLE);
                tvSb.setVisibility(View.INVISIBLE);
                if (!updateRequired && !isFinishing()) {
                    goToMain();
                }
                break;
            case 191029:// 跳过广告
                // Removing pending countdown ticks stops a later tick from calling goToMain again.
                if (handler.hasMessages(191011)) {
                    handler.removeMessages(191011);
                }
                goToMain();
                break;
            case 191011: // 倒计时
                // Worked example with 5: ticks at 1 to 4 seconds show 4, 3, 2, 1 and each
                // reschedules; the tick at 5 seconds reaches 0 and navigates. With the image
                // default of 1, the first tick navigates. Ticks after 0 do nothing.
                if (adCountdown > 0) {
                    adCountdown -= 1;
                    if (mExit != null) {
                        mExit.setText(String.format("跳过 %ds", adCountdown));
                    }
                    if (adCountdown != 0) { // 继续倒计时
                        handler.sendEmptyMessageDelayed(191011, 1000);
                        return;
                    }
                    // 倒计时完成
                    if (updateRequired || isFinishing()) {
                        return;
                    }
                    goToMain();
                }
                break;
            case 191032: //显示隐私弹框
                // Choosing exit closes the whole app through the application instance.
                ShowPopWinowUtil.showAlrtPopup(getActivity(), tvSb, "我们非常重视对您个人信息的保护，承诺严格按照《隐私政策》保护您的个人信息。如果您不同意该政策，很遗憾我们将无法为您提供服务。", "再想想", "退出", () -> MyApplication.getInstance().exitApp());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mVideo != null)
            mVideo.stopPlayback();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad video is paused in the background, and onResume does not restart it.
        if (mVideo != null)
            mVideo.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return from a page opened by the ad, the move to MainActivity happens here, because
        // goToMain declined while adClicked was set.
        if (adClicked && !updateRequired && !isFinishing()) {
            startActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void onUserError(String error) {
        showToast(error);
    }

    @Override
    public void onUserDetail(UserDetailBean userBean) {
        // userBean and its data must be non-null, since they are read without checks.
        UserInfoUtils.saveUserInfos(this, userBean.getData(),
                userBean.getData().getNickName(),
                userBean.getData().getIcon(),
                userBean.getData().getUid(),
                userBean.getData().getSex(),
                userBean.getData().getCreateTime(),
                userBean.getData().getIsMembers(),
                userBean.getData().getIsOldMembers(),
                userBean.getData().getEndTime(),
                userBean.getData().getLikeNum(),
                userBean.getData().getWorksCnt()
        );

        // Logged-in users get a push alias built from the user id; guests get the device id in
        // loadInitialData.
        pushAgent.setAlias("userid_paint_" + Constants.User.userId, "WEIXIN",
                new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
    }

    @Override
    public void onAppConfig(AppConfig appConfig) {
        // Each config section is applied only when present. Values go into the static
        // Constants.AppConfig fields, and the download and window settings are also saved to
        // preferences.
        if (appConfig == null || appConfig.getData() == null) {
            return;
        }
        AppConfigUtils.saveAppConfig(appConfig);
        if (appConfig.getData().getWxSwitch() != null) {
            // The switch arrives as a string; a non-numeric value makes parseInt throw
            // NumberFormatException.
            Constants.AppConfig.wxSwitch = Integer.parseInt(appConfig.getData().getWxSwitch().getWx());
        }
        if (appConfig.getData().getDownload() != null) {
            Constants.AppConfig.downloadIconUrl = appConfig.getData().getDownload().getTestOverIconUrl();
            Constants.AppConfig.downloadUrl = appConfig.getData().getDownload().getUrl();
            SharedPreferenceUtil.put(this, "APPCONFIG_DOWNLOAD_ICON", Constants.AppConfig.downloadIconUrl);
            SharedPreferenceUtil.put(this, "APPCONFIG_DOWNLOAD_PATH", Constants.AppConfig.downloadUrl);
        }

        if (appConfig.getData().getUserExtend() != null) {
            Constants.AppConfig.userExtendIsGet = Integer.parseInt(appConfig.getData().getUserExtend().getIsGet());
        }

        Map<String, AppConfig.DataBean.AllWindowData> map = appConfig.getData().getAllWindow();
        // A missing or empty window map leaves the previously saved JSON in place.
        if (map != null && map.size() > 0) {
            Constants.AppConfig.allWindowJson = GsonUtil.toJson(map);
            SharedPreferenceUtil.put(this, "APPCONFIG_ALLWINDOW", Constants.AppConfig.allWindowJson);
        }
    }

    @Override
    public void onAccessError(String msg) {

    }

    @Override
    public void onCheckVersion(CheckVersionData data) {
        // A missing level in the response shows a retry toast and leaves updateRequired unchanged.
        if (data == null || data.getData() == null || data.getData().getAppVersion() == null) {
            showToast("请求失败，请稍后重试");
            return;
        }

        apkUrl = data.getData().getAppVersion().getUrl();
        String upTips = data.getData().getAppVersion().getDecription() != null
                ? data.getData().getAppVersion().getDecription()
                : "";
        // A positive result means the installed version is newer than the server's. On one
        // specific channel code, this marks the app as a review build and toasts the server
        // version.
        int i = compareVersion(AppUtils.getVersion(), data.getData().getAppVersion().getAppVersion());
        if (i > 0 && "huawei".equals(MateDataUtils.getChannelCode(getActivity()))) {
            BaseApplication.isReviewVersion = true;
            showToast(data.getData().getAppVersion().getAppVersion());
        }
        // needUpate 1 means an update exists. forcibly 1 is the optional prompt, with rate
        // limiting, and 2 is the forced prompt.
        if (data.getData().getNeedUpate() == 1) { // 有版本更新
            if (data.getData().getAppVersion().getForcibly() == 1) {
                //普通更新
                long lastUpDateTime = (Long) SharedPreferenceUtil.get(this, "UPDATE_LAST_TIME", 0L);
                int last_Is_force = (Integer) SharedPreferenceUtil.get(this, "UPDATE_LAST_VERSIONCODE", 0);
                long num = (Long) SharedPreferenceUtil.get(this, "UPDATE_REMIND_NUM", 0L);

                int gapDay = TimeUtil.getGapDay(new Date(lastUpDateTime), new Date(System.currentTimeMillis()));
                // 每天最多提示一次，最多提示3次
                if (last_Is_force == 1 && (gapDay == 0 || num >= 3)) {
                    return;
                }
                if (!isFinishing()) {
                    updateRequired = true;
                    // The counter restarts at 1 when no earlier prompt was recorded, and otherwise
                    // goes up by one.
                    SharedPreferenceUtil.put(this, "UPDATE_REMIND_NUM", last_Is_force == 1 ? num + 1 : 1L); // 更新通知次数
                    SharedPreferenceUtil.put(this, "UPDATE_LAST_VERSIONCODE", 1);
                    SharedPreferenceUtil.put(this, "UPDATE_LAST_TIME", System.currentTimeMillis());
                    updatePopup = ShowPopWinowUtil.ShowVersionUpdate(this, ivWelcome, upTips, true);
                }
            } else if (data.getData().getAppVersion().getForcibly() == 2) { //强制更新
                // Forced updates set updateRequired even while finishing, so no navigation happens
                // until it is cleared.
                updateRequired = true;
                if (!isFinishing()) {
                    updatePopup = ShowPopWinowUtil.ShowVersionUpdate(this, ivWelcome, upTips, false);
                }
            }

        } else {// 没有版本更新
            updateRequired = false;
        }
    }


    // 按点分段比较版本号，先比较段长度再比较内容
    public int compareVersion(String version1, String version2) {
        // Example: in 1.10 vs 1.9, the second segments have lengths 2 and 1, so the result is 1
        // and 1.10 counts as newer.
        String[] v1 = version1.split("\\.");
        String[] v2 = version2.split("\\.");
        int result = 0;
        int minLen = Math.min(v1.length, v2.length);
        int i = 0;
        int tmp;
        for (; i < minLen; i++) {
            // Only the sign is meaningful; the value can be a length difference, such as 2 for 100
            // vs 9.
            tmp = v1[i].length() - v2[i].length();
            if (tmp != 0) {
                result = tmp;
                break;
            }
            result = v1[i].compareTo(v2[i]);
            if (result != 0)
                break;
        }
        // When the shared segments match, more segments means larger: 1.2 vs 1.2.0 gives -1.
        if (result == 0)
            result = v1.length - v2.length;
        return result;
    }

    @Override
    public void onDownload(ResponseBody data) {
    }


    @Override
    public void onOnlineStatus(OnlineStatusBean onlineStatusBean) {
        // The bean is serialized before onlineStatus is computed, so the stored copy holds the
        // server's value.
        SharedPreferenceUtil.put(getActivity(), "USER_ONLINE", GsonUtil.toJson(onlineStatusBean));
        // Status is 2 after endTime, 1 after startTime, and otherwise 0. For example, start 100,
        // end 200, now 150 gives 1. A time equal to endTime does not count as past it.
        if (System.currentTimeMillis() > onlineStatusBean.getData().getEndTime()) {
            // 当前时间>结束时间
            onlineStatusBean.getData().setOnlineStatus(2);
        } else if (System.currentTimeMillis() > onlineStatusBean.getData().getStartTime()) {
            // 当前时间<结束时间 && 当前时间>开始时间
            onlineStatusBean.getData().setOnlineStatus(1);
        } else {
            onlineStatusBean.getData().setOnlineStatus(0);
        }
        Constants.User.onlineStatus = onlineStatusBean;
    }

    @Override
    public void onNoticeError(String error) {
        // A failed notice request clears updateRequired so that navigation is not blocked.
        updateRequired = false;
    }

    @Override
    public void onConfigError(String error) {

    }

    @Override
    public void onLoginToken(InterWebToken mData) {
        if (mData != null && mData.getData() != null) {
            DataPreferences.getInstance().setCourseSchoolToken(mData.getData().getToken());
        }
    }

    @Override
    public void onFestivalAd(FestivalAdBean festivalAdBean) {
        // festivalAdBean, its data and its jump URL must be non-null; they are dereferenced
        // without checks.
        FestivalAD.imageUrl = festivalAdBean.getData().getPrizeImage();
        FestivalAD.linkUrl = festivalAdBean.getData().getJumpUrl();
        // An empty uid parameter is appended. A URL without type= gets a ? query that adds the
        // type, e.g. page becomes page?type=alpacapaint&uid=. Otherwise & continues the existing
        // query.
        if (!FestivalAD.linkUrl.contains("type=")) {
            FestivalAD.linkUrl = festivalAdBean.getData().getJumpUrl() + "?type=alpacapaint&uid=";
        } else {
            FestivalAD.linkUrl = festivalAdBean.getData().getJumpUrl() + "&uid=";
        }
        FestivalAD.title = festivalAdBean.getData().getMiniprogramPath();
        FestivalAD.startTime = festivalAdBean.getData().getButton();
        FestivalAD.displayCount = festivalAdBean.getData().getPrizeOpen();
        FestivalAD.endTime = festivalAdBean.getData().getExtendString();
    }


    @Override
    public void onWxConfig(WxCfgBean mData) {
        // Each section is copied into the static Constants only when present; missing sections
        // keep their previous values.
        if (mData == null || mData.getData() == null) {
            return;
        }
        if (mData.getData().getWinxin() != null) {
            Constants.wxMiniProgramPath = mData.getData().getWinxin().getMiniprogramPath();
        }

        // 关于我们弹框
        if (mData.getData().getAboutAndroid() != null) {
            String code = mData.getData().getAboutAndroid().getWxCode();
            // An empty code is ignored, so the existing aboutWxCode stays in place.
            if (!TextUtils.isEmpty(code)) {
                if (!Constants.aboutWxCode.equals(mData.getData().getAboutAndroid().getWxCode())) {
                    Constants.aboutWxCode = mData.getData().getAboutAndroid().getWxCode();
                }
            }
        }

        // 快速组队
        if (mData.getData().getQuickteam() != null) {
            Constants.quickTeamMiniProgramPath = mData.getData().getQuickteam().getMiniprogramPath();
        }

        // 资源库
        if (mData.getData().getRepository() != null) {
            Constants.repositoryMiniProgramPath = mData.getData().getRepository().getMiniprogramPath();
        }

        // 会员中心
        if (mData.getData().getVip() != null) {
            Constants.vipMiniProgramPath = mData.getData().getVip().getMiniprogramPath();
        }

        // 免费公开课
        if (mData.getData().getHomeVideoClass() != null) {
            mData.getData().getHomeVideoClass().getWxCode();
            mData.getData().getHomeVideoClass().getJumpUrl();
        }

        // 新手必看
        if (mData.getData().getNewClassWx() != null) {
            mData.getData().getNewClassWx().getWxCode();
            mData.getData().getNewClassWx().getJumpUrl();
        }

    }

}
