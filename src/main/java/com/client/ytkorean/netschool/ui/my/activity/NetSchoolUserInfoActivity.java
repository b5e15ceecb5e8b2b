/*
 * Two presenters feed this screen. NetSchoolUserInfoPresenter handles the profile, sex, avatar,
 * verification code, area list and phone change, while a separate EditNamePresenter, created in
 * initView and released in onDestroy, handles renaming. Replies come back through the contract
 * callbacks, and several of them reload through presenter.loadUserInfo so that showUserInfo
 * redraws all four fields. The phone flow depends on order: showPhoneDialog creates the dialog
 * before requesting area codes, and hideLoading closes that dialog only if it is still showing.
 */
package com.client.ytkorean.netschool.ui.my.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.library_base.manager.ImageLoader;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.module.my.UserInfoBean;
import com.client.ytkorean.netschool.module.netBody.MessageCodeDomainBody;
import com.client.ytkorean.netschool.ui.my.contract.EditNameConstract;
import com.client.ytkorean.netschool.ui.my.contract.NetSchoolUserInfoContract;
import com.client.ytkorean.netschool.ui.my.presenter.EditNamePresenter;
import com.client.ytkorean.netschool.ui.my.presenter.NetSchoolUserInfoPresenter;
import com.client.ytkorean.netschool.ui.my.view.SetPhoneDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The course-school profile: avatar (tap to pick a new picture), nickname (tap to rename), sex
 * (tap to choose) and phone (tap to change it with an SMS code in SetPhoneDialog).
 */
public class NetSchoolUserInfoActivity extends BaseActivity<NetSchoolUserInfoPresenter>
        implements NetSchoolUserInfoContract.View, EditNameConstract.View {

    public ImageView ivAvatar;
    public TextView tvName;
    public TextView tvSex;
    public TextView tvPhone;
    /**
     * Each showPhoneDialog call replaces this and it is never cleared, so showNumArea and
     * hideLoading act on the latest dialog.
     */
    public SetPhoneDialog phoneDialog;
    /**
     * Created in initView rather than createPresenter; onDestroy releases it before calling
     * super.onDestroy.
     */
    public EditNamePresenter editNamePresenter;
    /**
     * Request code matched in onActivityResult to tell the avatar pick apart from other results.
     */
    public static final int REQUEST_AVATAR = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_school_user_info;
    }

    @Override
    public NetSchoolUserInfoPresenter createPresenter() {
        return new NetSchoolUserInfoPresenter(this);
    }

    @Override
    public void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvName = findViewById(R.id.tv_name);
        tvSex = findViewById(R.id.tv_sex);
        tvPhone = findViewById(R.id.tv_phone);
        findViewById(R.id.iv_left).setOnClickListener(v -> finish());
        tvName.setOnClickListener(v -> showEditNameDialog());
        // Item index 0 or 1 becomes sex code 1 or 2 via which + 1, matching showUserInfo, where 1
        // shows 男 and 2 shows 女.
        tvSex.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setItems(new String[]{"男", "女"}, (dialog, which) -> presenter.updateUserStatus(which + 1))
                .show());
        tvPhone.setOnClickListener(v -> showPhoneDialog());
        ivAvatar.setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR));
        editNamePresenter = new EditNamePresenter(this);
    }

    @Override
    public void loadData() {
        presenter.loadUserInfo();
    }

    @Override
    public void onDestroy() {
        editNamePresenter.release();
        super.onDestroy();
    }

    /** The picked image is copied to a cache file and uploaded as the new avatar. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and replies without a content Uri all return before
        // any file is written.
        if (requestCode != REQUEST_AVATAR || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The file name in the cache directory is fixed, so each pick overwrites the previous
        // copy.
        File file = new File(getCacheDir(), "avatar.jpg");
        try (InputStream in = getContentResolver().openInputStream(data.getData());
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8192-byte chunks; the loop ends when read returns -1 at the end of the
            // stream.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // On a read or write failure no upload is made, and a partial file may remain in the
            // cache.
            showToast("图片读取失败");
            return;
        }
        presenter.uploadAvatar(file);
    }

    public final void showEditNameDialog() {
        EditText editText = new EditText(this);
        editText.setText(tvName.getText());
        new AlertDialog.Builder(this).setTitle("修改昵称").setView(editText)
                .setPositiveButton("确定", (dialog, which) -> {
                    // The name is trimmed, so a name of only spaces is refused here and never
                    // reaches EditNamePresenter; success arrives later in showBaseData.
                    String name = editText.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        showToast("昵称不能为空");
                    } else {
                        editNamePresenter.changeName(name);
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    public final void showPhoneDialog() {
        phoneDialog = new SetPhoneDialog(this);
        phoneDialog.setClickListener(new SetPhoneDialog.OnSetPhoneDialogClickListener() {
            @Override
            public void onOkClick(String phone, String code, String countryCode) {
                // The code is checked before parseInt, so letters or an empty field give a toast
                // instead of a NumberFormatException.
                if (TextUtils.isEmpty(code) || !TextUtils.isDigitsOnly(code)) {
                    showToast("验证码错误");
                    return;
                }
                presenter.updateUserInfo(Integer.parseInt(code), phone, countryCode);
            }

            @Override
            public void onGetCodeClick(String phone, String countryCode) {
                // Only the phone and country code from the dialog are sent; showEmpty reports that
                // the code went out.
                presenter.sendVerifyCode(new MessageCodeDomainBody(countryCode, phone));
            }
        });
        phoneDialog.show();
        // Area codes are requested after the dialog exists so that showNumArea has a dialog to
        // fill. A reply that arrives after the dialog is dismissed still sets the list on that
        // last instance.
        presenter.loadNumArea();
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        UserInfoBean.DataBean data = userInfoBean.getData();
        if (data == null) {
            return;
        }
        ImageLoader.getInstance(this).loadCircle(ivAvatar, data.getIcon());
        tvName.setText(data.getNickName());
        // Sex code 2 gives 女, 1 gives 男, and any other value, such as 0, gives 未设置.
        tvSex.setText(data.getSex() == 2 ? "女" : data.getSex() == 1 ? "男" : "未设置");
        tvPhone.setText(data.getPhone());
    }

    @Override
    public void showUpdatedUserInfo(UserInfoBean userInfoBean) {
        showUserInfo(userInfoBean);
    }

    @Override
    public void showBaseDataWithType(BaseData baseData, int type) {
        // Shows the chosen sex from type without reloading the profile: 2 shows 女, and any other
        // value shows 男.
        tvSex.setText(type == 2 ? "女" : "男");
    }

    /** The name change was stored: the profile is read again. */
    @Override
    public void showBaseData(BaseData bean) {
        presenter.loadUserInfo();
    }

    @Override
    public void showNumArea(NumAreaBean bean) {
        if (phoneDialog != null) {
            phoneDialog.setAreaList(bean.getDataList());
        }
    }

    /** The verification code was sent. */
    @Override
    public void showEmpty() {
        showToast("验证码已发送");
    }

    /** The phone change was accepted: the dialog closes and the profile is read again. */
    @Override
    public void hideLoading() {
        super.hideLoading();
        // hideLoading can also run after other requests. Only a dialog that is still showing is
        // dismissed and followed by a reload; otherwise the call just hides the indicator.
        if (phoneDialog != null && phoneDialog.isShowing()) {
            phoneDialog.dismiss();
            presenter.loadUserInfo();
        }
    }

    @Override
    public void showError(String msg) {
        showToast(msg);
    }

    @Override
    public void showWarning(String msg) {
        showToast(msg);
    }

    @Override
    public void showFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void showUserInfoError(String msg) {
        showToast(msg);
    }

    @Override
    public void showAlertPhoneFailure(String msg) {
        showToast(msg);
    }

    @Override
    public void showChangeNameFailure(String msg) {
        showToast(msg);
    }
}
