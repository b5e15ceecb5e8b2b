/*
 * The screen has no presenter and makes no network calls. It reads the notification state from
 * NotificationsUtils and opens the system notification settings page for this package.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.utils.NotificationsUtils;
import com.client.ytkorean.netschool.R;

/**
 * Course-school settings: whether lesson reminders (notifications) are on, with a button to the
 * system's notification settings of the app.
 */
public class SettingActivity extends BaseActivity<BasePresenter> {

    public TextView tvNotifyState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_setting;
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because the screen loads nothing, so code here cannot use presenter.
        return null;
    }

    @Override
    public void initView() {
        tvNotifyState = findViewById(R.id.tv_notify_state);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.bt_notify).setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // The package name tells the system settings screen which app's notification page to
            // open.
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            startActivity(intent);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read in onResume rather than initView, so the label updates when the user returns from
        // the system settings page.
        tvNotifyState.setText(NotificationsUtils.getInstance().isNotificationEnabled(this) ? "已开启" : "未开启");
    }
}
