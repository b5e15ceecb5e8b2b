/*
 * Shows the "my" tab: a header with avatar and nickname, a grid of service menus and a grid of
 * tool links. User data flows in a loop: loadData asks MyPresenter for the user detail or passes
 * null when logged out, onUserLoaded posts a LoginSuccessEvent, and this fragment's own loginSuc
 * subscriber copies the result into userData, the header and the static Constants.User fields.
 * Those static fields are the shared state: onResume copies them back into userData and the
 * header, and clearUserData empties them on logout. The EventBus registration in onCreate must
 * come first, since loginSuc only runs for registered subscribers.
 */
package com.evbenor.client.ui.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.utils.AppUtils;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DoubleClickUtils;
import com.client.ytkorean.library_base.utils.MateDataUtils;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;
import com.evbenor.client.common.MyApplication;
import com.evbenor.client.event.ExitLoginEvent;
import com.evbenor.client.event.LoginOutEvent;
import com.evbenor.client.event.LoginSuccessEvent;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.user.MyMenuBean;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.main.MainActivity;
import com.evbenor.client.ui.my.collect.UserCollectActivity;
import com.evbenor.client.ui.my.feedback.FeedBackActivity;
import com.evbenor.client.ui.my.tool.AllToolActivity;
import com.evbenor.client.ui.my.userinfo.UserInfoActivity;
import com.evbenor.client.ui.my.userwork.UserWorkActivity;
import com.evbenor.client.ui.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment<MyPresenter> implements MyConstract.View, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    public RoundedImageView avatarView;
    public TextView nameText;
    public RecyclerView menuRecycler;
    public RecyclerView toolRecycler;
    public static MyFragment newInstance() {
        return new MyFragment();
    }

    /**
     * Latest user detail from loginSuc, or a placeholder built from Constants.User on a header
     * tap; whenever non-null, its getData() is non-null, which onResume depends on.
     */
    public UserDetailBean userData;
    public MyMenuAdapter menuAdapter;
    public MyMenuAdapter toolAdapter;
    public RelativeLayout toolLayout;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;

    }

    @Override
    public void initView(View mRootView) {
        // The header views are looked up before loadData because its logged-out branch posts a
        // LoginSuccessEvent from the main thread, and EventBus then runs loginSuc at once, which
        // writes to nameText and avatarView.
        avatarView = mRootView.findViewById(R.id.iv_avatar);
        nameText = mRootView.findViewById(R.id.tv_name);
        menuRecycler = mRootView.findViewById(R.id.rv_menu);
        toolRecycler = mRootView.findViewById(R.id.rv_tool);
        toolLayout = mRootView.findViewById(R.id.srl_tool);
        MainActivity mainActivity = (MainActivity) getActivity();
        //加载用户信息
        loadData();
        //初始化菜单
        setupRecyclerViews();
        mRootView.findViewById(R.id.rl_top).setOnClickListener(this);
        mRootView.findViewById(R.id.bt_new_words).setOnClickListener(this);
        mRootView.findViewById(R.id.bt_collect).setOnClickListener(this);
        // srl_tool is also kept as toolLayout, which onResume hides for overseas builds; the same
        // view opens AllToolActivity when tapped.
        mRootView.findViewById(R.id.srl_tool).setOnClickListener(this);
    }


    @Override
    public void loadData() {
        //加载用户信息
        if (BaseApplication.isLogin()) {
            presenter.loadUserDetail();
        } else {
            // Without a login, null goes straight to onUserLoaded, so loginSuc shows the default
            // header and no request is made.
            onUserLoaded(null);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        //注册Event
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clearUser(ExitLoginEvent exitLoginEvent) {
        clearUserData();
    }

    /**
     * Clears local login state: stored preferences, the token, the nickname and icon in
     * Constants.User, and the application's login flag, then resets the header to the default name
     * and avatar.
     */
    public final void clearUserData() {
        SharedPreferenceUtil.clear(getContext());
        BaseApplication.token = "";
        Constants.User.nickName = "";
        Constants.User.icon = "";
        MyApplication.getInstance().clearLoginState();
        nameText.setText(getString(R.string.default_user_name));
        avatarView.setImageResource(R.drawable.default_headimg);
    }

    @Override
    public void showError(String errorMsg) {
        showToast(errorMsg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginSuc(LoginSuccessEvent loginSuccessEvent) {
        userData = loginSuccessEvent.getUserDetail();
        if (userData == null || userData.getData() == null) {
            // Logged out: show the logged-out header.
            userData = null;
            nameText.setText(getString(R.string.default_user_name));
            avatarView.setImageResource(R.drawable.default_headimg);
            return;
        }
        // Copying into Constants.User lets onResume and other screens reuse these values; the
        // avatar uses the default image both as placeholder and on load failure.
        Constants.User.icon = userData.getData().getIcon();
        Constants.User.nickName = userData.getData().getNickName();
        Constants.User.sex = userData.getData().getSex();
        ImageLoader.getInstance().loadCircleWithPlaceholder(avatarView, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
        nameText.setText(userData.getData().getNickName());
    }

    @Override
    public void onLogout() {
        clearUserData();
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when DoubleClickUtils.isFastClick returns true.
        if (DoubleClickUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.rl_top:
                    //个人信息
                    if (MyApplication.checkLogin(getActivity())) {
                        trackEvent("wode_gerenzhongxin");
                        Bundle userBundle = new Bundle();
                        // If the user detail has not arrived yet, a placeholder is built from
                        // Constants.User so UserInfoActivity always receives a non-null userData
                        // extra; keeping it in userData also lets onResume refresh it later.
                        if (userData == null) {
                            UserDetailBean.DataBean dataBean = new UserDetailBean.DataBean();
                            dataBean.setIcon(Constants.User.icon);
                            dataBean.setNickName(Constants.User.nickName);
                            dataBean.setSex(Constants.User.sex);
                            userData = new UserDetailBean();
                            userData.setData(dataBean);
                        }
                        userBundle.putSerializable("userData", userData);
                        navigateTo(UserInfoActivity.class, userBundle);
                    }
                    break;
                case R.id.bt_new_words:
                    trackEvent("wode_wodefabu");
                    navigateTo(UserWorkActivity.class);
                    break;
                case R.id.bt_collect:
                    trackEvent("wode_shoucangjia");
                    navigateTo(UserCollectActivity.class);
                    break;
                case R.id.srl_tool:
                    trackEvent("wode_gengduogongju");
                    navigateTo(AllToolActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    public final List<MyMenuBean> buildTopMenus() {
        List<MyMenuBean> menus = new ArrayList<>();
        // The channel code is read only for overseas builds, by short-circuit evaluation; an
        // overseas build on channel huawei gets two items, every other case gets three.
        if (BaseApplication.isOverseas && MateDataUtils.getChannelCode(getContext()).equals("huawei")) {
            //华为渠道下不显示课堂入口
        } else {
            menus.add(new MyMenuBean(R.drawable.my_icon_wdfw_ytkt, getString(R.string.mine_classroom)));
        }
        menus.add(new MyMenuBean(R.drawable.my_icon_wdfw_fbzp, getString(R.string.mine_guidance_course)));
        menus.add(new MyMenuBean(R.drawable.my_icon_wdfw_yjfk, getString(R.string.mine_feedback)));
        return menus;
    }

    /**
     * Each tool entry carries a package name as its third argument, which the tool grid's click
     * listener sends to analytics and to AppUtils.goRate.
     */
    public final List<MyMenuBean> buildToolMenus() {
        List<MyMenuBean> creations = new ArrayList<>();
        creations.add(new MyMenuBean(R.drawable.my_icon_gdgj_pte, getString(R.string.mine_tool_ytpte), getString(R.string.mine_tool_ytpte_package)));
        creations.add(new MyMenuBean(R.drawable.my_icon_gdgj_ys, getString(R.string.mine_tool_ytys), getString(R.string.mine_tool_ytys_package)));
        creations.add(new MyMenuBean(R.drawable.my_icon_gdgj_hydc, getString(R.string.mine_tool_hydc), getString(R.string.mine_tool_hydc_package)));
        creations.add(new MyMenuBean(R.drawable.my_icon_gdgj_ysdc, getString(R.string.mine_tool_ysdc), getString(R.string.mine_tool_ysdc_package)));

        return creations;
    }

    public final void setupRecyclerViews() {
        menuAdapter = new MyMenuAdapter(buildTopMenus());
        menuAdapter.setOnItemClickListener(this);
        // Four columns, so the two or three top menus fit in one row.
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        menuRecycler.setAdapter(menuAdapter);

        toolAdapter = new MyMenuAdapter(buildToolMenus());
        toolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyMenuBean menuBean = (MyMenuBean) adapter.getItem(position);
                // The null check skips any tap whose position yields no item.
                if (menuBean != null) {
                    //友盟统计
                    MobclickAgent.onEvent(getContext(), "app_tool_click", menuBean.getPackageName());
                    AppUtils.goRate(context, menuBean.getPackageName());
                }
            }
        });
        toolRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        toolRecycler.setAdapter(toolAdapter);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Menus are rebuilt on every resume so the overseas and channel condition in buildTopMenus
        // is applied again.
        menuAdapter.setNewData(buildTopMenus());
        if (BaseApplication.isOverseas) {
            toolLayout.setVisibility(View.GONE);
        } else {
            toolLayout.setVisibility(View.VISIBLE);
        }
        // Values changed in Constants.User since the last load are pushed back into userData, so
        // the next header tap forwards current data; getData() is non-null here by the userData
        // invariant.
        if (userData != null) {
            userData.getData().setSex(Constants.User.sex);
            userData.getData().setIcon(Constants.User.icon);
            userData.getData().setNickName(Constants.User.nickName);
        }
        // With an empty icon, as after clearUserData, the header is left as it is rather than
        // blanked.
        if (!TextUtils.isEmpty(Constants.User.icon)) {
            ImageLoader.getInstance().loadCircleWithPlaceholder(avatarView, Constants.User.icon, R.drawable.default_headimg, R.drawable.default_headimg);
            nameText.setText(Constants.User.nickName);
        }
    }

    @Override
    public void onUserLoaded(UserDetailBean userDetailBean) {
        // The event reaches loginSuc here and any other subscriber; a null detail stands for
        // logged out.
        EventBus.getDefault().post(new LoginSuccessEvent(userDetailBean));
        //别名设置，用户唯一标识
        PushAgent.getInstance(getContext()).setAlias("userid_paint_" + Constants.User.userId, "WEIXIN", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {

            }
        });
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyMenuBean item = (MyMenuBean) adapter.getData().get(position);
        // Menus are told apart by their icon resource, so an icon change must be matched in
        // buildTopMenus, and two items sharing an icon would land in the same case.
        switch (item.getLogoRes()) {
            case R.drawable.my_icon_wdfw_ytkt:
                if (BaseApplication.checkLogin(getContext())) {
                    trackEvent("wode_yangtuoketang");
                    // A stored course school token skips the request; otherwise loadWebToken
                    // fetches one and onWebTokenLoaded opens the route.
                    if (!TextUtils.isEmpty(DataPreferences.getInstance().getCourseSchoolToken())) {
                        if (DoubleClickUtils.isFastClick()){
                            ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
                        }
                    } else {
                        presenter.loadWebToken();
                    }
                }
                break;
            case R.drawable.my_icon_wdfw_yjfk:
                // Feedback taps are tracked before the login check, whereas the classroom tap is
                // tracked only once logged in.
                trackEvent("wode_yijianfankui");
                if (BaseApplication.checkLogin(getContext())) {
                    navigateTo(FeedBackActivity.class);
                }
                break;
            case R.drawable.my_icon_wdfw_fbzp:
                trackEvent("wode_fabuzuopin");

                // Opening the works page needs no login; only the fast-click check gates the web
                // view.
                if (DoubleClickUtils.isFastClick()){
                    //我的发布作品
                    WebViewActivity.start(getContext(), "https://videos.example/appPage/video_list/index.html", "发布作品", true,true,"","");
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLoginOut(LoginOutEvent loginOutEvent) {
        // Local state is cleared only after the server confirms, through onLogout; a failed logout
        // leaves it in place.
        presenter.logoutUser();
    }

    @Override
    public void onWebTokenLoaded(InterWebToken webToken) {
        if (webToken != null && webToken.getData()!=null){
            DataPreferences.getInstance().setCourseSchoolToken(webToken.getData().getToken());
        }
        // Navigation depends on the stored token, so a reply without data opens the route only if
        // a token was saved earlier.
        if (!TextUtils.isEmpty(DataPreferences.getInstance().getCourseSchoolToken())){
            ARouter.getInstance().build("/NetSchool/NetSchoolMain").navigation();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
