/*
 * Shows a full-width dialog at the bottom of the screen, where the user types a phone number and a
 * verification code and picks a dialing area from a list that can be opened and closed. onCreate
 * inflates the layout and wires the views through initViews, so every view field and the adapter
 * stay null until the dialog is first created. Clicks are checked here and then passed to an
 * OnSetPhoneDialogClickListener as strings, together with the area picked in onItemClick.
 */
package com.client.ytkorean.netschool.ui.my.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.client.ytkorean.library_base.utils.ToastUtil;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.my.NumAreaBean;
import com.client.ytkorean.netschool.ui.my.adapter.SetPhoneNumAreaAdapter;

import java.util.ArrayList;
import java.util.List;

public class SetPhoneDialog extends Dialog implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    public Context context;
    public EditText etPhone;
    public EditText etCode;
    public TextView btGetCode;
    public TextView tvNumArea;
    public RecyclerView rvNumArea;
    public SetPhoneNumAreaAdapter numAreaAdapter;

    public OnSetPhoneDialogClickListener clickListener;
    /**
     * Stays 86 until an area is picked. It is sent as "00" + areaCode, so 86 becomes "0086".
     */
    public int areaCode = 86;

    public SetPhoneDialog(@NonNull Context context) {
        super(context, R.style.transparentFrameWindowStyle);
        this.context = context;
    }

    public void setClickListener(OnSetPhoneDialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Must run after rvNumArea has been looked up. The adapter starts with an empty list and is
     * filled later through setAreaList.
     */
    public final void initNumAreaList() {
        rvNumArea.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建adapter
        numAreaAdapter = new SetPhoneNumAreaAdapter(new ArrayList<NumAreaBean.DataBean>());
        numAreaAdapter.setOnItemClickListener(this);
        rvNumArea.setAdapter(numAreaAdapter);
    }

    public final void initViews() {
        tvNumArea = findViewById(R.id.tv_num_area);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        btGetCode = findViewById(R.id.bt_get_code);
        rvNumArea = findViewById(R.id.rv_num_area);
        //初始化地域列表
        initNumAreaList();

        tvNumArea.setOnClickListener(this);
        btGetCode.setOnClickListener(this);
        findViewById(R.id.iv_down).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_close || v.getId() == R.id.bt_cancel) {
            dismiss();
        } else if (v.getId() == R.id.bt_get_code) {
            // Only the phone number is checked before asking for a code. Because it is trimmed, an
            // entry of only spaces counts as empty.
            String phone = etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToastLong(context, R.string.user_info_set_phone_hint);
                return;
            }
            if (clickListener != null) {
                clickListener.onGetCodeClick(phone, "00" + areaCode);
            }
        } else if (v.getId() == R.id.tv_num_area || v.getId() == R.id.iv_down) {
            // The arrow and the area label both switch the list between visible and gone.
            if (rvNumArea.getVisibility() == View.VISIBLE) {
                rvNumArea.setVisibility(View.GONE);
            } else {
                rvNumArea.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.bt_ok) {
            String phone = etPhone.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            // The phone is checked before the code, so if both are empty only the phone hint is
            // shown.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToastLong(context, R.string.user_info_set_phone_hint);
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToastLong(context, R.string.user_info_set_phone_hint_2);
                return;
            }
            // Without a listener the button does nothing, and the dialog is not dismissed here
            // either way.
            if (clickListener != null) {
                clickListener.onOkClick(phone, code, "00" + areaCode);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which inflates the views that
        // initViews then looks up.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_set_phone);
        initViews();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.transparent);
        // With the padding removed, a transparent background, bottom gravity and MATCH_PARENT
        // width, the dialog spans the screen width along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setAreaList(List<NumAreaBean.DataBean> areaBeans) {
        // Before onCreate the adapter is null, so a list passed at that point is dropped and has
        // to be set again after the dialog is created.
        if (areaBeans == null || numAreaAdapter == null) {
            return;
        }
        numAreaAdapter.setNewData(areaBeans);
    }

    public TextView getGetCodeButton() {
        return btGetCode;
    }

    public interface OnSetPhoneDialogClickListener {
        void onOkClick(String phone, String code, String countryCode);

        void onGetCodeClick(String phone, String countryCode);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        // The item is read from the adapter's data by position. A null entry is ignored and the
        // previous area is kept.
        NumAreaBean.DataBean areaBean = (NumAreaBean.DataBean) adapter.getData().get(position);
        if (areaBean == null) {
            return;
        }
        areaCode = areaBean.getPhoneCode();
        // For example, picking an entry whose phone code is 82 shows "+82" and later sends "0082".
        // The list then collapses.
        tvNumArea.setText("+" + areaCode);
        rvNumArea.setVisibility(View.GONE);
    }
}
