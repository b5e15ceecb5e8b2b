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

/**
 * Base for fragments that inflate getLayoutId, bind views with ButterKnife, register on EventBus
 * and load data lazily through lazyLoad.
 */
public abstract class BaseFragment<T extends BasePresenter> extends MvpBaseFragment<T> implements IBaseView {

    public Activity activity;
    public Context context;
    public final String className = getClass().getSimpleName();
    public Unbinder unbinder;

    public BaseFragment() {
    }

    public abstract int getLayoutId();

    static {
        AppCompatDelegate.a(true);
    }

    @Override
    @Nullable
    public View a(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container,false);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        this.activity = q();
        this.context = x();
    }

    @Override
    public void a(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
        // Views are bound before initView so bound fields are already set when initView reads
        // them.
        unbinder = ButterKnife.a(this, view);
        initView(view);
        EventBus.d().c(this);
        // Set last, so the check in s0 cannot call lazyLoad before initView has run.
        isViewCreated = true;
    }

    @Override
    public void n0() {
        // Runs before the superclass method, which detaches and clears presenter, so
        // releaseResources still sees it.
        releaseResources();
        super.n0();
        if (unbinder != null)
            unbinder.a();
        // Clearing both flags makes the next created view load its data again.
        EventBus.d().d(this);
        isDataLoaded = false;
        isViewCreated = false;
    }

    @Override
    public void p0() {
        if (presenter != null) {
            T tPresenter = presenter;
            tPresenter.release();
        }
        super.p0();
    }

    @Override
    public void s0() {
        super.s0();
        // && binds tighter than ||, so needsReload alone forces a load even before the view
        // exists. Flags are reset before lazyLoad, so lazyLoad may set needsReload again for the
        // next pass.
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
        // Built once and reused on later calls.
        if(loadingDialog == null) {
            loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        // Does nothing if showLoading never ran.
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public void releaseResources() {
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToastShort(x(), msg);
    }

    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(q(), cls);
        // A null bundle starts the activity with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        a(intent);
    }

    /**
     * 获取到网络变化的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void netError(NetType netType){

    }

    public void openActivity(Class<?> cls) {
        a(new Intent(q(), cls));
    }

}
