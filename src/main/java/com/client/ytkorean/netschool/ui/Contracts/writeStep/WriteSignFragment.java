/*
 * Signature step of the contract flow. The user draws in a SignatureView and can wipe it with
 * mClear, and tapping mClick hides that button, which marks the drawing as ready to save. The
 * public saveSignature writes the signature through the host activity only after that tap. The
 * three views are filled in by WriteSignFragment_ViewBinding and must be bound before initView
 * attaches listeners.
 */
package com.client.ytkorean.netschool.ui.Contracts.writeStep;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.library_base.widgets.SignatureView;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

/**
 * 手写签名页，步骤由参数 sg 指定
 */
public class WriteSignFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View {
    /**
     * Bound by WriteSignFragment_ViewBinding; mClick's visibility doubles as the confirmed flag
     * that saveSignature reads.
     */
    public TextView mClear, mClick;
    public SignatureView mSignature;
    public int step;

    public static WriteSignFragment newInstance(int step) {
        Bundle args = new Bundle();
        args.putInt("sg",step);
        WriteSignFragment fragment = new WriteSignFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void lazyLoad() {
        // The contract loaded for this step goes to showContract, which does nothing with it here.
        presenter.loadContract(step);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_write_sign;
    }

    public void saveSignature() {
        // Nothing is saved when the fragment has no activity or the activity is finishing, so save
        // always receives a live activity.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (mSignature != null) {
                // Saves only after mClick has been tapped and hidden; before that, the call has no
                // effect.
                if(mClick.getVisibility()== View.GONE){
                    mSignature.save(getActivity());
                }
            }
        }
    }

    @Override
    public void initView(View view) {
        ContractsActivity activity = (ContractsActivity) getActivity();
        step = getArguments().getInt("sg",1);
        // These listeners dereference the bound views, so binding must already have happened when
        // initView runs.
        mClear.setOnClickListener(v -> mSignature.clear());
        mClick.setOnClickListener(v -> mClick.setVisibility(View.GONE));
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void showContract(ContractsBean bean) {

    }

    /**
     * Upload results and errors are not handled on this page.
     */
    @Override
    public void onUploadSuccess(BaseData bean) {

    }

    @Override
    public void onError(String msg) {

    }
}
