/*
 * Gives each library screen one lifecycle frame: onCreate sets up, in a fixed order, what
 * onDestroy takes down again (EventBus, handler messages, the presenter, the loading dialog, the
 * view bindings and the ActivityStack entry). Subclasses supply getLayoutId and createPresenter
 * and fill in the empty hooks. The presenter talks back to the screen through the IBaseView
 * methods for loading dialogs and toasts. One loadingDialog field is shared by showLoading and
 * dismissLoading, so this class keeps at most one such dialog on screen. MobclickAgent tracks page
 * time from onResume to onPause.
 */
package com.client.ytkorean.library_base.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.manager.ActivityStack;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.netstatus.NetType;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;

/**
 * MVP activity base of the library screens: inflates getLayoutId, binds views, creates and
 * attaches the presenter, registers on EventBus and runs the init hooks in order.
 */
public abstract class BaseActivity<T extends MvpPresenter> extends AppCompatActivity implements IBaseView {

    /** Main-thread handler that forwards messages to handleMessage while the activity lives. */
    public static class MyHandler extends Handler {
        /**
         * Held weakly so that a message still queued after the screen closes does not keep the
         * activity in memory.
         */
        public final WeakReference<BaseActivity> activityRef;

        public MyHandler(BaseActivity activity) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // sends the message.
            super(Looper.getMainLooper());
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseActivity activity = activityRef.get();
            // Messages that arrive after the activity was collected, or while it is finishing, are
            // dropped.
            if (activity != null && !activity.isFinishing()) {
                activity.handleMessage(msg);
            }
        }
    }

    /**
     * Simple name of the concrete subclass, used as the log tag and as the page name in analytics
     * events.
     */
    public final String tag = getClass().getSimpleName();
    public T presenter;
    public MyHandler handler;
    public Activity mActivity;
    public Context mContext;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;

    public abstract int getLayoutId();

    public abstract T createPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        mContext = this;
        setContentView(getLayoutId());
        // The layout must already be set, because ButterKnife.bind looks the views up in it.
        unbinder = ButterKnife.bind(this);
        // onDestroy removes the screen from ActivityStack again.
        ActivityStack.push(this);
        handler = new MyHandler(this);
        // createPresenter may return null for a screen without one; every later use of presenter
        // checks for that.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        // Registration needs a @Subscribe method in the class, which netError supplies to every
        // subclass.
        EventBus.getDefault().register(this);
        MobclickAgent.onEvent(this, "viewDidAppear", tag);
        // The hooks run only after the views are bound and the presenter is attached, so initView
        // can use bound views and loadData can call the presenter.
        setupStatusBar();
        initIntentData();
        initView();
        initData();
        loadData();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // A null token removes every pending message and callback, so nothing reaches
            // handleMessage after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        if (presenter != null) {
            presenter.detachView();
            // release also disposes the presenter's Rx subscriptions, so no late result reaches a
            // destroyed screen.
            if (presenter instanceof BasePresenter) {
                ((BasePresenter) presenter).release();
            }
            presenter = null;
        }
        // Dismissed while the window still exists, since a dialog left showing on a destroyed
        // activity leaks its window.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityStack.removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result also goes to PermissionHelper, so requests made through it get their answer.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Network-state notices; also gives every subclass a subscriber method, as EventBus requires. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netError(NetType netType) {
    }

    public void setupStatusBar() {
    }

    public void initIntentData() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void handleMessage(Message msg) {
    }

    public void closePage() {
        finish();
    }

    public void onRetry() {
        // Retry simply runs loadData again, so a subclass that loads there gets retry without
        // extra code.
        loadData();
    }

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A null message makes the dialog show its default loading text.
        showLoading(null);
    }

    public void showLoading(String message) {
        // No dialog is started on an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        // A dialog already showing is closed first, so replacing the field never leaves an earlier
        // one on screen.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage(message != null ? message : "加载中...")
                .setCancelable(true).setCancelOutside(false).create();
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToastShort(this, message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /** Starts cls with the bundle as extras (none when it is null). */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * The event is logged under the screen's tag as well as sent to analytics.
     */
    public void trackEvent(String event) {
        LogUtil.d(tag, "event " + event);
        MobclickAgent.onEvent(this, event);
    }
}
