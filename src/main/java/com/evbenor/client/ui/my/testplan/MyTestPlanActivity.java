/*
 * Shows a six-question study-plan form, pre-fills it from the server, and lets the user submit or
 * share it. initView shows a loading dialog and asks the presenter to fetch; the presenter answers
 * through onLoadSuccess or onLoadError, and a submitted save answers through onSaveSuccess or
 * onSaveError. Six String fields hold the chosen label for each question. The saved/edited pair
 * decides both how the save button looks and what a click on it does. Nothing redraws the button
 * by itself, so refreshSaveButton has to run after those fields change.
 */
package com.evbenor.client.ui.my.testplan;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.module.AppConfig;
import com.client.ytkorean.library_base.utils.SharedPreferenceUtil;
import com.umeng.analytics.MobclickAgent;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.common.Constants;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.user.TestPlanUserInfo;
import com.client.ytkorean.library_base.utils.AppConfigUtils;
import com.evbenor.client.utils.ShowDialogUtils;
import com.evbenor.client.utils.ShowPopWinowUtil;
import com.client.ytkorean.library_base.utils.SpannableUtil;
import com.evbenor.client.widgets.XRadioGroup;

public class MyTestPlanActivity extends BaseActivity<TestPlanPresenter> implements TestPlanConstract.View {

    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout llShare;
    public LinearLayout headAll;
    public RadioButton rbNow1;
    public RadioButton rbNow2;
    public RadioButton rbNow3;
    public RadioButton rbNow4;
    public RadioGroup rgNow;
    public RadioButton rbMd1;
    public RadioButton rbMd2;
    public RadioButton rbMd3;
    public RadioButton rbMd4;
    public RadioButton rbMd5;
    public RadioButton rbMd6;
    public XRadioGroup rgMd;
    public RadioButton rbBasic1;
    public RadioButton rbBasic2;
    public RadioButton rbBasic3;
    public RadioButton rbBasic4;
    public RadioButton rbBasic5;
    public RadioButton rbBasic6;
    public XRadioGroup rgBasic;
    public RadioButton rbTime1;
    public RadioButton rbTime2;
    public RadioButton rbTime3;
    public RadioButton rbTime4;
    public RadioGroup rgTime;
    public RadioButton rbJlpt1;
    public RadioButton rbJlpt2;
    public XRadioGroup rgJlpt;
    public RadioButton rbTrain1;
    public RadioButton rbTrain2;
    public XRadioGroup rgTrain;
    public ImageView ivShare;
    public TextView tvShare;
    public TextView tvSave;

    public LoadingDialog loadingDialog7;

    /**
     * Each of these six holds the text of the checked button for one question, or the value the
     * server returned; null or empty means unanswered.
     */
    public String statusQuo;
    public String learningGoals;
    public String jpLevel;
    public String learningTime;
    public String jlptTaken;
    public String trainingTaken;

    public boolean edited = false; // 用户是否修改过任何表单
    public boolean saved = false;  // 拉取到完整数据，或提交保存后为 true


    @Override
    public void initData() {
        tvTitle.setText("我的备考计划");
        // Writes 1 under the key me_test_plan_click each time the page initializes.
        SharedPreferenceUtil.put(this, "me_test_plan_click", 1);
        // Sets the initial look: with nothing answered and saved false, the button reads 完成并保存 on
        // the unchecked background.
        refreshSaveButton();

        // Each of the six listeners copies the checked button's label into its field, marks the
        // form edited and redraws the button; the label text is the value later submitted and
        // matched in fillForm, so changing a label in the layout changes what is stored.
        rgNow.setOnCheckedChangeListener((group, checkedId) -> {
            statusQuo = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            edited = true;
            refreshSaveButton();
        });
        rgMd.setOnCheckedChangeListener((group, checkedId) -> {
            learningGoals = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            edited = true;
            refreshSaveButton();
        });
        rgBasic.setOnCheckedChangeListener((group, checkedId) -> {
            jpLevel = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            edited = true;
            refreshSaveButton();
        });
        rgTime.setOnCheckedChangeListener((group, checkedId) -> {
            learningTime = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            edited = true;
            refreshSaveButton();
        });
        rgJlpt.setOnCheckedChangeListener((group, checkedId) -> {
            jlptTaken = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            edited = true;
            refreshSaveButton();
        });
        rgTrain.setOnCheckedChangeListener((group, checkedId) -> {
            trainingTaken = ((RadioButton) group.findViewById(checkedId)).getText().toString();
            edited = true;
            refreshSaveButton();
        });

        // Must exist before initView, onClick or any result callback runs, because all of them
        // call show or dismiss on it.
        loadingDialog7 = ShowPopWinowUtil.initDialog(this);
    }

    /**
     * 表单是否填写完整：六道选择题都已选择。
     */
    public final boolean isFormComplete() {
        // TextUtils.isEmpty treats null and "" alike, so a question counts only when it has a
        // non-empty label.
        return !TextUtils.isEmpty(statusQuo)
                && !TextUtils.isEmpty(learningGoals)
                && !TextUtils.isEmpty(jpLevel)
                && !TextUtils.isEmpty(learningTime)
                && !TextUtils.isEmpty(jlptTaken)
                && !TextUtils.isEmpty(trainingTaken);
    }

    /**
     * 保存成功 及 已填写且未修改无需保存：弹出“免费指导”对话框。
     */
    public final void showFreeGuideDialog() {
        // 从 App 配置取微信号，缺省为空
        AppConfig.DataBean.AllWindowData allWindowData = AppConfigUtils.getAllWindowByType("winType7");
        // Falls back to "" when no winType7 window config exists, so the dialog shows the advisor
        // label with no number after it.
        String weixinNum = allWindowData == null ? "" : allWindowData.getWinWeixin();
        // The heading colors only the substring 专属学习路线 in #ffff33; weixinNum is passed again as
        // the last argument.
        ShowDialogUtils.showCommonDialog(
                this,
                "免费指导",
                SpannableUtil.changeTextColor(Color.parseColor("#ffff33"),
                        "制定专属学习路线\n快速达到学习目标",
                        "专属学习路线"),
                "备考顾问微信号：" + weixinNum,
                "1.打开微信选择“+”菜单中“添加好友”\n2.粘贴微信号即可搜索并添加顾问",
                R.drawable.gongzhong_1125,
                weixinNum);
    }

    /**
     * 按 saved / edited 状态刷新保存按钮。
     */
    public final void refreshSaveButton() {
        // Example: after a complete load (saved true, edited false) the text reads 获取备考计划指导;
        // changing one answer sets edited true and the text becomes 修改并保存, with the normal
        // background in both cases.
        if (saved) {
            // 已保存（或拉取到完整数据）：常态背景
            tvSave.setBackgroundResource(R.drawable.shape_test_plan_normal_bg);
            if (edited) {
                tvSave.setText("修改并保存");
            } else {
                tvSave.setText("获取备考计划指导");
            }
        } else {
            // 未保存：表单完整且修改过时才显示常态背景
            tvSave.setText("完成并保存");
            // Before the first save, only a complete and edited form gets the normal background;
            // with five answers picked, edited is true but isFormComplete is false, so the
            // background stays unchecked.
            if (edited) {
                if (isFormComplete()) {
                    tvSave.setBackgroundResource(R.drawable.shape_test_plan_normal_bg);
                } else {
                    tvSave.setBackgroundResource(R.drawable.shape_test_plan_uncheck_bg);
                }
            } else {
                tvSave.setBackgroundResource(R.drawable.shape_test_plan_uncheck_bg);
            }
        }
    }

    @Override
    public void onSaveError(String message) {
        // Only closes the dialog; saved and edited keep the values set when the save was
        // submitted.
        loadingDialog7.dismiss();
    }

    @Override
    public void onLoadError(String message) {
        loadingDialog7.dismiss();
    }

    @Override
    public void initView() {
        // Relies on initData having created loadingDialog7; the dialog stays up until a load
        // callback dismisses it.
        loadingDialog7.show();
        presenter.fetchUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_test_plan;
    }

    @Override
    public TestPlanPresenter createPresenter() {
        return new TestPlanPresenter(this);
    }

    @Override
    public void onLoadSuccess(TestPlanUserInfo userInfo) {
        // fillForm checks buttons, which can fire the group listeners and set edited, so the reset
        // below has to come after it.
        fillForm(userInfo);
        // 首次拉取仅回显数据，不算用户编辑
        edited = false;
        refreshSaveButton();
        loadingDialog7.dismiss();
    }

    /**
     * 依据服务端返回数据回显六道选择题。
     */
    public final void fillForm(TestPlanUserInfo userInfo) {
        // The presenter calls onLoadSuccess only when getData() is non-null, so data is not
        // null-checked here.
        TestPlanUserInfo.DataBean data = userInfo.getData();
        statusQuo = data.getStatusQuo();
        learningGoals = data.getLearningGoals();
        jpLevel = data.getJpLevel();
        learningTime = data.getLearningTime();
        jlptTaken = data.getIsJlpt();
        // The fields are set before any button is checked. A value that matches no label leaves
        // its group unchecked, yet it still counts toward isFormComplete.
        trainingTaken = data.getTraining();
        // 拉取到的数据完整即视为已保存
        saved = isFormComplete();

        // Q1 现状
        if ("工作".equals(statusQuo)) rbNow1.setChecked(true);
        else if ("大学".equals(statusQuo)) rbNow2.setChecked(true);
        else if ("高中".equals(statusQuo)) rbNow3.setChecked(true);
        else if ("初中及以下".equals(statusQuo)) rbNow4.setChecked(true);

        // Q2 学习目标
        if ("赴日求职".equals(learningGoals)) rbMd1.setChecked(true);
        else if ("赴日留学".equals(learningGoals)) rbMd2.setChecked(true);
        else if ("日语高考".equals(learningGoals)) rbMd3.setChecked(true);
        else if ("日语考研".equals(learningGoals)) rbMd4.setChecked(true);
        else if ("兴趣爱好".equals(learningGoals)) rbMd5.setChecked(true);
        else if (rbMd6.getText().toString().equals(learningGoals)) rbMd6.setChecked(true);

        // Q3 基础
        if ("零基础".equals(jpLevel)) rbBasic1.setChecked(true);
        else if ("五十音".equals(jpLevel)) rbBasic2.setChecked(true);
        else if ("N5入门".equals(jpLevel)) rbBasic3.setChecked(true);
        else if ("N4基础".equals(jpLevel)) rbBasic4.setChecked(true);
        else if ("N3初级".equals(jpLevel)) rbBasic5.setChecked(true);
        else if ("N2及以上".equals(jpLevel)) rbBasic6.setChecked(true);

        // Q4 时间
        if ("每日".equals(learningTime)) rbTime1.setChecked(true);
        else if ("工作日白天".equals(learningTime)) rbTime2.setChecked(true);
        else if ("工作日晚上".equals(learningTime)) rbTime3.setChecked(true);
        else if ("周末".equals(learningTime)) rbTime4.setChecked(true);

        // Q5 JLPT 参加过
        if ("参加过".equals(jlptTaken)) rbJlpt1.setChecked(true);
        else if ("没有".equals(jlptTaken)) rbJlpt2.setChecked(true);

        // Q6 培训参加过
        if ("参加过".equals(trainingTaken)) rbTrain1.setChecked(true);
        else if ("没有".equals(trainingTaken)) rbTrain2.setChecked(true);
    }

    public void onClick(View view) {
        // Only the three ids wired in the binding class reach this switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_share:
                MobclickAgent.onEvent(this, "my_test_plan_share");
                // Sharing needs saved to be true; before that the click is only logged for
                // analytics.
                if (saved) {
                    // The shared link is examPlanUrl with BaseApplication.userId appended.
                    ShowPopWinowUtil.showShareLink(this,
                            Constants.WebUrl.examPlanUrl + BaseApplication.userId,
                            "已生成您的专属备考方案，分享给老师详细解析",
                            "全面分析，精准定制",
                            R.mipmap.ic_launcher);
                }
                break;
            case R.id.tv_save:
                MobclickAgent.onEvent(this, "my_test_plan_save");
                // Complete and edited submits. saved and edited flip right away, before the server
                // replies, so the button already reads 获取备考计划指导 while the loading dialog shows.
                if (isFormComplete() && edited) {
                    // 完整且修改过：提交并保存
                    TestPlanUserInfo.DataBean dataBean = new TestPlanUserInfo.DataBean(statusQuo, learningGoals, jpLevel, learningTime, jlptTaken, trainingTaken);
                    presenter.saveTestPlan(dataBean);
                    saved = true;
                    edited = false;
                    refreshSaveButton();
                    loadingDialog7.show();
                } else if (isFormComplete() && !edited) {
                    // 完整且未修改：弹出免费指导对话框
                    showFreeGuideDialog();
                }
                // 表单不完整时不响应
                break;
        }
    }

    @Override
    public void onSaveSuccess(BaseData baseData) {
        // 保存成功：弹出免费指导对话框
        showFreeGuideDialog();
        // No redraw here; refreshSaveButton already ran when the save was submitted with saved set
        // true.
        saved = true;
        showToast("保存成功");
        loadingDialog7.dismiss();
    }
}
