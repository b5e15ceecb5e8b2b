/*
 * Gives MVP fragments a common lifecycle: inflate the layout from getLayoutId, bind views with
 * ButterKnife, build the loading dialog, run initView, then call loadData from onResume once per
 * created view or whenever needsReload is set. Subclasses supply the layout and initView and may
 * override loadData. Teardown stops the presenter's subscriptions before MvpBaseFragment detaches
 * and drops it, and resets the load flags so a recreated view loads again. Presenters reach
 * loading and toast display through the IBaseView methods.
 */
package com.evbenor.client.base.fragment;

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
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IBaseView;
import com.evbenor.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;

public abstract class BaseFragment<T extends BasePresenter> extends MvpBaseFragment<T> implements IBaseView{

    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    public  Context context;
    public final String className = getClass().getSimpleName();
    /**
     * Set true to make the next onResume call loadData even when data was already loaded.
     */
    public boolean needsReload = false;
    public boolean isViewCreated;
    public boolean isDataLoaded;

    static {
        // Runs once at class load and is process-wide, so AppCompat can use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public View createEmptyView() {
        // With a null parent the layout root's layout_ attributes are not applied; callers set
        // layout params if they need them.
        return View.inflate(getContext(), R.layout.empty_mini_history, null);
    }

    public abstract int getLayoutId();

    public abstract void initView(View view);


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        getActivity();
        this.context = getContext();
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToastShort(getContext(), msg);
    }

    @Override
    public void showLoading() {
        // loadingDialog exists only from onViewCreated on, so calls made before then do nothing.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.show();
    }
    @Override
    public void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    public void trackEvent(String eventName) {
        MobclickAgent.onEvent(getContext(), eventName);
    }

    public void navigateTo(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void navigateTo(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        // Runs before super.onDestroyView because MvpBaseFragment sets presenter to null there,
        // after which its subscriptions could no longer be disposed.
        if(presenter != null){
            ((BasePresenter)presenter).onDestroy();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Clearing both flags makes onResume load again once a recreated view sets isViewCreated.
        isDataLoaded = false;
        isViewCreated = false;
    }

    @Override
    public void onDestroy() {
        // Usually presenter is already null here because onDestroyView ran first; a second
        // disposal does nothing since disposeAll checks for null.
        if(presenter != null){
            ((BasePresenter)presenter).onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Load once after the view is created, or again when a reload was requested
        if ((!isDataLoaded && isViewCreated) || needsReload) {
            // Both flags are cleared before loadData, so a reload requested inside loadData is
            // kept for the next onResume.
            isDataLoaded = true;
            needsReload = false;
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before initView so the bound fields can be used there.
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = ShowPopWinowUtil.initDialogNew(this);
        // Logged on every view creation, including when a fragment comes back from the back stack.
        MobclickAgent.onEvent(getContext(), "viewDidAppear", className);

        initView(view);

        // Set last, so onResume loads data only after initView has run.
        isViewCreated = true;
    }

    public void loadData(){}

    public void initData(){}

}
