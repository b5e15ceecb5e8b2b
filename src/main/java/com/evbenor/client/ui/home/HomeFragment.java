/*
 * Home screen that combines a looping ad banner, three featured tiles, two tabbed video sections
 * and shortcut tiles to other screens. loadData starts three loads, and the HomeContract methods
 * receive the loaded data. showHomeInfo redraws the banner and tiles, while showShotVideoTypes and
 * showTutorialTypes build one child fragment per type inside their view pagers. Pull-to-refresh
 * reloads only the home info, and both showHomeInfo and showError end the refresh indicator.
 * Several taps switch the host MainActivity's tab through switchMainTab instead of opening a new
 * screen, so initView must store the activity first.
 */
package com.evbenor.client.ui.home;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.utils.AnimationUtil;
import com.client.ytkorean.library_base.utils.ArrayListUtil;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.widgets.CustomSlidingTabLayout;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.adapter.MyPagerAdapter;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.base.fragment.MvpBaseFragment;
import com.evbenor.client.common.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.evbenor.client.module.home.HomeInfoBean;
import com.evbenor.client.module.shotvideo.ShotVideoTypeBean;
import com.evbenor.client.module.tutorial.TutorialTypeBean;
import com.evbenor.client.module.video.VideoStudyBean;
import com.evbenor.client.ui.home.adapter.ADBannerViewPagerAdapter;
import com.evbenor.client.ui.home.bottomvideo.BottomVideoFragment;
import com.evbenor.client.ui.home.tutorialvideo.TutorialVideoFragment;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.resfile.ResourcesDownActivity;
import com.evbenor.client.ui.resfile.sevendays.SevenDaysActivity;
import com.evbenor.client.ui.shortvideo.search.VideoSearchActivity;
import com.evbenor.client.ui.web.WebViewActivity;
import com.client.ytkorean.library_base.utils.DensityUtil;
import com.evbenor.client.widgets.AutoViewPager;
import com.evbenor.client.widgets.HomeBannerIndicatorView;
import com.evbenor.client.widgets.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

/**
 * function：首页
 */
public class HomeFragment extends BaseFragment<HomePresenter> implements HomeContract.View {

    /**
     * Pull-to-refresh container. Its listener reloads home info, and it is auto-refreshed once
     * shortly after the view is set up.
     */
    @BindView(R.id.mPtrFrame)
    public SmartRefreshLayout mPtrFrame;
    @BindView(R.id.mHeadLayout)
    public ClassicsHeader mHeadLayout;
    @BindView(R.id.mScrollView)
    public NestedScrollView mScrollView;

    /**
     * Festival icon. It is shown only when the festival config asks for it, and it is animated
     * when the scroll view passes set offsets.
     */
    @BindView(R.id.home_happy)
    public ImageView homeHappy;

    /**
     * Banner pager; its height is set from the screen width on the first fill.
     */
    @BindView(R.id.mAutoViewPager)
    public AutoViewPager mAutoViewPager;
    @BindView(R.id.mHomeBannerIndicatorView)
    public HomeBannerIndicatorView mHomeBannerIndicatorView;
    @BindView(R.id.mTopText)
    public TextView mTopText;

    /**
     * Shortcut tiles that switch the main screen to tab 1 (mShortVideo) and tab 2 (mTeachVideo).
     */
    @BindView(R.id.mShortVideo)
    public FrameLayout mShortVideo;
    @BindView(R.id.mTeachVideo)
    public FrameLayout mTeachVideo;

    /**
     * Short-video section: tabs and pager built from the short-video types, with mMore1 switching
     * to main tab 1.
     */
    @BindView(R.id.mTabLayout1)
    public CustomSlidingTabLayout mTabLayout1;
    @BindView(R.id.mViewPager1)
    public CustomViewPager mViewPager1;
    @BindView(R.id.mMore1)
    public TextView mMore1;

    /**
     * Tutorial section: tabs and pager built from the sorted, duplicate-free tutorial second
     * types, with mMore2 switching to main tab 2.
     */
    @BindView(R.id.mTabLayout2)
    public CustomSlidingTabLayout mTabLayout2;
    @BindView(R.id.mViewPager2)
    public CustomViewPager mViewPager2;
    @BindView(R.id.mMore2)
    public TextView mMore2;


    @BindView(R.id.m7Days)
    public ShadowRelativeLayout m7Days;

    /**
     * Resource tiles that open ResourcesDownActivity with "select" set to 0, 1 and 2 respectively.
     */
    @BindView(R.id.mFile1)
    public RelativeLayout mFile1;
    @BindView(R.id.mFile2)
    public RelativeLayout mFile2;
    @BindView(R.id.mFile3)
    public RelativeLayout mFile3;

    @BindView(R.id.mSearch)
    public ImageView mSearch;

    /**
     * Icon, title and label of the three featured slots, filled from the first three home pages.
     */
    @BindView(R.id.mTopDrawable1)
    public ImageView mTopDrawable1;
    @BindView(R.id.mTopDrawable2)
    public ImageView mTopDrawable2;
    @BindView(R.id.mTopDrawable3)
    public ImageView mTopDrawable3;

    @BindView(R.id.mTopTitle1)
    public TextView mTopTitle1;
    @BindView(R.id.mTopTitle2)
    public TextView mTopTitle2;
    @BindView(R.id.mTopTitle3)
    public TextView mTopTitle3;

    @BindView(R.id.mTopLabel1)
    public TextView mTopLabel1;
    @BindView(R.id.mTopLabel2)
    public TextView mTopLabel2;
    @BindView(R.id.mTopLabel3)
    public TextView mTopLabel3;

    @BindView(R.id.mText1)
    public TextView mText1;
    @BindView(R.id.mText2)
    public TextView mText2;


    @BindView(R.id.rlTop)
    public LinearLayout rlTop;
    @BindView(R.id.rlBanner)
    public LinearLayout rlBanner;


    /**
     * Host activity stored in initView; switchMainTab null-checks it before use.
     */
    public MainActivity mainActivity;

    //短视频 fragments
    public List<MvpBaseFragment> shotVideoFragments = new ArrayList<>();
    //教程 fragments
    public List<MvpBaseFragment> tutorialFragments = new ArrayList<>();

    /**
     * Created from the first non-empty banner list and reused on later refreshes, which swap its
     * list and notify it.
     */
    public ADBannerViewPagerAdapter bannerAdapter;
    /**
     * Replaced with the server's list on each home info result and read by initBanner.
     */
    public List<VideoStudyBean.BannersBean> banners = new ArrayList<>();
    /**
     * Replaced on each home info result; only the first three entries are shown.
     */
    public List<HomeInfoBean.DataBean.HomepagesBean> homePages = new ArrayList<>();
    /**
     * Null until tutorial types arrive. After that it holds the sorted, duplicate-free union of
     * every type's second types.
     */
    public List<TutorialTypeBean.DataBean.SecondTypeBean> secondTypes;

    //控制节日图标显示/隐藏
    public boolean happyIconShown = true;

    /**
     * Creates the fragment with an empty argument bundle; no parameters are passed.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    /**
     * Starts three separate loads. Each result updates a different part of the screen and
     * different fields.
     */
    @Override
    public void loadData() {
        presenter.loadHomeInfo();
        presenter.loadShortVideos();
        presenter.loadTutorials();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View view) {
        // The cast throws ClassCastException unless getActivity() returns a MainActivity;
        // switchMainTab depends on this reference.
        mainActivity = (MainActivity) getActivity();
        // Refresh is set up first, then the festival icon, then the click handlers. None of them
        // reads loaded data.
        initRefresh();
        initHomeHappy();
        initClickListeners();
    }


    /**
     * Fills the banner pager from banners, and an empty list leaves the current banner untouched.
     * On first use it sizes the pager, creates the adapter and binds the indicator. After that it
     * only hands the new list to the existing adapter.
     */
    public final void initBanner() {
        if (ArrayListUtil.isNotEmpty(banners)) {
            // A scroller with a 500 ms duration slows page changes. It is installed on every call
            // that has data, refreshes included.
            ViewPagerScroller scroller = new ViewPagerScroller(getContext(), new LinearInterpolator());
            scroller.setScrollDuration(500);
            scroller.initViewPagerScroll(mAutoViewPager);

            if (mAutoViewPager.getAdapter() == null || bannerAdapter == null) {
                /* 设置banner高度 */
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mAutoViewPager.getLayoutParams();
                // Height is 352/1200 of the screen width. For example, a 1080 px wide screen gives
                // 1080 × 352 / 1200 = 316.8, truncated to 316 px.
                float BASE_HEIGHT = 352f / 1200;
                lp.height = (int) ((DensityUtil.getScreenWidth(getContext()) * BASE_HEIGHT));
                mAutoViewPager.setLayoutParams(lp);

                bannerAdapter = new ADBannerViewPagerAdapter(banners, mAutoViewPager);
                mAutoViewPager.setAdapter(bannerAdapter);
                // When the adapter reports Integer.MAX_VALUE pages, the pager starts at ten times
                // the banner count. For example, 3 banners give page 30, a multiple of the count
                // well away from page 0.
                if (bannerAdapter.getCount() == Integer.MAX_VALUE)
                    mAutoViewPager.setCurrentPosition(banners.size() * 10, false);

                // The indicator is bound with the banner count at first setup; later refreshes do
                // not rebind it.
                mHomeBannerIndicatorView.bindViewPager(mAutoViewPager, banners.size());
            } else {
                // A refresh brings a new list: hand it to the existing adapter.
                bannerAdapter.banners = banners;
                bannerAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Sets up the floating festival icon: scroll-driven animations, its visibility and image, and
     * its click action.
     */
    public final void initHomeHappy() {
        // View.OnScrollChangeListener needs API 23, so older devices get no scroll animation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @SuppressLint("RestrictedApi")
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // happyIconShown and the two thresholds give hysteresis. Past 800 px one
                    // animation runs and the flag turns false, and only below 150 px does the
                    // other one run. For example, scrolling to 900 triggers the first, returning
                    // to 500 does nothing, and reaching 100 triggers the second.
                    if (homeHappy.getVisibility() == View.VISIBLE) {
                        if (happyIconShown) {
                            if (mScrollView.computeVerticalScrollOffset() > 800) {
                                homeHappy.startAnimation(AnimationUtil.moveToViewRightIn());
                                happyIconShown = false;
                            }
                        } else {
                            if (mScrollView.computeVerticalScrollOffset() < 150) {
                                homeHappy.startAnimation(AnimationUtil.moveToViewRightOut());
                                happyIconShown = true;
                            }
                        }
                    }
                }
            });
        }

        // The icon is shown only when displayCount is exactly 1. An empty imageUrl falls back to a
        // built-in image address.
        if (Constants.FestivalAD.displayCount == 1) {
            homeHappy.setVisibility(View.VISIBLE);
            ImageLoader.with(getContext()).load(homeHappy, TextUtils.isEmpty(Constants.FestivalAD.imageUrl) ?
                    "https://cdn.example/image/activity/20200929/2934ade0fe9447bb92dba00e48e8ac67.gif" : Constants.FestivalAD.imageUrl);
        } else {
            homeHappy.setVisibility(View.GONE);
        }

        // Every tap is tracked and posts a UserCustomEvent with the end time before any login
        // check.
        homeHappy.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "guanggao_youcefubiao");
            EventBus.getDefault().post(new UserCustomEvent("float", Constants.FestivalAD.endTime));

            // Nothing opens unless checkLogin passes and a link is configured. Links containing
            // "open/information" route to the welfare screen. Any other link gets the token
            // appended and opens in the web view, but only when isFastClick returns true.
            if (BaseApplication.checkLogin(getContext())) {
                if (!TextUtils.isEmpty(Constants.FestivalAD.linkUrl)) {
                    if (Constants.FestivalAD.linkUrl.contains("open/information")) {
                        ARouter.getInstance().build("/Welfare/Receive").navigation();
                    } else {
                        String url = Constants.FestivalAD.linkUrl + BaseApplication.token;
                        if (DoubleClickUtils.isFastClick()) {
                            WebViewActivity.start(getContext(), url, "最新活动", true, false, "专属福利", "", Constants.FestivalAD.startTime, "", Constants.FestivalAD.title, Constants.FestivalAD.endTime);
                        }
                    }
                }
            }
        });
    }


    /**
     * Pull-to-refresh reloads only the home info; the tab sections are not reloaded.
     */
    public final void initRefresh() {
        mPtrFrame.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                presenter.loadHomeInfo();
            }
        });

        // autoRefresh runs 100 ms later, shows the header and, through the listener above, calls
        // loadHomeInfo. The field is rechecked because the view may have been unbound before the
        // delay ends.
        mPtrFrame.postDelayed(() -> {
            if (mPtrFrame != null) {
                mPtrFrame.autoRefresh();
            }
        }, 100);

    }


    @Override
    public void showHomeInfo(HomeInfoBean bean) {
        // The refresh indicator ends even when the result carries no data, so a null bean never
        // leaves it spinning.
        if (mPtrFrame != null) mPtrFrame.finishRefresh();
        if (bean != null && bean.getData() != null) {
            // Both lists are replaced, not merged, before the banner and top tiles are redrawn
            // from them.
            banners = bean.getData().getBanners();
            homePages = bean.getData().getHomepages();
            initBanner();
            fillTopTitles();
        }
    }


    /**
     * Maps home pages to the three fixed slots by position: index 0 to slot 1, index 1 to slot 2,
     * index 2 to slot 3. The switch skips entries past the third. With fewer than three entries,
     * the remaining slots keep what they showed before.
     */
    public final void fillTopTitles() {
        if (ArrayListUtil.isNotEmpty(homePages)) {
            int i = 0;
            for (HomeInfoBean.DataBean.HomepagesBean bean : homePages) {
                switch (i) {
                    case 0:
                        mTopTitle1.setText(bean.getTitle());
                        mTopLabel1.setText(bean.getLabel());
                        ImageLoader.with(getContext()).load(mTopDrawable1, bean.getIcon());
                        break;
                    case 1:
                        mTopTitle2.setText(bean.getTitle());
                        mTopLabel2.setText(bean.getLabel());
                        ImageLoader.with(getContext()).load(mTopDrawable2, bean.getIcon());
                        break;
                    case 2:
                        mTopTitle3.setText(bean.getTitle());
                        mTopLabel3.setText(bean.getLabel());
                        ImageLoader.with(getContext()).load(mTopDrawable3, bean.getIcon());
                        break;
                }
                i++;
            }
        }
    }


    /**
     * Wires every static tap target. Search and the seven-day tile track only when isFastClick
     * passes. The three resource tiles track every tap and navigate only when it passes.
     */
    public final void initClickListeners() {
        mSearch.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick()) {
                trackEvent("shouye_tb_daohang");
                navigateTo(VideoSearchActivity.class);
            }
        });

        // switchMainTab gets 1 for short video and 2 for tutorials; the More links reuse the same
        // indexes.
        mTeachVideo.setOnClickListener(view -> {
            trackEvent("shouye_tb_jiaocheng");
            switchMainTab(2);
        });
        mShortVideo.setOnClickListener(view -> {
            trackEvent("shouye_tb_jianshang");
            switchMainTab(1);
        });

        mMore1.setOnClickListener(view -> {
            trackEvent("shouye_js_more");
            switchMainTab(1);
        });
        mMore2.setOnClickListener(view -> {
            trackEvent("shouye_jc_more");
            switchMainTab(2);
        });

        //工程
        mFile1.setOnClickListener(view -> {
            trackEvent("shouye_xm_gongcheng");
            if (DoubleClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("select", 0);
                navigateTo(ResourcesDownActivity.class, bundle);
            }
        });
        //素材
        mFile2.setOnClickListener(view -> {
            trackEvent("shouye_xm_sucai");
            if (DoubleClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("select", 1);
                navigateTo(ResourcesDownActivity.class, bundle);
            }
        });
        //软件
        mFile3.setOnClickListener(view -> {
            trackEvent("shouye_xm_ruanjian");
            if (DoubleClickUtils.isFastClick()) {
                Bundle bundle = new Bundle();
                bundle.putInt("select", 2);
                navigateTo(ResourcesDownActivity.class, bundle);
            }
        });

        m7Days.setOnClickListener(view -> {
            if (DoubleClickUtils.isFastClick()) {
                trackEvent("shouye_tb_7dayssucheng");
                navigateTo(SevenDaysActivity.class);
            }
        });

    }


    /**
     * Builds one BottomVideoFragment and one title per type at the same index, so tab i shows page
     * i. Fragments are appended to shotVideoFragments, and an empty list changes nothing.
     */
    public final void setupShotVideoTabs(List<ShotVideoTypeBean.DataBean.TopTypesBean> types) {
        if (ArrayListUtil.isNotEmpty(types)) {
            String[] shotVideoTitles = new String[types.size()];
            for (int i = 0; i < types.size(); i++) {
                shotVideoFragments.add(BottomVideoFragment.newInstance(types.get(i).getId()));
                shotVideoTitles[i] = types.get(i).getTypeName();
            }

            mViewPager1.setPagingEnabled(true);
            // The offscreen limit equals the page count, so each type's page stays alive once it
            // is created.
            mViewPager1.setOffscreenPageLimit(shotVideoFragments.size());
            // The raw ArrayList cast matches the adapter's parameter. The field is created as an
            // ArrayList, so the cast holds at runtime.
            mViewPager1.setAdapter(new MyPagerAdapter(getChildFragmentManager(), (ArrayList) shotVideoFragments));
            mTabLayout1.setViewPager(mViewPager1, shotVideoTitles);
            mTabLayout1.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                }

                // Only reselecting a tab is tracked; selecting a new tab does nothing extra.
                @Override
                public void onTabReselect(int position) {
                    trackEvent("shouye_js_daohang");
                }
            });
        }

    }

    /**
     * Same construction as the short-video tabs, using TutorialVideoFragment, tutorialFragments,
     * mViewPager2 and mTabLayout2.
     */
    public final void setupTutorialTabs(List<TutorialTypeBean.DataBean.SecondTypeBean> types) {
        if (ArrayListUtil.isNotEmpty(types)) {
            String[] tutorialTitles = new String[types.size()];
            for (int i = 0; i < types.size(); i++) {
                tutorialFragments.add(TutorialVideoFragment.newInstance(types.get(i).getId()));
                tutorialTitles[i] = types.get(i).getTypeName();
            }

            mViewPager2.setPagingEnabled(true);
            mViewPager2.setOffscreenPageLimit(tutorialFragments.size());
            mViewPager2.setAdapter(new MyPagerAdapter(getChildFragmentManager(), (ArrayList) tutorialFragments));
            mTabLayout2.setViewPager(mViewPager2, tutorialTitles);
            mTabLayout2.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                }

                // Reselecting a tab is tracked with the tutorial event name.
                @Override
                public void onTabReselect(int position) {
                    trackEvent("shouye_jc_daohang");
                }
            });

        }

    }

    @Override
    public void showShotVideoTypes(ShotVideoTypeBean bean) {
        // Only the top-level types become tabs, and a null bean or null data is ignored.
        if (bean != null && bean.getData() != null) {
            setupShotVideoTabs(bean.getData().getTopTypes());
        }
    }


    @Override
    public void showTutorialTypes(TutorialTypeBean bean) {
        // Flattens the second types of every first-level type into one list, then passes it to the
        // tutorial tabs.
        if (bean != null && bean.getData() != null) {
            secondTypes = new ArrayList<>();
            for (TutorialTypeBean.DataBean type : bean.getData()) {
                secondTypes.addAll(type.getSecondType());
            }
            // The TreeSet sorts by the beans' natural ordering and drops entries that compare
            // equal. For example, [A, B] and [B, C] give four entries, which collapse to [A, B,
            // C]. SecondTypeBean must therefore be Comparable.
            secondTypes = new ArrayList<>(new TreeSet<>(secondTypes));
            setupTutorialTabs(secondTypes);
        }
    }


    /**
     * Ends the refresh indicator and shows the message as a toast.
     */
    @Override
    public void showError(String msg) {
        if (mPtrFrame != null) mPtrFrame.finishRefresh();
        showToast(msg);
    }

    //切换主界面导航tab
    public void switchMainTab(int pos) {
        if (mainActivity != null) {
            mainActivity.setCurrentPage(pos);
        }
    }

}
