/*
 * Runs a four-page contract-signing flow in a view pager: agree to the terms, fill in details,
 * draw a signature, then build a finished contract image and upload it. The step field mirrors the
 * selected page and decides what the bottom button does. An EventBus ContractsFinishEvent carries
 * the finished image path that starts the upload; the presenter then calls back onUploadSuccess or
 * onError. The exit type picks which parent screen closes on back and the flag of the refresh
 * event.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.base.adapter.MyPagerAdapter;
import com.client.ytkorean.library_base.base.fragment.MvpBaseFragment;
import com.client.ytkorean.library_base.constants.Constants;
import com.client.ytkorean.library_base.event.ContractsFinishEvent;
import com.client.ytkorean.library_base.manager.MyActivityManager;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.utils.FileUtils;
import com.client.ytkorean.library_base.widgets.CustomViewPager;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.finishStep.FinishContractFragment;
import com.client.ytkorean.netschool.ui.Contracts.inputStep.InputInfoFragment;
import com.client.ytkorean.netschool.ui.Contracts.oneStep.OneStepFragment;
import com.client.ytkorean.netschool.ui.Contracts.writeStep.WriteSignFragment;
import com.client.ytkorean.netschool.ui.main.NetSchoolMainActivity;
import com.client.ytkorean.netschool.ui.my.activity.ClassesCourseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractsActivity extends BaseActivity<ContractsPresenter> implements ContractsContract.View {

    /**
     * Contract kind read from the "sg" extra (default 1); passed to three of the step pages and
     * sent as the sg form field on upload.
     */
    public int signType;
    /**
     * Pages in flow order 0 to 3; the button handler casts pages 1, 2 and 3 by index, so this
     * order must not change.
     */
    public List<MvpBaseFragment> fragments = new ArrayList<>();
    public int exitType = 0; //0:来源NetSchoolMainActivity 1.来源ClassesCourseActivity
    public TextView mTitle;
    public CustomViewPager mViewPager;
    public TextView mPermissible;
    public RelativeLayout rlBottom;
    public TextView mNext;

    /**
     * Set by tapping mPermissible; step 0 only advances while it is true.
     */
    public boolean agreed = false;
    /**
     * Kept equal to the selected page by the pager listener, so it follows every page change, not
     * only button taps.
     */
    public int step = 0; // 当前在哪一步
    /** Adult contract (true) or minor's contract with guardian details (false). */
    public boolean adultContract = true;

    public void setAdultContract(boolean adultContract) {
        this.adultContract = adultContract;
    }

    public boolean isAdultContract() {
        return adultContract;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contracts;
    }

    @Override
    public void initIntentData() {
        super.initIntentData();
        // Keys "sg" and "exit" match those written by start; a missing extra gives sign type 1 and
        // exit type 0.
        signType = getIntent().getIntExtra("sg", 1);
        exitType = getIntent().getIntExtra("exit", 0);
    }

    @Override
    public void initData() {

        final Drawable drawableIsSelected = getResources().getDrawable(R.drawable.window_hetong_icon_xz);
        final Drawable drawableisUnSelected = getResources().getDrawable(R.drawable.window_hetong_icon_wx);
        // setCompoundDrawables draws nothing for a drawable without bounds, so both icons get
        // their minimum size first.
        drawableIsSelected.setBounds(0, 0, drawableIsSelected.getMinimumWidth(), drawableIsSelected.getMinimumHeight());
        drawableisUnSelected.setBounds(0, 0, drawableisUnSelected.getMinimumWidth(), drawableisUnSelected.getMinimumHeight());
        // Each tap flips agreed and swaps the left icon to match, so after a tap the icon shows
        // the new state.
        mPermissible.setOnClickListener(v -> {
            if (agreed) {
                mPermissible.setCompoundDrawables(drawableisUnSelected, null, null, null);
                agreed = false;
            } else {
                mPermissible.setCompoundDrawables(drawableIsSelected, null, null, null);
                agreed = true;
            }
        });
        fragments.add(OneStepFragment.newInstance(signType));
        fragments.add(InputInfoFragment.newInstance(signType));
        fragments.add(WriteSignFragment.newInstance(signType));
        fragments.add(FinishContractFragment.newInstance());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager(), (ArrayList) fragments);
        // A limit of 3 keeps all four pages alive at once, so the fragments cast in the button
        // handler still have their views when their step comes up.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(adapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (getStep(ContractsActivity.this) != position) {
                    setStep(ContractsActivity.this, position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mNext.setOnClickListener(v -> {
            // Each case acts on the page the user is on and moves the pager; the listener above
            // then updates step.
            switch (step) {
                case 0:
                    // Without agreement the pager stays on page 0 and only a toast is shown.
                    if (agreed) {
                        mViewPager.setCurrentItem(1);
                        mNext.setText("完成");
                        mTitle.setText("填写信息");
                        mPermissible.setVisibility(View.INVISIBLE);
                    } else {
                        showToast("请先同意条款");
                    }
                    break;
                case 1:
                    // If validateInput returns false the page does not change; on success the
                    // pager goes straight to page 3, passing over page 2, which jumpToStep(2) can
                    // show.
                    if (((InputInfoFragment) fragments.get(1)).validateInput()) {
                        mViewPager.setCurrentItem(3);
                        mNext.setText("确认签订");
                        mTitle.setText("合同签订");
                    }
                    break;
                // From the signature page the signature is saved first, then the pager returns to
                // page 1.
                case 2:
                    ((WriteSignFragment) fragments.get(2)).saveSignature();
                    mViewPager.setCurrentItem(1);
                    mTitle.setText("填写信息");
                    break;
                case 3:
                    // Disabling the button before mergePictures blocks a second submit; it stays
                    // disabled until onError re-enables it, while onUploadSuccess closes the
                    // screen.
                    mNext.setClickable(false);
                    ((FinishContractFragment) fragments.get(3)).mergePictures();
                    break;
            }
        });
    }

    public void jumpToStep(int step) {
        // The null check covers calls before views are bound, and step must be below
        // fragments.size(), so 4 or more is ignored.
        if (mViewPager != null && step < fragments.size()) {
            mViewPager.setCurrentItem(step);
            // Only page 2 gets a new title here; other targets keep the current title and button
            // text.
            if (step == 2) {
                mTitle.setText("手写签名");
            }
        }
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void showContract(ContractsBean data) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onUploadSuccess(BaseData data) {
        hideLoading();
        // The four working images in the image directory are deleted once the server accepts the
        // contract, so none are left for the next signing.
        FileUtils.deleteFile(Constants.getImageDir() + "ContractFinish.png");
        FileUtils.deleteFile(Constants.getImageDir() + "OriginalContract.png");
        FileUtils.deleteFile(Constants.getImageDir() + "BottomSign.png");
        FileUtils.deleteFile(Constants.getImageDir() + "TopInfo.png");
        // The flag is true for every exit type except 2, so exit types 0 and 1 both send true.
        EventBus.getDefault().post(new RefreshContractsEvent(exitType != 2));
        finish();
    }

    @Override
    public void onError(String message) {
        // Re-enables the button disabled at step 3 so the user can try the upload again.
        mNext.setClickable(true);
        hideLoading();
        showToast(message);
    }

    /**
     * Handled on the main thread; the upload starts only if the file at the posted path exists,
     * otherwise nothing is sent and no callback follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFinishPicturePath(ContractsFinishEvent event) {
        File file = new File(event.getPath());
        if (file.exists()) {
            presenter.uploadContract(file, signType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes this screen and one parent by class: exit type 0 closes
            // NetSchoolMainActivity, any other value closes ClassesCourseActivity; returning true
            // stops the default back handling.
            case KeyEvent.KEYCODE_BACK:
                finish();
                if (exitType == 0) {
                    MyActivityManager.getInstance().finishActivityOfClass(NetSchoolMainActivity.class);
                } else {
                    MyActivityManager.getInstance().finishActivityOfClass(ClassesCourseActivity.class);
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static int getStep(ContractsActivity activity) {
        return activity.step;
    }

    public static int setStep(ContractsActivity activity, int step) {
        activity.step = step;
        return activity.step;
    }

    /**
     * Writes the same "sg" and "exit" keys that initIntentData reads back.
     */
    public static void start(Context context, int signType, int exit) {
        Bundle bundle = new Bundle();
        bundle.putInt("sg", signType);
        bundle.putInt("exit", exit);
        Intent intent = new Intent(context, ContractsActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
