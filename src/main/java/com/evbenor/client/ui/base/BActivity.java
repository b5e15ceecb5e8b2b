/*
 * Screen built on the shared activity base. It pairs a BPresenter with the main layout and does no
 * view or data setup of its own.
 */
package com.evbenor.client.ui.base;

import com.evbenor.client.R;
import com.evbenor.client.base.activity.BaseActivity;

public class BActivity extends BaseActivity<BPresenter> implements BContract.View{

    @Override
    public BPresenter createPresenter() {
        return new BPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

}
