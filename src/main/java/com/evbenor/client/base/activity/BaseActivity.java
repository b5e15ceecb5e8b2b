/*
 * Shared base for the app's screens, built on MvpBaseActivity's presenter setup. onCreate runs a
 * fixed sequence: an orientation workaround, parent setup, layout, view injection, stack
 * registration, analytics and push start, the loading dialog and the status bar, then the subclass
 * hooks. onDestroy undoes these steps in roughly reverse order. The class also reads the shared
 * online-status data in Constants.User to open the live-room page and reacts to OnlineComeEvent
 * posts. Photo picking and camera capture are wrapped so that the first chosen path reaches
 * pickImageListener.
 */
package com.evbenor.client.base.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.OnlineComeEvent;
import com.client.ytkorean.library_base.module.OnlineStatusBean;
import com.client.ytkorean.library_base.utils.ActivityController;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.ShowFlowDialogUtils;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.presenter.BasePresenter;
import com.evbenor.client.base.view.IBaseView;
import com.client.ytkorean.library_base.manager.ActivityStack;
import com.evbenor.client.utils.ImagePickerUtils;
import com.evbenor.client.utils.ShowPopWinowUtil;
import com.evbenor.client.widgets.selectDiglog.SelectDialog;
import com.client.ytkorean.library_base.utils.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends BasePresenter> extends MvpBaseActivity<T> implements IBaseView {
    /**
     * Simple class name, sent as the label of the viewDidAppear analytics event in onCreate.
     */
    public final String className = getClass().getSimpleName();
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    public abstract int getLayoutId();
    public void initData(){}
    public abstract void initView();
    public void initListener(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // On API 26 the platform rejects a fixed orientation for a translucent or floating
        // activity during onCreate, so the orientation must be cleared before super.onCreate runs.
        if(Build.VERSION.SDK_INT == 26){
            if (isWindowTranslucent()) {
                fixOrientation();
            }
        }

        // The parent creates the handler and attaches the presenter here, so both exist by the
        // time initData and initView run.
        super.onCreate(savedInstanceState);

        setContentView(getLayoutId());

        // Must follow setContentView, because the injection looks up views in the layout just set;
        // onDestroy calls unbind on the result.
        this.unbinder = ButterKnife.bind(this);

        ActivityStack.push(this);
        MobclickAgent.onEvent(this,"viewDidAppear",className);
        PushAgent.getInstance(this).onAppStart();

        // Built once per activity; showLoading and hideLoading act on this dialog.
        loadingDialog = ShowPopWinowUtil.initDialog(getActivity());

        if (useStatusBarMode()){
            setStatusBarMode(true);
        }


        // initData runs before initView, and both run after the presenter, views and dialog are
        // ready.
        initData();
        initView();
    }

    @Override
    public void onDestroy() {

        ActivityStack.removeActivity(this);
        unbinder.unbind();
        if (presenter!=null){
            presenter.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        // Subclass hook that runs after the presenter's onDestroy but before the parent detaches
        // the presenter and clears the presenter and handler; the presenter call above must come
        // first while the field is still set.
        onExtraDestroy();
        super.onDestroy();
    }

    public void onExtraDestroy(){}
    @Override
    public void onPause() {
        super.onPause();

    }
    /**
     * 兼容android 8.0后无法直接修改activity的方向
     * @return
     */
    public final boolean fixOrientation() {
        try {
            // Reaches the activity's private ActivityInfo and sets screenOrientation to -1, the
            // value of SCREEN_ORIENTATION_UNSPECIFIED; any reflection failure is printed and
            // returns false.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo)field.get(this);
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public View createEmptyView(){
        // Inflates the empty-state layout without a parent, so the caller decides where it is
        // attached.
        return View.inflate(getActivity(), R.layout.empty_mini_history, null);
    }

    public String getLiveTitle(){
        // Reads the shared online-status bean; a null bean or null data gives an empty string
        // instead of a title.
        OnlineStatusBean onlineStatusBean = Constants.User.onlineStatus;
        if (onlineStatusBean!=null){
            if (onlineStatusBean.getData()!=null){
                return Constants.User.onlineStatus.getData().getTitle();
            }
        }
        return "";
    }

    public String getJumpLink2(){
        // Same null handling as getLiveTitle but returns the jump link; openLiveRoom treats the
        // empty result as no link.
        OnlineStatusBean onlineStatusBean = Constants.User.onlineStatus;
        if (onlineStatusBean!=null){
            if (onlineStatusBean.getData()!=null){
                return Constants.User.onlineStatus.getData().getJumpLink();
            }
        }
        return "";
    }

    public LoadingDialog createLoadingDialog(){
        // Cancelable by the back key and by a touch outside; unlike loadingDialog, each call
        // builds a new dialog.
        LoadingDialog dialog = new LoadingDialog.Builder(this)
                .setMessage("Loading...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        return dialog;
    }

    public LoadingDialog createNumberLoadingDialog(){
        LoadingDialog dialog = new LoadingDialog.Builder(this)
                .setMessage("正在取号中...")
                .setCancelable(true)
                .setCancelOutside(true)
                .create();
        return dialog;
    }

    /**
     * 获取是否是半透明模式，不同的Theme有不同的配置信息。
     * @return true：透明模式
     */
    public final boolean isWindowTranslucent() {
        boolean result = false;
        try {
            // Fetches the internal Window styleable ids by reflection, reads them from the current
            // theme, then calls the hidden static ActivityInfo.isTranslucentOrFloating. The
            // TypedArray is recycled in the finally block even if the call throws, and any failure
            // leaves the result false.
            int[] r_styleable_Window = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            TypedArray ta = obtainStyledAttributes(r_styleable_Window);
            try {
                Method isTranslucentOrFloating = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                isTranslucentOrFloating.setAccessible(true);
                result = (Boolean)isTranslucentOrFloating.invoke(null, ta);
                isTranslucentOrFloating.setAccessible(false);
            } finally {
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 打开直播间网页
     */
    public void openLiveRoom(){
        // With no jump link the user gets a toast and nothing opens; otherwise the link, title and
        // display flags are passed to the /web/Web route.
        if (TextUtils.isEmpty(getJumpLink2())){
            showToast("未获得直播间地址");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", getJumpLink2());
        bundle.putString("webTitle", getLiveTitle());
        bundle.putBoolean("showTitle", true);
        bundle.putBoolean("showShareBtn", true);
        ARouter.getInstance().build("/web/Web").with(bundle).navigation();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 a translucent activity silently ignores orientation requests, including the
        // landscape and portrait switches made for full-screen web video.
        if(android.os.Build.VERSION.SDK_INT == 26){
            if (isWindowTranslucent()) {
                return;
            }
        }
        super.setRequestedOrientation(requestedOrientation);
    }

    public boolean useStatusBarMode(){
        // Defaults to true, so onCreate applies the white status bar unless a subclass returns
        // false.
        return true;
    }

    public void onBackKeyPressed(){}

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onlineCome(OnlineComeEvent event){
        // The dialog shows only when this activity's class name matches the current activity's, so
        // screens of other classes in the stack ignore the post; the dialog's callback opens the
        // live room.
        if (ActivityController.getCurrentActivity().getClass().getName().equals(getClass().getName())) {
            ShowFlowDialogUtils.showOrderDialog(BaseActivity.this.getActivity(), true, getLiveTitle(), l->{
                openLiveRoom();
            });
        }
    }


    public BaseActivity getActivity(){
        return this;
    }

    public Context getContext(){
        return this;
    }

    public void launchActivity(Class<?> cls){
        startActivityTo(cls);
    }
    /**
     * 埋点--事件
     * @param eventId
     */
    public void trackEvent(String eventId) {
        MobclickAgent.onEvent(getActivity(), eventId);
    }


    /**
     * 埋点--带标签的事件
     * @param eventID        统计名称
     * @param segmentMap     事件标签
     */
    public void trackEventWithLabel(String eventID,String segmentMap) {
        MobclickAgent.onEvent(getActivity(), eventID, segmentMap);
    }


    /**
     * Scales the view up by 10% and back over 250 ms; the overshoot interpolator carries each step
     * slightly past its target, which gives a bounce.
     */
    public void startLikeAnimtor(View target) {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.1f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.1f, 1.0f);
        set.playTogether(scaleXAnimator, scaleYAnimator);
        set.setInterpolator(new OvershootInterpolator());
        set.setDuration(250L);
        set.start();
    }

    public void setStatusBarMode(Boolean status) {
        StatusBarUtil.setMode(this, status, getResources().getColor(R.color.white));
    }

    @Override
    public void showLoading(){
        if (loadingDialog!=null){
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only a dialog that is showing, so a second call does nothing.
        if (loadingDialog!=null&&loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToastShort(this,message);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }



    /**
     * Receives the path of the first photo from pickPhoto or takePhoto; while it is null, chosen
     * photos are dropped.
     */
    public onPickImageListener pickImageListener;
    public interface onPickImageListener{
        void onImagePicked(String path);
    }

    /**
     * Static entry points used by PhotoSourceListener; each one calls the matching instance method
     * on the given activity.
     */
    public static void launchPickPhoto(BaseActivity activity, Context context){
        activity.pickPhoto(context);
    }

    public static void launchTakePhoto(BaseActivity activity, Context context){
        activity.takePhoto(context);
    }

    public final void pickPhoto(Context context) {
        // The picker is configured again on each call and then opened; on success only the first
        // photo's path goes to pickImageListener, and a null or empty list calls nothing.
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(context));
        GalleryFinal.openGalleryMuti(1,1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList!=null&&resultList.size()>0){
                    if (pickImageListener!=null){
                        pickImageListener.onImagePicked(resultList.get(0).getPhotoPath());
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    public final void takePhoto(Context context) {
        // Same flow as pickPhoto but through the camera, with a different request code.
        GalleryFinal.init(new ImagePickerUtils().initImagePicker(context));
        GalleryFinal.openCamera(2,new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                if (resultList!=null&&resultList.size()>0){
                    if (pickImageListener!=null){
                        pickImageListener.onImagePicked(resultList.get(0).getPhotoPath());
                    }
                }

            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
            }
        });
    }

    public static class PhotoSourceListener implements SelectDialog.SelectDialogListener {
        /**
         * Must be set before a click arrives, because both branches use it for the context, the
         * toast and the launch.
         */
        public BaseActivity activity;

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 opens the camera once the camera permission is granted, or shows a toast
            // if it is refused. Position 1 opens the gallery with no permission check. Any other
            // position does nothing.
            switch (position) {
                case 0: {  //拍照
                    PermissionHelper.runOnPermissionGranted(activity.getActivity(),  () -> {
                        BaseActivity.launchTakePhoto(activity,activity.getActivity());
                    }
                    , () -> activity.showToast("拍照权限被拒绝，该功能无法正常使用")
                    , "android.permission.CAMERA");
                    break;
                }
                case 1:   //从相册中选取
                    BaseActivity.launchPickPhoto(activity,activity.getActivity());
                    break;
                default:
                    break;
            }
        }
    }
}
