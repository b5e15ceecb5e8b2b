/*
 * Lowest screen base class. In onCreate it gets the presenter from the subclass and attaches this
 * activity to it; in onDestroy it detaches the presenter and drops it. It also owns a main-thread
 * handler that forwards messages to onMessageReceived. Pause and resume are reported to analytics,
 * and permission results are passed on to PermissionHelper.
 */
package com.evbenor.client.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.base.presenter.MvpPresenter;
import com.evbenor.client.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ToastUtil;

import java.lang.ref.WeakReference;

/**
 * Desc : 基类
 * 包含公用toast
 */
public abstract class MvpBaseActivity<T extends MvpPresenter> extends AppCompatActivity implements IMvpBaseView{
    /**
     * Set in onCreate and null again after onDestroy; createPresenter may return null, and then
     * nothing is attached.
     */
    public T presenter;
    public MyHandler handler;
    public abstract T createPresenter();
    /**
     * Called on the main thread for each message sent to handler while the activity is still
     * reachable; does nothing by default.
     */
    public void onMessageReceived(Message msg) {
    }
    /**
     * 通过Class跳转界面
     **/
    public void startActivityWithExtras(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the screen without extras.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }
    public void startActivityTo(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
    /**
     * 显示一个Activity后销毁自己
     **/
    public void startActivityAndFinish(Class<?> cls) {
        startActivity(new Intent(this, cls));
        finish();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new MyHandler(this);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        if (handler != null) {
            // Removes every pending message and callback so none of them runs after destroy.
            handler.removeCallbacksAndMessages(null);
            handler= null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes each result on to PermissionHelper after the default handling.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, this reports each resume to the analytics session.
        MobclickAgent.onResume(this);
    }

    public void showToast(String message){
        ToastUtil.showToastShort(this,message);
    }
    /**
     * 通过静态内部类解决内存泄漏问题
     */
    public static class MyHandler extends Handler {

        public final WeakReference<MvpBaseActivity> activityRef;

        public MyHandler(MvpBaseActivity activity) {
            super(Looper.getMainLooper());
            // Holds the activity weakly, so once it has been collected, handleMessage drops the
            // message.
            activityRef = new WeakReference<MvpBaseActivity>(activity);
        }
        @Override
        public void handleMessage(@NonNull Message msg) {
            MvpBaseActivity activity = activityRef.get();
            if (activity != null) {
                activity.onMessageReceived(msg);
            }
        }
    }
}
