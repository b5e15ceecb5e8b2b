/*
 * Wires the activity_lib layout to a BPresenter created with this activity as its view. initView
 * and initData do nothing, so the screen shows the bare layout.
 */
package com.client.ytkorean.netschool.ui.base;

import com.client.ytkorean.library_base.base.activity.BaseActivity;
import com.client.ytkorean.netschool.R;

public class BActivity extends BaseActivity<BPresenter> implements BContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.activity_lib;
    }

    @Override
    public BPresenter createPresenter() {
        return new BPresenter(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
