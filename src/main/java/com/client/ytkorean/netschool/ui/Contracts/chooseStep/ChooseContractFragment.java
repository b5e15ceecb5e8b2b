/*
 * Shows the first contract step: a radio group whose selection is passed to the host
 * ContractsActivity as an adult flag, which the input step reads back later. initView binds the
 * views, caches the host activity and installs the listener. None of the presenter callbacks act
 * on their results.
 */
package com.client.ytkorean.netschool.ui.Contracts.chooseStep;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.client.ytkorean.library_base.base.fragment.BaseFragment;
import com.client.ytkorean.library_base.module.BaseData;
import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.module.contracts.ContractsBean;
import com.client.ytkorean.netschool.ui.Contracts.ContractsActivity;
import com.client.ytkorean.netschool.ui.Contracts.ContractsContract;
import com.client.ytkorean.netschool.ui.Contracts.ContractsPresenter;

public class ChooseContractFragment extends BaseFragment<ContractsPresenter> implements ContractsContract.View{

    public RadioGroup mGroup;
    public RadioButton mYoung;
    public RadioButton mAudio;

    /**
     * Set in initView and used by the listener to store the choice, so the choice lives on the
     * activity rather than in this fragment.
     */
    public ContractsActivity activity;
    public TextView mCl;

    /**
     * The Bundle is empty because this step takes no arguments.
     */
    public static ChooseContractFragment newInstance() {
        Bundle args = new Bundle();
        ChooseContractFragment fragment = new ChooseContractFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_step;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ContractsPresenter createPresenter() {
        return new ContractsPresenter(this);
    }

    @Override
    public void initView(View root) {
        mGroup = root.findViewById(R.id.mGroup);
        mYoung = root.findViewById(R.id.mYoung);
        mAudio = root.findViewById(R.id.mAudio);
        mCl = root.findViewById(R.id.mCl);
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        activity = (ContractsActivity) getActivity();
        // The flag changes only when the checked button changes, so until the user picks one the
        // activity keeps whatever value it already held.
        mGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // only the minor contract needs the guardian details
                if(checkedId == R.id.mYoung){
                    activity.setAdultContract(false);
                } else {
                    activity.setAdultContract(true);
                }
            }
        });
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * This step renders nothing from the presenter, so the contract, upload and error callbacks do
     * nothing.
     */
    @Override
    public void showContract(ContractsBean bean) {

    }

    @Override
    public void onUploadSuccess(BaseData baseData) {

    }

    @Override
    public void onError(String msg) {

    }
}
