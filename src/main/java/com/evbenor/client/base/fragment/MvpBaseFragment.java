/*
 * Ties a fragment to a presenter built by createPresenter, keeping the presenter only while a view
 * exists, and gives each fragment a main-thread handler whose messages reach processMessage.
 * Permission results are passed to PermissionHelper after the platform's own handling.
 */
package com.evbenor.client.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.base.presenter.MvpPresenter;
import com.evbenor.client.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The presenter is created and attached in onCreate, then detached and set to null in onDestroyView.
 * It is created and attached again in onViewCreated when the view is recreated.
 */
public abstract  class MvpBaseFragment<T extends MvpPresenter> extends Fragment implements IMvpBaseView {

    public  T presenter;

    /**
     * Posting to it runs processMessage on the main thread.
     */
    public MyHandler handler;

    public MvpBaseFragment() {
        new ConcurrentHashMap<>();
    }

    /**
     * Holds the fragment weakly, so queued messages do not keep a finished fragment in memory;
     * messages arriving after it is collected are dropped.
     */
    public static class MyHandler extends Handler {
        public WeakReference<MvpBaseFragment> fragmentRef;
        public MyHandler(MvpBaseFragment fragment){
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<MvpBaseFragment>(fragment);
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MvpBaseFragment fragment =   fragmentRef.get();
            if(fragment != null){
                fragment.processMessage(msg);
            }

        }
    }
    /**
     * No-op hook; override it to handle messages sent to handler.
     */
    public void processMessage(Message message){}
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handler and presenter exist only after onCreate. If createPresenter returns null, no view is
        // attached.
        handler = new MyHandler(this);
        presenter = createPresenter();
        MobclickAgent.onEvent(getContext(), "viewDidAppear", getClass().getSimpleName());
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On first creation onCreate already made the presenter, so this branch runs only for a
        // view rebuilt after onDestroyView, for example when returning from the back stack.
        if (null == presenter) {
            presenter = createPresenter();
            if (null != presenter) {
                presenter.attachView(this);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != presenter) {
            // Detaching first clears the presenter's weak view reference before the fragment lets
            // go of the presenter.
            presenter.detachView();
            presenter = null;
        }
    }

    public void showToast(String msg) {
        ToastUtil.showToastShort(getContext(), msg);
    }

    /**
     * May return null, in which case the fragment runs without a presenter; the call sites here
     * check for null before use.
     */
    public abstract T createPresenter();


}
