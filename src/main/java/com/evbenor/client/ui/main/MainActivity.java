/*
 * Hosts the app's four bottom tabs in a view pager and handles the startup work around them.
 * Server results arrive through the MainConstract.View callbacks, which cache data (web user
 * agent, splash ad image, WeChat mini-program paths, channel ids) or show the home ad dialog.
 * EventBus events, received on the main thread between onCreate and onDestroy, forward user and
 * WeChat actions to the presenter. On each resume, until the savaH5ByUUID flag is set, a channel
 * is taken from the clipboard or looked up from device details, and showChannel passes a looked-up
 * channel on to saveChannel. Leaving needs two back presses within two seconds.
 */
package com.evbenor.client.ui.main;

import android.Manifest;
import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.FirstBackEvent;
import com.client.ytkorean.library_base.event.GetWeChatEvent;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.module.ActionType;
import com.client.ytkorean.library_base.module.ChannelBaseBean;
import com.client.ytkorean.library_base.module.ChannelBean;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.net.NetWorkUtil;
import com.client.ytkorean.library_base.utils.ClipboardUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.common.Constants;
import com.evbenor.client.event.WxTemplateEvent;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.WxCfgBean;
import com.evbenor.client.module.main.GetSingleWindowBean;
import com.evbenor.client.module.main.GetWindowBean;
import com.evbenor.client.module.netBody.WxTemplateBody;
import com.evbenor.client.ui.home.HomeFragment;
import com.evbenor.client.ui.my.MyFragment;
import com.evbenor.client.ui.shortvideo.ShotVideoDetailFragment;
import com.evbenor.client.ui.tutorial.TutorialFragment;
import com.evbenor.client.ui.web.WebViewActivity;
import com.evbenor.client.utils.GsonUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ScreenUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/Main")
public class MainActivity extends BaseActivity<MainPresenter> implements MainConstract.View {
    public CustomViewPager mViewPager;
    public CustomSlidingTabLayout mTableLayout;
    public TextView mLine;
    /**
     * Pages in tab order: home, short video, tutorial, my. onPageChanged and the tab colors rely
     * on indexes 0 to 3 meaning these pages.
     */
    public List<Fragment> fragments = new ArrayList<>();
    //再按一次退出
    public long lastBackPressTime;

    public MainActivity() {
        Calendar.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        presenter.loadWindow();
    }

    @Override
    public void initData() {
        cacheUserAgent();
        setupTabs();
        // Queues message 998 on the inherited handler, to fire after 60000 ms (one minute).
        handler.sendEmptyMessageDelayed(998, 60000L);
    }

    /**
     * Creates a temporary Tencent SDK WebView only to read its default user agent. The agent is
     * stored in DataPreferences only when it is non-empty, and the view is then stopped and
     * destroyed.
     */
    public final void cacheUserAgent() {
        WebView webView = new WebView(getActivity());
        // A zero-size layout, because the view is never attached or shown.
        webView.layout(0, 0, 0, 0);
        WebSettings webSettings = webView.getSettings();
        String userAgent = webSettings.getUserAgentString();
        if (!TextUtils.isEmpty(userAgent)) {
            DataPreferences.getInstance().setUserAgent(userAgent);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public final void setupTabs() {
        fragments.add(HomeFragment.newInstance());
        fragments.add(ShotVideoDetailFragment.newInstance());
        fragments.add(TutorialFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        // With four pages, a limit of 3 keeps every other page in the retained range from any
        // position, so all four stay attached.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            // Hides the fragment instead of calling super, so the adapter never removes it from
            // the fragment manager and instantiateItem only has to show it again.
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                Fragment fragment = (Fragment) object;
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }

            @NonNull
            @Override
            public Fragment instantiateItem(@NonNull ViewGroup container, int position) {
                // super returns the existing fragment or adds a new one; showing it undoes any
                // earlier hide from destroyItem.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }
        });
        mTableLayout.setGradient(true);
        mTableLayout.setSnapOnTabClick(true);
        // Titles come from R.array.home_tab, one per page in the same order as fragments.
        mTableLayout.setViewPager(mViewPager, getResources().getStringArray(R.array.home_tab));
        // The listener registered below does not fire for the initial page, so page 0's tab style,
        // status bar and analytics event are applied by hand.
        onPageChanged(0);
        mTableLayout.setCurrentTab(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The short-video page gets a dark bar (#262626 background with white selected
                // text and indicator) and hides the divider. Every other page restores the white
                // bar with pink and purple accents.
                if (position == 1) {
                    mLine.setVisibility(View.GONE);
                    mTableLayout.setBackgroundColor(Color.parseColor("#262626"));
                    mTableLayout.setTextSelectColor(Color.parseColor("#ffffff"));
                    mTableLayout.setIndicatorColor(Color.parseColor("#ffffff"));
                } else {
                    mTableLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    mTableLayout.setTextSelectColor(Color.parseColor("#ff7f97"));
                    mTableLayout.setIndicatorColor(Color.parseColor("#ba76c9"));
                    mLine.setVisibility(View.VISIBLE);
                }
                onPageChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    public void checkStartupTasks() {
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BaseApplication.isPrivacyAgreed(getActivity())) {
                    }
                }
            }, 1000);
        }
        // Home page data is requested here only for a logged-in user; the getWindowEvent handler
        // loads it without this check.
        if (BaseApplication.isLogin()) {
            presenter.loadHomePage();
        }
    }

    public int getCurrentPageIndex() {
        // Returns -1 while the pager is not bound, for example after unbind has cleared the field.
        return mViewPager != null ? mViewPager.getCurrentItem() : -1;
    }

    /**
     * The second argument to updateTabStyle is true for every page except 1. Page 0 uses a light
     * status bar with white, page 1 a dark one with black, and pages 2 and 3 use
     * setStatusBarMode(true). Each page logs its own analytics event, and the ternary picks
     * between 2 and 3.
     */
    public void onPageChanged(int position) {
        mTableLayout.updateTabStyle(position, !(position == 1));
        if (position == 0) {
            MobclickAgent.onEvent(getActivity(), "dibu_shouyetab");
            StatusBarUtil.setMode(this, true, Color.parseColor("#ffffff"));
        } else if (position == 1) {
            MobclickAgent.onEvent(getActivity(), "dibu_jiansahngtab");
            StatusBarUtil.setMode(this, false, Color.parseColor("#000000"));
        } else {
            MobclickAgent.onEvent(getActivity(), position == 2 ? "dibu_jiaochengtab" : "dibu_wodetab");
            setStatusBarMode(true);
        }
    }

    public void setCurrentPage(int index) {
        if (mViewPager != null) {
            // false switches pages without the smooth-scroll animation.
            mViewPager.setCurrentItem(index, false);
        }
    }

    @Override
    public void onUuidSaved(BaseData data) {
        // Once this flag is true, onResume stops reading the clipboard and stops looking up the
        // channel.
        SharedPreferenceUtil.putNotClear(getActivity(), "savaH5ByUUID", true);
    }

    @Override
    public void showChannel(ChannelBaseBean data) {
        // Nothing is saved when the response or its data is null.
        if (data != null && data.getData() != null) {
            presenter.saveChannel(data.getData().getChannelId(), data.getData().getSellId());
        }
    }

    @Override
    public void showInitAd(GetSingleWindowBean data) {
        if (data != null && data.getData() != null && !TextUtils.isEmpty(data.getData().getImagePath())) {
            String fileName = "Init_Ad";
            // Keeps the URL's extension: ".../splash.gif" gives "Init_Ad.gif", and a path with no
            // dot leaves the plain name "Init_Ad". Every ad is written to this fixed name in the
            // download directory.
            int iosIndex = data.getData().getImagePath().lastIndexOf(".");
            if (iosIndex != -1) {
                fileName = "Init_Ad" + data.getData().getImagePath().substring(iosIndex);
            }
            String filePath = com.client.ytkorean.library_base.constants.Constants.getDownloadDir() + fileName;
            DownloadUtil.download(data.getData().getImagePath(), filePath, new DownloadListener() {
                @Override
                public void onFinish(String path) {
                    // The bean's image path is replaced with the local file before the whole bean
                    // is stored as JSON under "Init_Ad_Data". Readers of that entry therefore get
                    // a local path instead of the URL.
                    data.getData().setImagePath(path);
                    SharedPreferenceUtil.put(getActivity(), "Init_Ad_Data", GsonUtil.toJson(data));
                }

                @Override
                public void onProgress(int progress) {

                }

                @Override
                public void onFail(String errorInfo) {

                }

                @Override
                public void onStart() {

                }

                @Override
                public void onExist() {

                }
            }, false);
        }
    }

    @Override
    public void showWxConfig(WxCfgBean data) {
        // Each section updates the library's static Constants only when it is present, so absent
        // sections keep their previous values.
        if (data != null && data.getData() != null) {
            if (data.getData().getWinxin() != null) {
                com.client.ytkorean.library_base.constants.Constants.wxMiniProgramPath = data.getData().getWinxin().getMiniprogramPath();
            }
            // aboutWxCode is replaced only by a non-empty code that differs from the current one.
            // The equals call requires Constants.aboutWxCode to be non-null.
            if (data.getData().getAboutAndroid() != null && !TextUtils.isEmpty(data.getData().getAboutAndroid().getWxCode())
                    && !com.client.ytkorean.library_base.constants.Constants.aboutWxCode.equals(data.getData().getAboutAndroid().getWxCode())) {
                com.client.ytkorean.library_base.constants.Constants.aboutWxCode = data.getData().getAboutAndroid().getWxCode();
            }
            if (data.getData().getHomeVideoClass() != null) {
                data.getData().getHomeVideoClass().getWxCode();
                data.getData().getHomeVideoClass().getJumpUrl();
            }
            if (data.getData().getNewClassWx() != null) {
                data.getData().getNewClassWx().getWxCode();
                data.getData().getNewClassWx().getJumpUrl();
            }
            if (data.getData().getQuickteam() != null) {
                com.client.ytkorean.library_base.constants.Constants.quickTeamMiniProgramPath = data.getData().getQuickteam().getMiniprogramPath();
            }
            if (data.getData().getRepository() != null) {
                com.client.ytkorean.library_base.constants.Constants.repositoryMiniProgramPath = data.getData().getRepository().getMiniprogramPath();
            }
            if (data.getData().getVip() != null) {
                com.client.ytkorean.library_base.constants.Constants.vipMiniProgramPath = data.getData().getVip().getMiniprogramPath();
            }
        }
    }

    @Override
    public void showHomeAd(GetWindowBean data) {
        // Only the first window entry is shown; null data or an empty list shows nothing.
        if (data != null && data.getData() != null && data.getData().size() > 0) {
            GetWindowBean.DataBean home = data.getData().get(0);
            Dialog dialog = new Dialog(this);
            View localView = View.inflate(this, R.layout.dialog_main_ad, null);
            dialog.setContentView(localView);
            ImageView ad = localView.findViewById(R.id.iv_ad);
            ImageView close = localView.findViewById(R.id.iv_close);
            RelativeLayout rlRoot = localView.findViewById(R.id.rl_content);
            // A tap on the image is forwarded to the root, so both areas run the same click
            // handling.
            ad.setOnClickListener(v1 -> rlRoot.performClick());
            // A click posts a "window" UserCustomEvent carrying the extend string, which this
            // activity's own onUserEvent passes to the presenter. It then opens the jump URL in
            // WebViewActivity, or the mini program when the URL is empty, and closes the dialog.
            rlRoot.setOnClickListener(v2 -> {
                EventBus.getDefault().post(new UserCustomEvent("window", home.getExtendString()));//扩展信息
                MobclickAgent.onEvent(this, "home_ad_click", home.getJumpUrl());//确定点击记录（友盟统计工具）
                if (!TextUtils.isEmpty(home.getJumpUrl())) {
                    WebViewActivity.start(this, home.getJumpUrl(), getResources().getString(R.string.app_name),
                            true, true, null, null, home.getBottomText(), home.getWinWeixin()
                            , home.getMiniprogramPath());
                } else {
                    WxShareUtil.openMiniProgram(home.getMiniprogramPath());
                }
                dialog.dismiss();
            });
            close.setOnClickListener(v3 -> dialog.dismiss());
            Glide.with(this).load(home.getImageUrl()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                               DataSource dataSource, boolean isFirstResource) {
                    // A loop count of -1 is Glide's loop-forever value. Returning false in both
                    // callbacks lets Glide go on to set the image or handle the error as usual.
                    if (resource instanceof GifDrawable) {
                        ((GifDrawable) resource).setLoopCount(-1);
                    }
                    return false;
                }

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target
                        , boolean isFirstResource) {
                    return false;
                }
            }).into(ad);
            // The dialog is shown only while the activity is not finishing, because showing a
            // dialog on a finishing activity's window can fail. AD_HOME_TIME is stored only when
            // the dialog is actually shown.
            if (isFinishing() == false) {
                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // -1 is MATCH_PARENT for both width and height. Together with the null background
                // and zero decor padding, the ad layout fills the screen.
                lp.width = -1;
                lp.height = -1;
                dialogWindow.setBackgroundDrawable(null);
                dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
                dialogWindow.setAttributes(lp);
                dialog.show();
                SharedPreferenceUtil.put(this, "AD_HOME_TIME", System.currentTimeMillis());
                MobclickAgent.onEvent(this, "guanggao_shouyetanchuang");
            }
        }
    }

    @Override
    public void showRewardResult(BaseData data) {
        // data must be non-null. Code 0 shows a fixed long toast, and any other code shows the
        // server's message.
        if (data.getCode() == 0) {
            Toast.makeText(this, "领取尚未完成，请返回微信点击消息继续操作", Toast.LENGTH_LONG).show();
        } else {
            showToast(data.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void firstBack(FirstBackEvent event) {
        // SaveUserOpen acts as a one-way state: a value of 1 reports the open action (ActionType
        // 1) and moves to 2, so the action is sent once. Values 0 and 2 do nothing.
        if (((int) SharedPreferenceUtil.getNotClear(getActivity(), "SaveUserOpen", 0)) == 1) {
            //上报用户打开App动作
            presenter.submitAction(new ActionType(1));
            SharedPreferenceUtil.putNotClear(getActivity(), "SaveUserOpen", 2);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWeChatInfo(GetWeChatEvent event) {
        if (presenter != null) {
            presenter.loadInitInfo();
        }
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindow(getWindowEvent event) {
        presenter.loadHomePage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserCustomEvent event) {
        if (presenter != null) {
            presenter.handleUserEvent(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxTemplateSucces(WxTemplateEvent event) {
        if (presenter != null) {
            // The body combines the event's open id, template id and scene with
            // Constants.SP.spIntValue.
            presenter.sendWxTemplate(new WxTemplateBody(event.getOpenId(), event.getTemplateId(), event.getScene(),
                    Constants.SP.spIntValue));
        }
    }

    @Override
    public void onBackPressed() {
        // lastBackPressTime starts at 0, so the first press always shows the hint. Example: a
        // press at 10000 ms stores that time, and a second press at 11500 ms (difference 1500)
        // exits. A second press at 12500 ms (difference 2500) instead stores the new time and
        // shows the hint again.
        long nowTime = System.currentTimeMillis();
        if (nowTime - lastBackPressTime < 2000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = nowTime;
            showToast("再按一次退出");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity registers before checkStartupTasks and unregisters in onDestroy, so the bus
        // stops delivering events to a destroyed activity.
        EventBus.getDefault().register(this);
        PermissionHelper.runOnPermissionGranted(this, () -> {
        }, () -> {
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        checkStartupTasks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume until onUuidSaved sets the flag, and each check starts
        // 1000 ms after the resume.
        if ((Boolean) SharedPreferenceUtil.getNotClear(getActivity(), "savaH5ByUUID", false) == false) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ClipboardUtils.getClipboardText(getActivity(), text -> {
                        // Example: "alpaca_start={json}" becomes "{json}" and is parsed as a
                        // ChannelBean. replace removes every occurrence of the prefix, not only
                        // the first.
                        if (!TextUtils.isEmpty(text) && text.startsWith("alpaca_start=")) {
                            ChannelBean bean = GsonUtil.fromJson(text.replace("alpaca_start=", ""), ChannelBean.class);
                            // GsonUtil gives null for empty or unparsable text.
                            if (presenter != null && bean != null) {
                                presenter.saveChannel(bean.getChannelId(), bean.getSellId());
                            }
                        } else {
                            String userInfo = NetWorkUtil.getIpAddress() + "-" +
                                    android.os.Build.VERSION.RELEASE + "-" +
                                    (ScreenUtil.getScreenWidth(getActivity()) / 2) + "-" +
                                    (ScreenUtil.getScreenHeight(getActivity()) / 2);
                            if (presenter != null) {
                                presenter.loadChannelInfo(userInfo);
                            }
                        }
                    });
                }
            }, 1000);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Asks the VM for a collection after the framework's low-memory callback; the VM is free
        // to ignore it.
        System.gc();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
