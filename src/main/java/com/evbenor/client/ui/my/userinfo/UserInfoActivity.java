/*
 * Shows and edits the signed-in user's profile and app settings. initData fills the screen from
 * the UserDetailBean passed under the launching intent's "userData" extra, and onViewClicked sends
 * each row tap to a popup, another screen or a presenter call. Results come back through the
 * UserInfoConstract.View callbacks, which update the views and the static Constants.User fields.
 * Icon and sex changes arrive as EventBus events on the main thread. The app update runs in three
 * steps: onVersionChecked stores downloadUrl, message code 191030 in onMessageReceived starts the
 * download, and saveAndInstallApk writes the file and installs it.
 */
package com.evbenor.client.ui.my.userinfo;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.tu.loadingdialog.LoadingDialog;
import com.bumptech.glide.Glide;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.EditUserIconEvent;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.EditUserSexEvent;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.CheckVersionData;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.module.user.UserInfo;
import com.evbenor.client.ui.login.onekey.OneLoginActivity;
import com.evbenor.client.ui.my.username.EditNameActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.AppUtils;
import com.evbenor.client.utils.CacheUtils;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.evbenor.client.utils.ShowPopWinowUtil;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserInfoActivity extends BaseActivity<UserInfoPresenter> implements UserInfoConstract.View {

    @BindView(R.id.iv_left)
    public ImageView ivLeft;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.username)
    public TextView username;
    @BindView(R.id.clear_size)
    public TextView clearSize;
    @BindView(R.id.edit_user_name)
    public RelativeLayout editUserName;
    @BindView(R.id.rl_clear)
    public RelativeLayout rlClear;
    @BindView(R.id.versioncode)
    public TextView versioncode;
    @BindView(R.id.edit_versioncode)
    public RelativeLayout editVersioncode;
    @BindView(R.id.user_clear)
    public TextView userClear;
    @BindView(R.id.usericon)
    public RoundedImageView usericon;
    @BindView(R.id.edit_user_icon)
    public RelativeLayout editUserIcon;
    @BindView(R.id.rl_protocol)
    public RelativeLayout rlProtocol;
    @BindView(R.id.rl_privacy)
    public RelativeLayout rlPrivacy;
    @BindView(R.id.rl_recommendToFriend)
    public RelativeLayout rlRecommendToFriend;
    @BindView(R.id.tv_exit_login)
    public TextView tvExitLogin;
    @BindView(R.id.usersex_title)
    public TextView usersexTitle;
    @BindView(R.id.tvMore)
    public TextView tvSex;
    @BindView(R.id.iv_left2)
    public ImageView ivLeft2;
    @BindView(R.id.edit_user_sex)
    public RelativeLayout editUserSex;
    @BindView(R.id.ivArrow)
    public ImageView ivArrow;
    @BindView(R.id.wechat_title)
    public TextView wechatCode;
    @BindView(R.id.ivRight)
    public ImageView ivRight;
    @BindView(R.id.wechat_content)
    public TextView wechatContent;
    @BindView(R.id.head_all)
    public LinearLayout headAll;
    @BindView(R.id.rlVoice)
    public RelativeLayout rlVoice;
    @BindView(R.id.rl_autoPlay)
    public RelativeLayout rlAutoPlay;
    @BindView(R.id.rl_giveHighPraise)
    public RelativeLayout rlGiveHighPraise;
    @BindView(R.id.switchs)
    public Switch mSwitch;
    @BindView(R.id.tvAutoNet)
    public TextView mAutoNet;
    @BindView(R.id.ivSex)
    public ImageView ivSex;
    @BindView(R.id.tvHeadback)
    public TextView tvHeadback;
    public RelativeLayout headContainer;
    public LinearLayout inviteHead;
    public TextView usernameTitle;

    /**
     * Created in initData. It is shown when a download starts in onMessageReceived and dismissed
     * by saveAndInstallApk on both success and IOException.
     */
    public LoadingDialog downloadDialog;
    /**
     * Only onVersionChecked sets this, and only after a response that carries an app version.
     * Until then it is null, and onMessageReceived refuses to start a download.
     */
    public String downloadUrl;

    /**
     * Read from the intent in initData. updateSex writes the new sex back into it, so the label
     * and icon stay in step with the server.
     */
    public UserDetailBean userDetail;

    @Override
    public void initView() {

    }

    @Override
    public void onLoadFailed(String msg) {

    }

    @Override
    public void initData() {
        tvTitle.setText("个人中心");
        downloadDialog = ShowPopWinowUtil.initDialogNew(UserInfoActivity.this, "正在下载中.....请稍等");
        // getExtras() and the cast require the launching intent to carry a serialized
        // UserDetailBean under "userData". If it is absent, this line throws and the screen never
        // fills.
        userDetail = (UserDetailBean) getIntent().getExtras().getSerializable("userData");
        // Sex code 1 shows the male label and icon, and 2 shows the female ones. Any other value,
        // such as 0, shows the not-filled label and leaves ivSex on its layout image. updateSex
        // repeats this same mapping.
        if (userDetail.getData().getSex() == 1) {
            tvSex.setText("男生");
            ivSex.setImageResource(R.drawable.man_190813);
        } else if (userDetail.getData().getSex() == 2) {
            tvSex.setText("女生");
            ivSex.setImageResource(R.drawable.women_190813);
        } else {
            tvSex.setText("未填");
        }
        // The account-deletion entry is made visible only for the oppo, huawei and xiaomi channel
        // codes read from the app metadata. Any other channel leaves it at the layout's
        // visibility.
        if ("oppo".equals(MateDataUtils.getChannelCode(getActivity())) || "huawei".equals(MateDataUtils.getChannelCode(getActivity())) || "xiaomi".equals(MateDataUtils.getChannelCode(getActivity()))) {
            userClear.setVisibility(View.VISIBLE);
        }
        username.setText(userDetail.getData().getNickName());
        Glide.with(this)
                .load(userDetail.getData().getIcon())
                .into(usericon);
        versioncode.setText("v" + AppUtils.getVersion() + " ");
        // The listener is attached before setChecked below, so restoring the saved mute state also
        // calls setMutePlayVideo, writing back the same value that was just read.
        mSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                DataPreferences.getInstance().setMutePlayVideo(isChecked);
            }
        });
        // The auto-play label is set only here, from the stored preference: true shows mobile data
        // plus WiFi, false shows WiFi only.
        if (DataPreferences.getInstance().isAutoPlayShotVideo()) {
            mAutoNet.setText("4G/5G/WiFi");
        } else {
            mAutoNet.setText("仅WiFi");
        }
        mSwitch.setChecked(DataPreferences.getInstance().isMutePlayVideo());

        rlAutoPlay.setOnClickListener(view -> {
            ShowPopWinowUtil.initSelectAutoPlayDialog(UserInfoActivity.this);
        });
    }

    @SuppressLint("WrongConstant")
    public final void openAppMarket() {
        // 启动应用商店详情页（com.evbenor.client 是包名）
        Uri uri = Uri.parse("market://details?id=com.evbenor.client");
        // The market: scheme resolves only if a store app can handle it. The flags open the store
        // in its own task and keep it out of history, so back returns to this screen.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            // If no app handles market:, the ActivityNotFoundException falls back to the store's
            // web page in a browser.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // 市场不存在，就直接跳转到网页的下载页面
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("http://play.google.com/store/apps/details?id=com.evbenor.client")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_userinfo;
    }

    @Override
    public UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is required for editIcon and editSex to receive EditUserIconEvent and
        // EditUserSexEvent.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void updateIcon(UserInfo info) {
        showToast("修改头像成功");
        // Updates the static user state as well as the avatar view. The default head image is used
        // both while the image loads and if it fails.
        Constants.User.icon = info.getData().getIcon();
        ImageLoader.getInstance(getActivity()).loadWithPlaceholder(usericon, info.getData().getIcon(), R.drawable.default_headimg, R.drawable.default_headimg);

    }

    @Override
    public void onResume() {
        super.onResume();
        // The name shown here comes from the static Constants.User.nickName, not userDetail. A
        // change saved there shows up every time this screen resumes, including on return from
        // EditNameActivity. The cache size is also recomputed on each resume.
        username.setText(Constants.User.nickName);
        refreshCacheSize();
    }

    @OnClick({R.id.rl_giveHighPraise, R.id.iv_left, R.id.rl_clear, R.id.edit_user_name, R.id.edit_versioncode, R.id.edit_user_icon, R.id.rl_protocol, R.id.rl_privacy, R.id.rl_recommendToFriend, R.id.tv_exit_login, R.id.user_clear, R.id.edit_user_sex})
    public void onViewClicked(View view) {
        // Each bound view id maps to one action. Ids not listed in @OnClick never reach this
        // method.
        switch (view.getId()) {
            //编辑头像
            case R.id.edit_user_icon:
                ShowPopWinowUtil.showTakePhoto(UserInfoActivity.this);
                break;
            case R.id.edit_user_sex:
                ShowPopWinowUtil.showEditSexDiglog(UserInfoActivity.this);
                break;
            //编辑用户名
            case R.id.edit_user_name:
                Bundle bundle = new Bundle();
                bundle.putString("username", Constants.User.nickName);
                startActivityWithExtras(EditNameActivity.class, bundle);
                break;
            //点击检查版本更新
            case R.id.edit_versioncode:
                trackEvent("Xitong_gengxin");
                //检测更新
                presenter.checkVersion();
                break;
            //关闭
            case R.id.iv_left:
                finish();
                break;
            //清除缓存
            case R.id.rl_clear:
                MobclickAgent.onEvent(this, "Xitong_huancun");
                ShowPopWinowUtil.showAlrtPopup(this, tvTitle, "是否清除缓存", "取消", "确定",
                        () -> {
                            // cacheClearing is set here and cleared only inside the runOnUiThread
                            // block. A second confirm tapped while a clear is still running
                            // therefore returns without starting another.
                            if (cacheClearing) {
                                return;
                            }
                            cacheClearing = true;
                            // A new single-thread executor is created for each clear, which keeps
                            // file deletion off the UI thread. Calling shutdown right after
                            // execute lets the queued task finish, then releases the thread.
                            ExecutorService clearExecutor = Executors
                                    .newSingleThreadExecutor();
                            clearExecutor.execute(() -> {
                                        CacheUtils.clearAllCache(UserInfoActivity.this);
                                        // The toast, the size refresh and resetting the flag touch
                                        // views or UI state, so they are posted back to the main
                                        // thread.
                                        runOnUiThread(() -> {
                                            showToast("缓存清理成功");
                                            refreshCacheSize();
                                            cacheClearing = false;
                                        });
                                    });
                            clearExecutor.shutdown();
                        });
                break;
            // 用户隐私
            case R.id.rl_privacy:
                trackEvent("Xitong_yinsi");
                // When the device is offline, the bundled asset copy of the page is loaded instead
                // of the hosted one.
                WebViewActivity.start(
                        this,
                        NetWorkUtil.isNetConnected(this) ? "https://app.company.example/appPage/privacyPolicy.html" : "file:///android_asset/示例应用用户隐私声明.html",
                        getString(R.string.app_name) + "隐私政策",
                        true,
                        false,
                        "",
                        ""
                );
                break;
            // 用户协议
            case R.id.rl_protocol:
                trackEvent("Xitong_yonghu");
                WebViewActivity.start(
                        this,
                        NetWorkUtil.isNetConnected(this) ? "https://app.company.example/appPage/userAgreement.html" : "file:///android_asset/示例应用用户服务协议.html",
                        getString(R.string.app_name) + "用户协议",
                        true,
                        false,
                        "",
                        ""
                );
                break;
            // 求推荐
            case R.id.rl_recommendToFriend:
                trackEvent("xitong_tuijan");
                // checkLogin gates sharing. When it returns false, no share popup appears.
                if (MyApplication.checkLogin(getActivity())) {
                    ShowPopWinowUtil.showShareLink(this, Constants.AppConfig.shareUrl, "下载影美APP，成为影视制作大神", "海量教程免费看，工程文件/视频素材免费领", R.mipmap.ic_launcher_share);
                }
                break;
            // 退出登录
            case R.id.tv_exit_login:
                // For a user who is not logged in, this row opens one-key login instead of the
                // logout confirmation.
                if (!MyApplication.isLoggedIn()) {
                    startActivityTo(OneLoginActivity.class);
                } else {
                    ShowPopWinowUtil.ShowLoginOutDialog(this, tvTitle, "是否退出登录", "取消", "确定");
                }
                break;
            // 注销
            case R.id.user_clear:
                if (!MyApplication.isLoggedIn()) {
                    startActivityTo(OneLoginActivity.class);
                } else {
                    trackEventWithLabel("Xitong_yinsi", Constants.User.userId);
                    // The trailing true is passed to the same dialog helper used for logout,
                    // together with the deletion warning text.
                    ShowPopWinowUtil.ShowLoginOutDialog(this, tvTitle, "如果您不再使用此账号，可以将其注销。账号成功注销后，其下所有服务、数据及隐私信息将会被删除并将无法恢复。", "取消", "确定", true);
                }
                break;
            // 去应用商店评分
            case R.id.rl_giveHighPraise:
                trackEvent("Xitong_pingfen");
                openAppMarket();
                break;
        }
    }

    /**
     * Guard for the cache-clear flow in onViewClicked. It is read and written only from the
     * confirm callback and the UI-thread completion block.
     */
    public boolean cacheClearing = false;

    /**
     * Any exception while measuring the cache is printed, and the previous size label stays as it
     * was.
     */
    public final void refreshCacheSize() {
        try {
            String num = CacheUtils.getTotalCacheSize(this);
            clearSize.setText(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVersionChecked(CheckVersionData data) {
        // A missing response, data or app version is treated as a failed request, and downloadUrl
        // keeps its earlier value.
        if (data == null || data.getData() == null || data.getData().getAppVersion() == null) {
            showToast("请求失败，请稍后重试");
            return;
        }
        downloadUrl = data.getData().getAppVersion().getUrl();
        String content;
        // A null description becomes an empty string, so the update dialog never receives null
        // content.
        if (data.getData().getAppVersion().getDecription() != null) {
            content = data.getData().getAppVersion().getDecription();
        } else {
            content = "";
        }
        // getNeedUpate equal to 1 means an update is offered. Any other value shows the
        // already-latest toast, even though downloadUrl was still stored above.
        if (data.getData().getNeedUpate() == 1) {
            if (data.getData().getAppVersion().getForcibly() == 1) {
                //弹窗
                ShowPopWinowUtil.ShowVersionUpdate(UserInfoActivity.this, tvTitle, content, true);
            } else if (data.getData().getAppVersion().getForcibly() == 2) {
                ShowPopWinowUtil.ShowVersionUpdate(UserInfoActivity.this, tvTitle, content, true);
            } else {
                ShowPopWinowUtil.ShowVersionUpdate(UserInfoActivity.this, tvTitle, content, true);
            }
        } else {
            showToast("当前版本已是最新版本");
        }
    }

    @Override
    public void onShowTip(String msg) {
        showToast(msg);
    }

    @Override
    public void onVersionLatest(String msg) {
        showToast("当前版本已是最新版本");
    }

    @Override
    public void saveAndInstallApk(ResponseBody body) {
        // Streams the response body into ytPaintClient.apk in the APK directory, overwriting any
        // earlier file. Installation starts only after all three streams are closed, so the
        // installer sees the complete file. The finally block closes the streams on paths where an
        // IOException skipped the explicit closes.
        InputStream is = null;
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        try {
            is = body.byteStream();
            File file = new File(AppUtils.getApkDir(), "ytPaintClient.apk");
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            // 4096-byte buffer. read returns -1 at end of stream, and only len bytes are written
            // each time. A final partial read of, say, 1000 bytes therefore writes exactly 1000.
            byte[] buffer = new byte[1024 * 4];
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            fos.close();
            bis.close();
            is.close();
            downloadDialog.dismiss();
            AppUtils.installationApk(UserInfoActivity.this, file);
        } catch (IOException e) {
            e.printStackTrace();
            downloadDialog.dismiss();
            showToast("下载失败，请稍后重试");
        } finally {
            closeQuietly(fos);
            closeQuietly(bis);
            closeQuietly(is);
        }
    }

    /**
     * Closes the stream if it is non-null and ignores an IOException from close. This keeps
     * cleanup in finally from hiding the outcome already handled above.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException ignored) {
        }
    }

    @Override
    public void onMessageReceived(Message msg) {
        super.onMessageReceived(msg);
        switch (msg.what) {
            // Message code 191030 starts the download of the URL saved by onVersionChecked. The
            // progress dialog is shown once the presenter request has been issued.
            case 191030:
                String url = downloadUrl;
                if (url == null) {
                    showToast("未获取到下载链接");
                    return;
                }
                presenter.downloadApk(url);
                downloadDialog.show();
                break;
        }
    }

    @Override
    public void onShowMessage(String msg) {
        showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editIcon(EditUserIconEvent event) {
        // 上传图片
        presenter.uploadIcon(new File(event.getPath()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editSex(EditUserSexEvent event) {
        // The chosen sex code goes to the presenter. The screen changes only when the updateSex
        // view callback fires.
        presenter.updateSex(event.getSex());
    }

    @Override
    public void updateSex(UserInfo info, int sex) {
        // The static user state and userDetail are both updated before the label is redrawn, so
        // the mapping below reads the new code.
        Constants.User.sex = sex;
        userDetail.getData().setSex(sex);
        if (userDetail.getData().getSex() == 1) {
            tvSex.setText("男生");
            ivSex.setImageResource(R.drawable.man_190813);
        } else if (userDetail.getData().getSex() == 2) {
            tvSex.setText("女生");
            ivSex.setImageResource(R.drawable.women_190813);
        } else {
            tvSex.setText("未填");
        }
        showToast("修改性别成功");
    }
}
