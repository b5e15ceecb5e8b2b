/*
 * Fragment built on the shared fragment base. It pairs a DPresenter with its layout, loads nothing
 * and leaves view setup empty.
 */
package com.evbenor.client.ui.base;

import android.view.View;

import com.evbenor.client.R;
import com.evbenor.client.base.fragment.BaseFragment;

public class DFragment extends BaseFragment<DPresenter> implements DContract.View{

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    @Override
    public void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {

    }
}
