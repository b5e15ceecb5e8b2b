/*
 * Minimal fragment that links the fragment_experience layout to a DPresenter built with this
 * fragment as its view; view setup and lazy loading do nothing.
 */
package com.client.ytkorean.user_welfare.ui.base;

import android.view.View;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.user_welfare.R;

public class DFragment extends BaseFragment<DPresenter> implements DConstract.View {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_experience;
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
