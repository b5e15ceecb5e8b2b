/*
 * Lets the user edit a nickname. The current name comes from the launching intent's "username"
 * extra, and the save button stays disabled until the text changes. A save click checks the
 * trimmed text, then passes it to EditNamePresenter.updateName. The presenter answers through
 * onNameUpdated or onError; on success, pendingName becomes the global Constants.User.nickName and
 * the screen closes. initData uses view fields that EditNameActivity_ViewBinding assigns.
 */
package com.evbenor.client.ui.my.username;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.constants.Constants;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.module.BaseData;

public class EditNameActivity extends BaseActivity<EditNamePresenter> implements EditNameConstract.View {
    public ImageView ivLeft;
    public TextView tvHeadback;
    public TextView tvTitle;
    public TextView tvRight;
    public EditText editName;
    /**
     * Name sent in the last update request, so onNameUpdated caches what was sent, not whatever
     * the field holds when the reply arrives.
     */
    private String pendingName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("修改昵称");
        // Save starts disabled; the text watcher below is what enables it.
        tvRight.setEnabled(false);
        Intent intent = getIntent();
        // With no "username" extra the field shows a single space; the same lookup is repeated so
        // the cursor lands at the end of the text.
        editName.setText(intent.getExtras().getString("username", " "));
        editName.setSelection(intent.getExtras().getString("username", " ").length());

        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, even one that restores the original text, enables save and darkens its
                // colour.
                tvRight.setTextColor(Color.parseColor("#333333"));
                tvRight.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public EditNamePresenter createPresenter() {
        return new EditNamePresenter(this);
    }

    @Override
    public void onNameUpdated(BaseData baseData) {
        showToast("修改成功");
        // Caches the name that was sent to updateName as the current nickname.
        Constants.User.nickName = pendingName;
        finish();
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Trimmed first, so "  ab " becomes "ab" (length 2) and fails the three-character
                // check, while whitespace-only input fails the empty check.
                String name = editName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("昵称不能为空");
                    return;
                }
                if (name.length() < 3) {
                    showToast("昵称至少3个字符");
                    return;
                }
                // Stored before the request is sent.
                pendingName = name;
                presenter.updateName(name);
                break;
        }
    }
}
