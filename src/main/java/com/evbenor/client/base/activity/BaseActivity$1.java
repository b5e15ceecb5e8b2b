package com.evbenor.client.base.activity;

import android.view.View;
import android.widget.AdapterView;

import com.client.ytkorean.library_base.utils.PermissionHelper;
import com.evbenor.client.widgets.selectDiglog.SelectDialog;

public class BaseActivity$1 implements SelectDialog.SelectDialogListener {
    public BaseActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 takes a photo only after CAMERA permission is granted, otherwise shows a
        // toast; 1 opens the gallery with no permission request; others do nothing.
        switch (position) {
            case 0: {  //拍照
                PermissionHelper.runOnPermissionGranted(activity.getActivity(),  () -> {
                    BaseActivity.launchTakePhoto(activity,activity.getActivity());
                }
                , () -> activity.showToast("拍照权限被拒绝，该功能无法正常使用")
                , "android.permission.CAMERA");
                break;
            }
            case 1:   //从相册中选取
                BaseActivity.launchPickPhoto(activity,activity.getActivity());
                break;
            default:
                break;
        }
    }
}
