/*
 * Base fragment that adds view binding, EventBus registration, a shared loading dialog, toasts and
 * lazy loading on top of MvpBaseFragment. The layout comes from getLayoutId. Once the view exists
 * it is bound with ButterKnife, passed to initView and registered with EventBus. After that,
 * onResume calls lazyLoad once per view unless needsReload is set. onDestroyView undoes these
 * steps and clears the flags, so a recreated view loads its data again.
 */
package com.client.ytkorean.library_base.base.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.presenter.BasePresenter;
import com.client.ytkorean.library_base.base.view.IBaseView;
import com.client.ytkorean.library_base.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.utils.netstatus.NetType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment<T extends BasePresenter> extends MvpBaseFragment<T> implements IBaseView {

    public Activity activity;
    public Context context;
    public final String className = getClass().getSimpleName();
    public Unbinder unbinder;

    public BaseFragment() {
    }

    public abstract int getLayoutId();

    static {
        // Runs once when the class loads, so AppCompat can inflate vector drawables from resources
        // in every subclass's layouts.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container,false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both fields are filled after super.onAttach, so they are non-null from this point on.
        this.activity = getActivity();
        this.context = getContext();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // EventBus rejects a subscriber that has no @Subscribe methods, and netError below gives
        // every subclass one. The matching unregister in onDestroyView keeps this to one
        // registration per view.
        EventBus.getDefault().register(this);
        // Set last, so the check in onResume cannot call lazyLoad before initView has run.
        isViewCreated = true;
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView, so subclass cleanup still sees the presenter, which the
        // parent detaches and nulls.
        releaseResources();
        super.onDestroyView();
        if (unbinder != null)
            unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // Clearing both flags makes onResume call lazyLoad again once a new view is created.
        isDataLoaded = false;
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        // This field is already null whenever MvpBaseFragment.onDestroyView has run, and then
        // release is skipped.
        if (presenter != null) {
            T tPresenter = presenter;
            tPresenter.release();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // && binds tighter than ||, so this reads (!isDataLoaded && isViewCreated) || needsReload.
        // The first resume after view creation loads and later resumes skip. Setting needsReload
        // to true forces one more load and resets the flag.
        if (!isDataLoaded && isViewCreated || needsReload) {
            isDataLoaded = true;
            needsReload = false;
            lazyLoad();
        }
    }

    public LoadingDialog loadingDialog;

    /**
     * 该抽象方法是获取fragment数据的，也就是主要的业务
     */
    public abstract void lazyLoad();

    /**
     * 根据layoutId初始化控件
     */
    public abstract void initView(View view);

    /**
     * 是否加载过数据
     */
    public boolean isDataLoaded;

    /**
     * View是否创建完成
     */
    public boolean isViewCreated;

    /**
     * 是否需要在下次可见时重新加载数据
     */
    public boolean needsReload = false;

    @Override
    public void showLoading() {
        if(loadingDialog == null) {
            // Created on first use and reused, so repeated calls show the same dialog.
            loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading was never called.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
        dismissLoading();
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    public void releaseResources() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToastShort(getContext(), msg);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // A null bundle starts the activity without extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 获取到网络变化的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netError(NetType netType){

    }

    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

}
