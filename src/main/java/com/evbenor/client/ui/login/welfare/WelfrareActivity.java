/*
 * Runs a three-step survey in one activity class, with the step chosen by the "type" extra: 0 (or
 * missing) asks which welfare the user wants, 1 asks the study goal, and any other value shows an
 * ad panel with a submit button. Each step finishes itself and relaunches the class with the next
 * type, carrying earlier answers as "select1" and "select2" extras. A radio group listener stores
 * the checked label in select2 and sets isCheck, which gates the next button. Submission goes
 * through WelfrarePresenter, which reports back through showSuccess or showError.
 */
package com.evbenor.client.ui.login.welfare;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.constants.Constants;
import com.dx.dxloadingbutton.lib.LoadingButton;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.module.BaseData;

/**
 * 福利选择页
 */
public class WelfrareActivity extends BaseActivity<WelfrarePresenter> implements WelfrareConstract.View {
    public ProgressBar progressBar;
    public TextView tvTitle;
    public TextView tvContent;
    public RadioButton welRbtn1;
    public RadioButton welRbtn2;
    public RadioButton welRbtn3;
    public RadioButton welRbtn4;
    public TextView tvNext;
    public RadioButton welRbtn5;
    public RadioGroup rgGroup;
    public LinearLayout rlChoose;
    public LinearLayout rlAd;
    public LoadingButton loadingBtn;
    /**
     * select1 holds the answer from step 0; select2 holds the label checked on the current step.
     * Both start empty and are overwritten from extras on later steps.
     */
    public String select1 = "";
    public String select2 = "";
    /**
     * Stays false until the radio group reports a check, so tapping next before any choice does
     * nothing.
     */
    public boolean isCheck;

    public static void launch(Context context, @NonNull int type, String select1, String select2) {
        // When the configured channel type is 1 the survey is skipped: nothing is started, and the
        // caller gets no signal of this.
        if (Constants.AppConfig.channelType == 1) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("select1", select1);
        bundle.putString("select2", select2);
        Intent intent = new Intent(context, WelfrareActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        if (getIntent().getIntExtra("type", 0) == 0) {
            // For example, picking button 2 and tapping next sends its label on as select1, with
            // an empty select2, so step 1 starts with no answer.
            tvNext.setOnClickListener(v -> {
                if (isCheck) {
                    //跳转学习目的选择页，携带已选的福利
                    WelfrareActivity.launch(getActivity(), 1, select2, "");
                    finish();
                }
            });
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            select1 = getIntent().getStringExtra("select1");
            // Step 1 reuses the same layout. It reveals the fifth option, relabels all five with
            // study goals and moves progress to 66 of 100.
            welRbtn5.setVisibility(View.VISIBLE);
            progressBar.setProgress(66);
            welRbtn1.setText("兴趣爱好（韩剧，追星）");
            welRbtn2.setText("出国留学");
            welRbtn3.setText("旅游相关");
            welRbtn4.setText("就业相关");
            welRbtn5.setText("随便看看");
            tvTitle.setText("帮助我们更好的为你量身提供个性化服务");
            tvContent.setText("您的学习目的？");
            tvNext.setText("选好啦");
            tvNext.setOnClickListener(v -> {
                if (isCheck) {
                    //跳转提交页
                    WelfrareActivity.launch(getActivity(), 2, select1, select2);
                    finish();
                }
            });
        } else {
            // Final step: both answers come only from extras. The choice panel is hidden, so the
            // submit button is the only control left.
            select1 = getIntent().getStringExtra("select1");
            select2 = getIntent().getStringExtra("select2");
            rlChoose.setVisibility(View.GONE);
            rlAd.setVisibility(View.VISIBLE);
            tvNext.setBackgroundResource(R.drawable.shape_btn_post);
            progressBar.setProgress(100);
            tvNext.setVisibility(View.GONE);
            loadingBtn.setVisibility(View.VISIBLE);
            // The spinner starts before the request so the result callbacks can switch it to
            // success or failed. "是" is passed as the status argument.
            loadingBtn.setOnClickListener(v -> {
                loadingBtn.startLoading();
                presenter.submitChoices(select1, select2, "是");
            });
        }

        // Attached on every step. It also gives the next button the background the final step
        // uses, showing a choice has been made.
        rgGroup.setOnCheckedChangeListener((group, checkedId) -> {
            //按钮选择监听
            isCheck = true;
            tvNext.setBackgroundResource(R.drawable.shape_btn_post);
            switch (checkedId) {
                case R.id.wel_rbtn_1:
                    select2 = welRbtn1.getText().toString();
                    break;
                case R.id.wel_rbtn_2:
                    select2 = welRbtn2.getText().toString();
                    break;
                case R.id.wel_rbtn_3:
                    select2 = welRbtn3.getText().toString();
                    break;
                case R.id.wel_rbtn_4:
                    select2 = welRbtn4.getText().toString();
                    break;
                case R.id.wel_rbtn_5:
                    select2 = welRbtn5.getText().toString();
                    break;
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_welfare;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through WelfrareActivity_ViewBinding; until this runs they are
        // null.
        ButterKnife.bind(this);
    }

    @Override
    public WelfrarePresenter createPresenter() {
        return new WelfrarePresenter(this);
    }

    /**
     * Does not call super, so the back key is ignored and the survey is left only through its own
     * buttons.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void showSuccess(BaseData data) {
        loadingBtn.loadingSuccessful();
        // Waits 800 ms so the success state is visible before the activity closes.
        loadingBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 800);
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
        loadingBtn.loadingFailed();
        // After 1000 ms it either closes, when the app-wide finishOnError flag is set, or resets
        // the button so the user can tap submit again.
        loadingBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (BaseApplication.finishOnError) {
                    finish();
                } else {
                    loadingBtn.reset();
                }
            }
        }, 1000);
    }
}
