/*
 * Base MVP fragment that owns a presenter. createPresenter supplies it in onCreate and it is
 * attached with this fragment as its view. It is created again in onViewCreated if it was cleared,
 * and it is detached and dropped in onDestroyView. onCreate also records a "viewDidAppear" event
 * with Umeng analytics, tagged with the class's simple name. Permission results are passed on to
 * PermissionHelper. A null presenter is allowed and simply skips attach and detach.
 */
package com.client.ytkorean.library_base.base.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.client.ytkorean.library_base.base.presenter.MvpPresenter;
import com.client.ytkorean.library_base.base.view.IMvpBaseView;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

/**
 * MVP Fragment基类
 */
public abstract class MvpBaseFragment<T extends MvpPresenter> extends Fragment implements IMvpBaseView {

    /**
     * 主线程Handler，将消息转发给Fragment
     */
    public static class MyHandler extends Handler {

        /**
         * A weak reference, so a queued message does not keep a destroyed fragment reachable.
         */
        public WeakReference<MvpBaseFragment> fragmentRef;

        public MyHandler(MvpBaseFragment fragment) {
            // Bound to the main looper, so handleMessage runs on the UI thread whichever thread
            // posts.
            super(Looper.getMainLooper());
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MvpBaseFragment fragment = fragmentRef.get();
            // Messages that arrive after the fragment has been collected are dropped.
            if (fragment != null) {
                fragment.onMessageReceived(msg);
            }
        }
    }

    public T presenter;

    public MvpBaseFragment() {
        new ConcurrentHashMap<>();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is also handed to PermissionHelper after the framework's own dispatch.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void showToast(String msg) {
        ToastUtil.showToastShort(getContext(), msg);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyHandler(this);
        presenter = createPresenter();
        // getContext is non-null here because onCreate runs after onAttach.
        MobclickAgent.onEvent(getContext(), "viewDidAppear", getClass().getSimpleName());
        if (null != presenter) {
            presenter.attachView(this);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is cleared in onDestroyView; create it again when the view comes back.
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
        // Cleared after detaching so the presenter no longer points at this view; the null check
        // in BaseFragment.onDestroy depends on it.
        if (null != presenter) {
            presenter.detachView();
            presenter = null;
        }
    }

    /**
     * 创建presenter
     */
    public abstract T createPresenter();

    /**
     * Empty by default; subclasses override it to handle messages delivered through MyHandler.
     */
    public void onMessageReceived(Message msg) {
    }
}
