/*
 * Lets the user pick a sex by tapping one of two options. The picked icon animates up to full size
 * and the other shrinks back; the commit tap sends the pick to the presenter. The sex field is the
 * shared state: 0 means nothing picked, and commit taps are ignored until it is 1 or 2.
 * ButterKnife binds the views in onCreate. A saved response writes the icon and sex into
 * Constants.User and closes the page.
 */
package com.evbenor.client.ui.login.sexchoose;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.constants.Constants;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.module.user.UserInfo;

/**
 * 性别选择页面。
 */
public class SexChooseActivity extends BaseActivity<SexChoosePresenter> implements SexChooseConstract.View {

    /**
     * Created in initData; showLoading and hideLoading assume it already exists.
     */
    public LoadingDialog loadingDialog6;
    public int sex = 0; // 0 未选择 1 男 2 女

    public ImageView ivBack;
    public LinearLayout llBoy;
    public LinearLayout llGirl;
    public TextView tvCommit;
    public ImageView ivGirl;
    public ImageView ivBoy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sex_choose;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        loadingDialog6 = createLoadingDialog();
        ivBack.setOnClickListener(v -> finish());
        // Both icons start at 0.75, the same size enlargeView animates from, so the first pick
        // grows without a jump.
        ivBoy.setScaleX(0.75f);
        ivBoy.setScaleY(0.75f);
        ivGirl.setScaleX(0.75f);
        ivGirl.setScaleY(0.75f);
        llBoy.setOnClickListener(v -> {
            // Tapping the option that is already picked does nothing, so its icon is not animated
            // again.
            if (sex == 1) {
                return;
            }
            enlargeView(ivBoy);
            // With sex still 0 nothing has been enlarged yet, so nothing needs shrinking. For
            // example, 0→2 only enlarges the girl icon, while 2→1 enlarges the boy icon and
            // shrinks the girl icon.
            if (sex != 0) {
                shrinkView(ivGirl);
            }
            sex = 1;
        });
        llGirl.setOnClickListener(v -> {
            if (sex == 2) {
                return;
            }
            enlargeView(ivGirl);
            if (sex != 0) {
                shrinkView(ivBoy);
            }
            sex = 2;
        });
    }

    public final void shrinkView(ImageView view) {
        // Always starts from 1.0 rather than the current scale, and runs to 0.75 over 200 ms,
        // setting both axes on each frame.
        ValueAnimator scale = ValueAnimator.ofFloat(1.0f, 0.75f);
        scale.setDuration(200);
        scale.setInterpolator(new LinearInterpolator());
        scale.setRepeatCount(0);
        scale.addUpdateListener((ValueAnimator.AnimatorUpdateListener) valueAnimator -> {
            float scale1 = (float) valueAnimator.getAnimatedValue();
            view.setScaleY(scale1);
            view.setScaleX(scale1);
        });
        scale.start();
    }

    public final void enlargeView(ImageView view) {
        // Works like shrinkView but runs from 0.75 to 1.0 over 300 ms.
        ValueAnimator scale = ValueAnimator.ofFloat(0.75f, 1.0f);
        scale.setDuration(300);
        scale.setInterpolator(new LinearInterpolator());
        scale.setRepeatCount(0);
        scale.addUpdateListener((ValueAnimator.AnimatorUpdateListener) valueAnimator -> {
            float scale1 = (float) valueAnimator.getAnimatedValue();
            view.setScaleY(scale1);
            view.setScaleX(scale1);
        });
        scale.start();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        // With sex still 0, the commit tap is ignored and nothing is shown.
        if (sex != 0) {
            presenter.updateSex(sex);
        }
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public SexChoosePresenter createPresenter() {
        return new SexChoosePresenter(this);
    }

    // ==================== SexChooseConstract.View 实现 ====================

    @Override
    public void showLoading() {
        loadingDialog6.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog6.dismiss();
    }

    @Override
    public void onSexSaved(UserInfo userInfo, int sex) {
        // The icon is updated only when the response carries data. The sex is taken from the
        // requested value, not from the response.
        if (userInfo.getData() != null) {
            Constants.User.icon = userInfo.getData().getIcon();
        }
        Constants.User.sex = sex;
        finish();
    }
}
