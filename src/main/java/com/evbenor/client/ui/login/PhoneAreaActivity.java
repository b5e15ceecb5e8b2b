/*
 * Lets the user pick a country or region for the phone number. initData titles the screen, creates
 * a loading dialog, attaches a NumAreaAdapter to the list and asks LoginPresenter for the country
 * list. When onCountryListLoaded arrives, the reply is kept and its entries fill the adapter.
 * Tapping a row posts a ChangePhoneAreaEvent on the default EventBus, carrying "+" and that
 * entry's phone code, then closes the screen 100 ms later. ButterKnife.bind in onCreate fills the
 * view fields, and only a few of the many LoginConstract.View callbacks do anything here.
 */
package com.evbenor.client.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.tu.loadingdialog.LoadingDialog;
import com.dreamliner.rvhelper.interfaces.ItemClickListener;
import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;
import com.evbenor.client.event.ChangePhoneAreaEvent;
import com.evbenor.client.module.BaseData;
import com.evbenor.client.module.FestivalAdBean;
import com.evbenor.client.module.InterWebToken;
import com.evbenor.client.module.login.BindUserData;
import com.evbenor.client.module.login.LoginCountryBean;
import com.evbenor.client.module.login.LoginData;
import com.evbenor.client.module.user.UserDetailBean;
import com.evbenor.client.ui.login.adapter.NumAreaAdapter;

import org.greenrobot.eventbus.EventBus;

public class PhoneAreaActivity extends BaseActivity<LoginPresenter> implements
        LoginConstract.View, ItemClickListener {


    /**
     * Created in initData; showPhoneLoginError dismisses it.
     */
    public LoadingDialog loadingDialog3;
    public NumAreaAdapter adapter;
    /**
     * Null until onCountryListLoaded runs. onItemClick indexes its data list, which is the same
     * list given to the adapter, so row positions match entries.
     */
    public LoginCountryBean countryBean;

    public ImageView ivLeft;
    public ImageView ivLeft2;
    public TextView tvHeadback;
    public TextView tvTitle;
    public ImageView ivRight;
    public RelativeLayout headContainer;
    public LinearLayout headAll;
    public TextView tvLine;
    public RecyclerView rvArea;





    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_area;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        tvTitle.setText("选择国家/地区");
        loadingDialog3 = createLoadingDialog();
        initRecyclerView();
        presenter.loadCountryList();
    }

    /**
     * The adapter receives this activity, which acts as the ItemClickListener for row taps.
     */
    public final void initRecyclerView() {
        rvArea.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new NumAreaAdapter(this);
        rvArea.setAdapter(adapter);
    }



    @Override
    public void onCountryListLoaded(LoginCountryBean data) {
        this.countryBean=data;
       adapter.setData(countryBean.getData());
    }

    @Override
    public void showPhoneLoginError(String errorMessage) {
        showToast(errorMessage);
        loadingDialog3.dismiss();
    }

    @Override
    public void showAccountExists(String errorMessage) {
    }

    @Override
    public void showError(int code, String errorMessage) {

    }

    @Override
    public void onVerifyCodeSent(BaseData data) {

    }

    @Override
    public void onVerifyCodeFailed(String errorMessage) {
        showToast(errorMessage);

    }

    @Override
    public void onFestivalAdLoaded(FestivalAdBean data) {

    }

    @Override
    public void onZoomTokenLoaded(InterWebToken data) {

    }

    @Override
    public void onBindUserLoaded(BindUserData data) {

    }

    @Override
    public void onBindPhoneFailed(String errorMessage) {
    }

    @Override
    public void onWechatLoginSucceeded(LoginData data) {

    }

    @Override
    public void onPhoneLoginSucceeded(LoginData data) {
    }

    @Override
    public void onRequestFailed(String errorMessage) {


    }

    @Override
    public void onUserDetailLoaded(UserDetailBean data) {

    }

    @Override
    public void onUserDetailFailed(String errorMessage) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through PhoneAreaActivity_ViewBinding after the base class's
        // onCreate has run.
        ButterKnife.bind(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Takes no view because iv_left is its only caller, via the binding.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(View view, int position) {
        // For an entry whose phone code is 44, the event carries "+44".
        EventBus.getDefault().post(new ChangePhoneAreaEvent("+" + countryBean.getData().get(position).getPhonecode()));
        // The finish call is posted through ivLeft's message queue with a 100 ms delay rather than
        // made directly.
        ivLeft.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 100);

    }
}
