package com.client.ytkorean.netschool.ui.main;

import android.view.View;

import com.client.ytkorean.netschool.widget.dialog.DialogCurrency;

/**
 * Dialog button handler: opens the contracts page for the stored position once storage permission
 * is granted.
 */
public class NetSchoolMainActivity$3 implements DialogCurrency.OnOneBtClickListener {
    public NetSchoolMainActivity activity;
    public int position;

    @Override
    public void onButtonClick(View view) {
        activity.openContractsWithPermission(position);
    }
}
