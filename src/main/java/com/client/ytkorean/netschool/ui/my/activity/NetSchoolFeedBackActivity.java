/*
 * initView binds the name label, the text box and two buttons, and loadData asks the presenter for
 * the profile. The profile comes back through showUserInfo or showUserInfoError. submit checks the
 * text and posts it through BaseApiFactory, closing the screen only after a successful reply.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.event.UserCustomEvent;
import com.client.ytkorean.library_base.net.BaseApiFactory;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolFeedBackContract;
import com.client.ytkorean.netschool.ui.my.presenter.NetSchoolFeedBackPresenter;

/**
 * Course-school feedback: shows who is writing (from the profile) and sends the text as the user
 * event "netschool_feedback".
 */
public class NetSchoolFeedBackActivity extends BaseActivity<NetSchoolFeedBackPresenter> implements NetSchoolFeedBackContract.View {

    public TextView tvName;
    public EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_feedback;
    }

    @Override
    public NetSchoolFeedBackPresenter createPresenter() {
        return new NetSchoolFeedBackPresenter(this);
    }

    @Override
    public void initView() {
        tvName = findViewById(R.id.tv_name);
        etContent = findViewById(R.id.et_content);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        findViewById(R.id.bt_submit).setOnClickListener(v -> submit());
    }

    @Override
    public void loadData() {
        presenter.loadUserInfo();
    }

    public final void submit() {
        // The text is trimmed first, so text of only spaces counts as empty and shows the prompt
        // instead of being sent.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast("请输入反馈内容");
            return;
        }
        // The request is registered with the presenter's disposables, so its lifetime is tied to
        // the presenter. On error the toast shows the throwable's message, which may be null, and
        // the screen stays open with the text kept.
        presenter.addDisposable(BaseApiFactory.postUserCustomEvent(new UserCustomEvent("netschool_feedback", content))
                .subscribe(data -> {
                    showToast("感谢你的反馈");
                    finish();
                }, throwable -> showToast(throwable.getMessage())));
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // A reply without data leaves the name label as it was.
        if (bean.getData() != null) {
            tvName.setText(bean.getData().getNickName());
        }
    }

    @Override
    public void showUserInfoError(String msg) {
        showToast(msg);
    }
}
