/*
 * Runs a timed fake progress count from 0% to 100% and then opens ReceiveDataActivity. initView
 * posts message 106, and each message handled by handleMessage raises the progress and posts the
 * next one 15 ms later. Once the count reaches 100, the screen waits 800 ms and then opens the
 * next screen.
 */
package com.client.ytkorean.user_welfare.ui.welfare.load;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;
import com.client.ytkorean.user_welfare.ui.welfare.receive.ReceiveDataActivity;
import com.client.ytkorean.library_base.utils.StatusBarUtil;

import top.limuyang2.shadowlayoutlib.ShadowRelativeLayout;

public class LoadingActivity extends BaseActivity<LoadingPresenter> implements LoadingConstract.View {

    public ShadowRelativeLayout mBottom;
    public TextView mCl1;
    public TextView mPercentage;
    public ImageView mRight;

    /**
     * Percent shown in mPercentage, kept from 0 to 100. It also counts the steps taken so far, so
     * 100 steps at 15 ms each give roughly 1.5 s before the final delay.
     */
    public int progress = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void setupStatusBar() {
        StatusBarUtil.setStatusBarColor(this, true, getResources().getColor(R.color.bg_theme_color));
    }

    @Override
    public void initView() {
        // Starts the loop at once. Each further tick is posted from handleMessage.
        handler.sendEmptyMessage(106);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        //0-100的进度值
        if (msg.what == 106) {
            // The step from 99 to 100 still shows "100%" and posts one more message, and only that
            // last message reaches the else branch.
            if (progress < 100) {
                progress++;
                // mBottom becomes visible from 96% onward, during the last five steps.
                if (progress > 95) {
                    mBottom.setVisibility(View.VISIBLE);
                }
                mPercentage.setText(progress + "%");
                handler.sendEmptyMessageDelayed(106, 15);
            } else {
                // The redirect is scheduled once, because this branch stops posting 106 and so
                // ends the loop.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openActivity(ReceiveDataActivity.class);
                    }
                }, 800);

            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public LoadingPresenter createPresenter() {
        return new LoadingPresenter(this);
    }
}
