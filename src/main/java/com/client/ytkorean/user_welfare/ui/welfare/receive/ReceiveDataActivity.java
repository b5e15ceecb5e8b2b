/*
 * Shows a study-plan reward page. initView fills fixed texts and asks the presenter for data, and
 * the presenter's reply arrives in showReceiveData. That method shows either the web page at
 * linkPath or the native layout, then fills the list, avatars, score and goal and starts a
 * countdown that ticks once a second through handler message 98. The exit button, showError and
 * showReceiveResult all leave through finish(), which also stops the countdown, may open the main
 * route and posts getWindowEvent.
 */
package com.client.ytkorean.user_welfare.ui.welfare.receive;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.client.ytkorean.library_base.base.activity.BaseWebViewActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.getWindowEvent;
import com.client.ytkorean.library_base.manager.ActivityStack;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.WxShareUtil;
import com.client.ytkorean.library_base.widgets.X5WebView;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.manage.ImageLoader;
import com.client.ytkorean.user_welfare.module.ReceiveDataBean;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.client.ytkorean.user_welfare.widgets.avatarview.DiscussionAvatarView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

@Route(path = "/Welfare/Receive")
public class ReceiveDataActivity extends BaseWebViewActivity<ReceiveDataPresenter> implements ReceiveDataConstract.View {

    public ImageView ivLeft;
    public ImageView ivRight;
    public LinearLayout headAll;
    public TextView mCl1;
    public TextView mCl2;
    public TextView mCl3;
    public TextView mScore;
    public ImageView mCl4;
    public TextView mCl5;
    public ShadowRelativeLayout mRl1;
    public ImageView mCl6;
    public RecyclerView mRecycleView;
    public ShadowRelativeLayout mRl2;
    public DiscussionAvatarView headContainer;
    public TextView mText;
    public RelativeLayout rlLine;
    public TextView mCl7;
    public FrameLayout mGet;
    public TextView mPeople;
    public TextView mHour;
    public TextView mMin;
    public TextView mSecond;
    public TextView mTarget;
    public NestedScrollView mScrollView;
    public ImageView mFinger;
    public X5WebView mWebView;
    public TextView tvHeadback;
    public TextView tvTitle;


    public String hours;
    public String minutes;
    public String seconds;
    public WelfareClassAdapter adapter;
    /**
     * Milliseconds left until the server's countDown time. A positive value means the message 98
     * loop is running.
     */
    public long remainingMillis;

    @Override
    public int getLayoutId() {
        return R.layout.activity_receive_data;
    }

    @Override
    public void setupStatusBar() {
    }

    @Override
    public void initView() {
        // The app name from resources is followed by a fixed suffix.
        tvTitle.setText(getResources().getString(R.string.app_name) + "学习计划");
        ImageLoader.from(getContext()).loadGif(mFinger, "http://res.welfare.example/ielts/20210122/a579ba10685b71f67d4daaf60cd8363e.gif");

        ivLeft.setOnClickListener(v -> {

            MobclickAgent.onEvent(getContext(), "zhuceDataReceiveExit");

            finish();
        });
        presenter.loadReceiveData();

        mGet.setOnClickListener(v -> {

            MobclickAgent.onEvent(getContext(), "zhucelingqu");

            // The mini program opens right away, without waiting for the reward call to reply.
            // Whether that reply succeeds or fails, the screen then closes through finish().
            presenter.receiveReward();
            WxShareUtil.openMiniProgram(Constants.MINI_PROGRAM_ID);

        });

        initRecyclerView();

        mCl2.setBackgroundResource(R.drawable.bg_receive_pink);
        mCl5.setText("影视制作专业水平参考");
        // Only the "95%" part of the sentence takes the highlight color, and the same holds for
        // "9999+" on the next line.
        mCl2.setText(SpannableUtil.changeTextColor(Color.parseColor("#e42104"), "计划包括技巧，能力提升等，95%用户已得到提升", "95%"));
        mCl7.setText(SpannableUtil.changeTextColor(Color.parseColor("#ff733f"), "已有9999+用户领取成功", "9999+"));
    }

    /**
     * Starts with an empty list. showReceiveData later swaps in the server items through
     * setNewData.
     */
    public final void initRecyclerView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WelfareClassAdapter(new ArrayList<>());
        mRecycleView.setAdapter(adapter);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Each tick first subtracts one second, then shows hours, minutes and seconds formatted by
        // TimeUtil, then posts the next tick. With 2500 ms left, three ticks run before the check
        // fails and the loop ends.
        if (msg.what == 98) {
            if (remainingMillis > 0) {
                remainingMillis -= 1000;
                hours = TimeUtil.longToString(remainingMillis, "HH");
                minutes = TimeUtil.longToString(remainingMillis, "mm");
                seconds = TimeUtil.longToString(remainingMillis, "ss");
                mHour.setText(hours);
                mMin.setText(minutes);
                mSecond.setText(seconds);
                handler.sendEmptyMessageDelayed(98, 1000);
            }
        }
    }

    @Override
    public void showError(String msg) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the pending tick only while the countdown is active, since at zero or below no
        // tick is queued.
        if (remainingMillis > 0) {
            handler.removeMessages(98);
        }

        // When ActivityStack finds no MainActivity, the main route opens so that leaving this
        // screen does not leave the user with no main page.
        if (!ActivityStack.containsActivity(getActivity(), "MainActivity")) {
            ARouter.getInstance().build("/main/Main").navigation();
        }
        // Posted on every exit path, including errors and a successful claim.
        EventBus.getDefault().post(new getWindowEvent());
    }

    @Override
    public void showReceiveResult(BaseData data) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public ReceiveDataPresenter createPresenter() {
        return new ReceiveDataPresenter(this);
    }

    @Override
    public void showReceiveData(ReceiveDataBean bean) {
        // With no bean or no data, the screen keeps its fixed layout and no countdown starts.
        if (bean == null || bean.getData() == null) {
            return;
        }
        // A non-empty link switches to web mode: the header and scroll content are hidden and the
        // X5 web view loads the link.
        if (!TextUtils.isEmpty(bean.getData().getLinkPath())) {
            setTitleVisible(false);
            initWebView(mWebView);
            mWebView.loadUrl(bean.getData().getLinkPath());
            headAll.setVisibility(View.GONE);
            mScrollView.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.GONE);
            headAll.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.VISIBLE);
        }
        // These fields are filled in both modes, even when the web view covers the native layout.
        adapter.setNewData(bean.getData().getDatas());
        headContainer.setAvatars((ArrayList) bean.getData().getIcons());
        mScore.setText(bean.getData().getLevel());
        // countDown is read as an absolute time in epoch milliseconds. A value 90,000 ms ahead of
        // now gives 90,000, or 1 min 30 s, left.
        remainingMillis = bean.getData().getCountDown() - System.currentTimeMillis();
        mTarget.setText(bean.getData().getGoal());
        // When the target time has already passed, the countdown labels keep their layout values.
        if (remainingMillis > 0) {
            handler.sendEmptyMessage(98);
        }
    }
}
