/*
 * Minimal activity that links the activity_lib layout to a BPresenter built with this activity as
 * its view; initData and initView do nothing.
 */
package com.client.ytkorean.user_welfare.ui.base;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.user_welfare.R;

public class BActivity extends BaseActivity<BPresenter> implements BConstract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib;
    }

    @Override
    public BPresenter createPresenter() {
        return new BPresenter(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }
}
