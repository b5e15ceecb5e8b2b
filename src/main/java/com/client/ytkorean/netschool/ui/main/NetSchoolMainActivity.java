/*
 * Shows a three-page tabbed main screen, syncs stored course study records to the server one at a
 * time, saves a contract image to the gallery, and reacts to event-bus messages. A radio group and
 * a pager stay in step: checking a tab selects the page with the same index, and a
 * SwitchFragmentEvent checks the tab for a page. Each resume marks this screen as current and
 * starts a study-record query; the presenter uploads one record, and onLessonPlayLoaded clears it
 * and queries again, so records go out one after another. Cleanup runs once, guarded by
 * dataReleased.
 */
package com.client.ytkorean.netschool.ui.main;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.db.bean.CourseStudyRecord;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.net.DownloadListener;
import com.client.ytkorean.library_base.utils.DataPreferences;
import com.client.ytkorean.library_base.utils.DownloadUtil;
import com.client.ytkorean.library_base.utils.LogUtil;
import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.client.ytkorean.library_base.utils.StatusBarUtil;
import com.client.ytkorean.library_base.utils.TimeUtil;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.library_base.widgets.DownloadProgressDialog;
import com.client.ytkorean.library_base.widgets.guideview.GuideBuilder;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.db.dbutils.CourseStudyRecordUtils;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.event.ShowGuideViewEvent;
import com.client.ytkorean.netschool.event.StartMyCourseTimerEvent;
import com.client.ytkorean.netschool.event.SwitchFragmentEvent;
import com.client.ytkorean.netschool.event.UpdateCourseTimerEvent;
import com.client.ytkorean.netschool.module.my.JudgeUserContractsBean;
import com.client.ytkorean.netschool.module.my.LessonPlayBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.ExclusiveCourse.ExclusiveCourseFragment;
import com.client.ytkorean.netschool.ui.center.fragment.NewCourseCenterFragment;
import com.client.ytkorean.netschool.ui.my.fragment.MyCourseFragment;
import com.client.ytkorean.netschool.ui.my.runnable.MyCourseTimerRunnable;
import com.client.ytkorean.netschool.utils.ShowDialogUtils;
import com.client.ytkorean.netschool.widget.component.ThreeComponent;
import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/NetSchool/NetSchoolMain")
public class NetSchoolMainActivity extends BaseActivity<NetSchoolMainPresenter> implements NetSchoolMainContract.View, RadioGroup.OnCheckedChangeListener {

    public RadioGroup rg_group;
    public CustomViewPager mViewPager;
    public RadioButton rb_my_course, rb_my_1v1, rb_curriculum_center;
    public MyCourseFragment myCourseFragment;
    public NewCourseCenterFragment courseCenterFragment;
    /**
     * Posted on handler by startMyCourseTimer, which removes any pending run first so at most one
     * is queued.
     */
    public MyCourseTimerRunnable courseTimerRunnable;
    /**
     * Bound to the main looper, so the course timer runnable runs on the UI thread.
     */
    public Handler handler;
    public DialogCurrency currencyDialog;
    /**
     * Set through setContractsImageUrl; while null or empty, saveContractsImage does nothing.
     */
    public String contractsImageUrl;
    /**
     * Set by the first releaseResources call so later calls return at once, since both onPause
     * (when finishing) and onDestroy call it.
     */
    public boolean dataReleased;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared again in releaseResources.
        BaseApplication.isNetSchoolAlive = true;
        // The close button and the study-record sync find this screen through the manager.
        MyActivityManager.getInstance().addActivity(this);
        // Created here, before any StartMyCourseTimerEvent can post it.
        courseTimerRunnable = new MyCourseTimerRunnable();
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void initData() {
        setupViewPager();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    /**
     * 统一释放所有资源
     */
    public final void releaseResources() {
        if (dataReleased) {
            return;
        }
        BaseApplication.isNetSchoolAlive = false;
        MyActivityManager.getInstance().removeActivity(this);
        dismissAlertDialog();
        dataReleased = true;
    }

    /**
     * Drops the reference after dismissing, so a second call finds null and does nothing.
     */
    public final void dismissAlertDialog() {
        if (currencyDialog != null) {
            if (currencyDialog.isShowing()) {
                currencyDialog.dismiss();
            }
            currencyDialog = null;
        }
    }

    /**
     * The list order fixes page indexes: 0 my course, 1 exclusive course, 2 course center, which
     * onCheckedChanged and switchFragment rely on. Each fragment is created once here, and getItem
     * hands back that same instance.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        myCourseFragment = MyCourseFragment.newInstance();
        courseCenterFragment = NewCourseCenterFragment.newInstance();
        ExclusiveCourseFragment exclusiveCourseFragment = ExclusiveCourseFragment.newInstance();
        fragments.add(myCourseFragment);
        fragments.add(exclusiveCourseFragment);
        fragments.add(courseCenterFragment);
        // With this behaviour only the page on screen reaches the resumed state; the others stay
        // started.
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment instantiateItem(@NonNull ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Shows the fragment again in case destroyItem hid it earlier.
                getSupportFragmentManager().beginTransaction().show(fragment).commit();
                return fragment;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                Fragment fragment = (Fragment) object;
                // Only hides the fragment and skips the base class removal, so a page that scrolls
                // out of range stays attached and keeps its state.
                getSupportFragmentManager().beginTransaction().hide(fragment).commit();
            }
        });
        // The listener is set before the first tab is checked, so setChecked fires
        // onCheckedChanged, which selects page 0 and applies its status bar style.
        rg_group.setOnCheckedChangeListener(this);
        rb_my_course.setChecked(true);
    }

    public void queryStudyRecord() {
        CourseStudyRecordUtils.findAllRecords(getActivity()).as(RxLife.as(this)).subscribe(records -> {
            // The first record with study time not yet uploaded is synced, when its duration is
            // above 1000; onLessonPlayLoaded then clears its study time, so it is not sent again.
            if (records != null) {
                for (CourseStudyRecord record : records) {
                    if (record != null && record.playTime > 0 && record.duration > 1000) {
                        presenter.syncStudyRecord(record);
                        break;
                    }
                }
            }
        }, throwable -> {
        });
    }

    /**
     * 获取存储权限后打开合同页面
     */
    public void openContractsWithPermission(int position) {
        // Opens the contracts page only once both storage permissions are granted; otherwise shows
        // a toast asking for storage permission.
        PermissionHelper.runOnPermissionGranted(this, () -> openContractsActivity(position),
                () -> showToast(getString(R.string.check_storage_permission)), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 打开合同页面
     */
    public void openContractsActivity(int position) {
        ContractsActivity.start(getActivity(), position, 0);
    }

    /**
     * Replaced by a new dialog on each showDownloadDialog call; the download callbacks use
     * whichever instance is current.
     */
    public DownloadProgressDialog downloadDialog;

    /**
     * 保存合同图片权限
     */
    public void requestSaveContractsImage() {
        PermissionHelper.runOnPermissionGranted(this, this::saveContractsImage,
                () -> showToast(getString(R.string.check_storage_permission)), Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 保存合同图片
     */
    public final void saveContractsImage() {
        if (TextUtils.isEmpty(contractsImageUrl)) {
            return;
        }
        // The file name is built from the current time and saved under the shared download
        // directory.
        final String fileName = "contracts_" + TimeUtil.getCurrentTime() + ".jpg";
        final String savePath = Constants.getDownloadDir() + fileName;
        // The dialog is created before the download starts, so the progress and finish callbacks
        // never see a null downloadDialog.
        showDownloadDialog();
        DownloadUtil.download(contractsImageUrl, savePath, new DownloadListener() {

            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(final int progress) {
                // Posting through the pager's view queue runs the update on the main thread,
                // whatever thread calls back.
                mViewPager.post(() -> {
                    // Progress is dropped once the dialog is gone, for example after the user
                    // cancels it with back.
                    if (downloadDialog.isShowing()) {
                        downloadDialog.setProgress(progress);
                    }
                });
            }

            @Override
            public void onExist() {

            }

            @Override
            public void onFinish(String path) {
                mViewPager.post(() -> {
                    ToastUtil.showToastShort(mActivity, R.string.download_success_tip);
                    downloadDialog.dismiss();
                    try {
                        // Adds the saved file to the device's image gallery. A failure is only
                        // printed, after the success toast and dismissal have already happened.
                        MediaStore.Images.Media.insertImage(getContentResolver(), savePath, fileName, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void onFail(final String errorInfo) {
                mViewPager.post(() -> {
                    showToast(errorInfo);
                    downloadDialog.dismiss();
                });
            }
        }, false);
    }

    public final void showDownloadDialog() {
        downloadDialog = new DownloadProgressDialog(this);
        downloadDialog.show();
        downloadDialog.setMessage(getString(R.string.download_ing_tip));
        // Back can cancel the dialog but a touch outside cannot; cancelling does not stop the
        // download.
        downloadDialog.setCancelable(true);
        downloadDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void showMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    public NetSchoolMainPresenter createPresenter() {
        return new NetSchoolMainPresenter(this);
    }

    public void setContractsImageUrl(String imageUrl) {
        contractsImageUrl = imageUrl;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtil.d(tag, "onBackPressed");
    }

    @Override
    public void initView() {
        rg_group = findViewById(R.id.rg_group);
        mViewPager = findViewById(R.id.mViewPager);
        rb_my_course = findViewById(R.id.rb_my_course);
        rb_my_1v1 = findViewById(R.id.rb_my_1v1);
        rb_curriculum_center = findViewById(R.id.rb_curriculum_center);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab selects its page without animation. Page 1 gets a status bar style with a white
        // colour; pages 0 and 2 use immersion mode, and page 2 also switches to light mode.
        if (checkedId == R.id.rb_my_course) {
            mViewPager.setCurrentItem(0, false);
            StatusBarUtil.setImmersionMode(mActivity);
        } else if (checkedId == R.id.rb_my_1v1) {
            mViewPager.setCurrentItem(1, false);
            StatusBarUtil.setMode(this, true, Color.parseColor("#ffffff"));
        } else if (checkedId == R.id.rb_curriculum_center) {
            mViewPager.setCurrentItem(2, false);
            StatusBarUtil.setImmersionMode(mActivity);
            StatusBarUtil.setLightMode(mActivity);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen here and the event is consumed; every other key goes to the
        // default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // When finishing, resources are released at pause; the later onDestroy call then stops at
        // the dataReleased check.
        if (isFinishing()) {
            releaseResources();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshContracts(RefreshContractsEvent event) {
        LogUtil.d("ClassTime", "updateClassTime");
        // The finish dialog appears only when the event asks for it; otherwise the event is just
        // logged.
        if (event.isShowDialog()) {
            ShowDialogUtils.showContractsFinishDialog(getActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuideView(ShowGuideViewEvent event) {
        // Builds the guide 100 ms later, highlighting the 1v1 tab with a semi-transparent overlay
        // and the ThreeComponent content.
        rb_my_1v1.postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetView(rb_my_1v1).setAlpha(150).setHighTargetPadding(10).setHighTargetGraphStyle(1);
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onShown() {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });
                builder.addComponent(new ThreeComponent());
                builder.createGuide().show(getActivity());
            }
        }, 100);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Marks this screen as current so onLessonPlayLoaded accepts results. The query then
        // restarts the record sync each time the screen returns to the front.
        MyActivityManager.getInstance().setCurrentActivity(this);
        queryStudyRecord();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void startMyCourseTimer(StartMyCourseTimerEvent event) {
        LogUtil.d("ClassTime", "startMyCourseTimer");
        // Removing first means repeated events restart the delay instead of queuing several runs.
        handler.removeCallbacks(courseTimerRunnable);
        handler.postDelayed(courseTimerRunnable, DataPreferences.getInstance().getCourseIntervalTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchFragment(SwitchFragmentEvent event) {
        LogUtil.d("ClassTime", "updateClassTime");

        // The switch runs later on the radio group's queue. It assumes the group's child at each
        // index is the tab for the page with that index; an index with no child gives null and the
        // getId call fails.
        rg_group.post(new Runnable() {
            @Override
            public void run() {
                int index = event.getIndex();
                mViewPager.setCurrentItem(index, false);
                // When the button is not already checked, this also fires onCheckedChanged, which
                // repeats the page and status bar change.
                rg_group.check(rg_group.getChildAt(index).getId());

                if (index == 0) {
                    StatusBarUtil.setImmersionMode(mActivity);
                } else {
                    if (index == 1) {
                        StatusBarUtil.setMode(NetSchoolMainActivity.this, true, Color.parseColor("#ffffff"));
                    } else {
                        StatusBarUtil.setImmersionMode(mActivity);
                        StatusBarUtil.setLightMode(mActivity);
                    }
                }
            }
        });

        // The scroll runs at once, before the posted page switch, and only for page 0.
        if (myCourseFragment != null && event.getIndex() == 0 && event.isScrollToTop()) {
            myCourseFragment.scrollToTop();
        }
        if (myCourseFragment != null && event.getIndex() == 0 && event.isScrollToBottom()) {
            myCourseFragment.scrollToBottom();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateClassTime(UpdateCourseTimerEvent event) {
        LogUtil.d("ClassTime", "updateClassTime");
        // Skips the refresh once the screen is finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (myCourseFragment != null) {
                myCourseFragment.refreshClassTime();
            }
        }
    }

    /**
     * When another screen is current, the record keeps its study time and is sent again by the
     * next query.
     */
    @Override
    public void onLessonPlayLoaded(LessonPlayBean bean, CourseStudyRecord record) {
        // Acts only while this activity is the current one. It stores the synced record with its
        // study time cleared, then queries again for the next unsent one.
        if (MyActivityManager.getInstance().getCurrentActivity() instanceof NetSchoolMainActivity) {
            record.playTime = 0;
            CourseStudyRecordUtils.updateRecord(getActivity(), record);
            queryStudyRecord();
        }
    }

    @Override
    public void onJudgeContractsLoaded(JudgeUserContractsBean bean) {

    }

    /**
     * Click handler for a one-button dialog. Both fields must be set before a click; it opens the
     * contracts page at position after the storage permission check.
     */
    public static class OpenContractsClickListener implements DialogCurrency.OnOneBtClickListener {
        public NetSchoolMainActivity activity;
        public int position;

        @Override
        public void onButtonClick(android.view.View view) {
            activity.openContractsWithPermission(position);
        }
    }
}
