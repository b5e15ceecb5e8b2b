/*
 * Pairs the fragment_exclusive_course layout with a DPresenter that receives this fragment as its
 * view. initView and lazyLoad are empty, so nothing is bound or loaded.
 */
package com.client.ytkorean.netschool.ui.base;

import android.view.View;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.netschool.R;

public class DFragment extends BaseFragment<DPresenter> implements DContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_exclusive_course;
    }

    @Override
    public DPresenter createPresenter() {
        return new DPresenter(this);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void lazyLoad() {

    }
}
